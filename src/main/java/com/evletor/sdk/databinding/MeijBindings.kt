/*
 * Hand-written view bindings: each class looks up its layout's views by id while it is being
 * constructed and exposes them as public fields, and its companion inflate builds one from a
 * LayoutInflater. MeijBinding supplies getRoot and the typed lookup v that every field uses.
 * MeijEditorBinding adds the views shared by the editor layouts, and the two replace-background
 * bindings read one layout. A binding's layout must hold a view of the declared class at every id
 * its class reads, because all lookups run at construction.
 */
package com.evletor.sdk.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.viewbinding.ViewBinding
import com.dld.view.SegmentedControlView
import com.evletor.sdk.R
import com.airbnb.lottie.LottieAnimationView
import com.evletor.sdk.widget.BackgroupFrameLayout
import com.evletor.sdk.widget.HeadCropFrameLayout
import com.evletor.sdk.widget.HeadDayFrameLayout
import com.evletor.sdk.widget.ReplaceBackgroupFrameLayout
import com.evletor.sdk.widget.TemplateFrameLayout
import com.evletor.sdk.widget.ZoomImageView
import com.evletor.sdk.widget.tab.TabLayout
import com.mobiai.views.beforeafter.BeforeAfter
import com.mobiai.views.beforeafter.CustomBeforeAfter

// View bindings of the photo tools' layouts: each holds the views its screen reads.

abstract class MeijBinding(private val rootView: View) : ViewBinding {
    /**
     * The view the binding was built from; every field below is found inside it.
     */
    override fun getRoot(): View = rootView
    /**
     * T is taken from the declared type of the field being initialised; since generics are erased,
     * the cast happens at that assignment, so a view of another class at that id makes the
     * binding's construction throw ClassCastException.
     */
    protected fun <T : View> v(id: Int): T = rootView.findViewById(id)
}

/**
 * Inflated with no parent and not attached, so the root's own layout_ attributes are not applied;
 * whoever receives getRoot() attaches it.
 */
internal fun LayoutInflater.layout(id: Int): View = inflate(id, null, false)

class MeijCommonHeadBinding(r: View) : MeijBinding(r) {
    // @JvmField makes each field a plain public field, so Java screens read binding.flContent
    // directly rather than through a getter.
    @JvmField val flContent: FrameLayout = v(R.id.fl_content)
    @JvmField val ivLeft: ImageView = v(R.id.iv_left)
    @JvmField val tvTitle: TextView = v(R.id.tv_title)
    @JvmField val tvRight: TextView = v(R.id.tv_right)
    companion object {
        // @JvmStatic lets Java call MeijCommonHeadBinding.inflate(inflater) in the shape of
        // generated bindings; every class below repeats this factory for its own layout.
        @JvmStatic fun inflate(i: LayoutInflater) = MeijCommonHeadBinding(i.layout(R.layout.meij_common_head))
    }
}

class MeijActivityCropSetBinding(r: View) : MeijBinding(r) {
    @JvmField val ivOriginal: ImageView = v(R.id.iv_original)
    @JvmField val tvImageInfo: TextView = v(R.id.tv_image_info)
    @JvmField val tvHandle: TextView = v(R.id.tv_handle)
    @JvmField val etWidth: EditText = v(R.id.et_width)
    @JvmField val etHeight: EditText = v(R.id.et_height)
    @JvmField val scvTab: SegmentedControlView = v(R.id.scv_tab)
    @JvmField val rvSize: RecyclerView = v(R.id.rv_size)
    @JvmField val llCoustomSize: LinearLayout = v(R.id.ll_coustom_size)
    companion object {
        @JvmStatic fun inflate(i: LayoutInflater) = MeijActivityCropSetBinding(i.layout(R.layout.meij_activity_crop_set))
    }
}

class MeijActivityCropBinding(r: View) : MeijBinding(r) {
    /**
     * fl_content is used as an id in several layouts with a different class each time
     * (ZoomImageView here, then HeadCropFrameLayout, HeadDayFrameLayout,
     * ReplaceBackgroupFrameLayout, TemplateFrameLayout and BackgroupFrameLayout), so the field's
     * type, not the id, decides what each layout must contain.
     */
    @JvmField val flContent: ZoomImageView = v(R.id.fl_content)
    companion object {
        @JvmStatic fun inflate(i: LayoutInflater) = MeijActivityCropBinding(i.layout(R.layout.meij_activity_crop))
    }
}

class MeijActivityCompressBinding(r: View) : MeijBinding(r) {
    @JvmField val ivOriginal: ImageView = v(R.id.iv_original)
    @JvmField val tvImageInfo: TextView = v(R.id.tv_image_info)
    @JvmField val tvCompValue: TextView = v(R.id.tv_comp_value)
    @JvmField val tvHandle: TextView = v(R.id.tv_handle)
    @JvmField val sbComp: SeekBar = v(R.id.sb_comp)
    companion object {
        @JvmStatic fun inflate(i: LayoutInflater) = MeijActivityCompressBinding(i.layout(R.layout.meij_activity_compress))
    }
}

class MeijActivityResultPageBinding(r: View) : MeijBinding(r) {
    @JvmField val ivResult: ImageView = v(R.id.iv_result)
    @JvmField val tvReset: TextView = v(R.id.tv_reset)
    @JvmField val tvSave: TextView = v(R.id.tv_save)
    @JvmField val tvTip: TextView = v(R.id.tv_tip)
    companion object {
        @JvmStatic fun inflate(i: LayoutInflater) = MeijActivityResultPageBinding(i.layout(R.layout.meij_activity_result_page))
    }
}

class MeijActivityFormatBinding(r: View) : MeijBinding(r) {
    @JvmField val ivOriginal: ImageView = v(R.id.iv_original)
    @JvmField val tvHandle: TextView = v(R.id.tv_handle)
    @JvmField val llFormat: LinearLayout = v(R.id.ll_format)
    @JvmField val tvPng: TextView = v(R.id.tv_png)
    @JvmField val tvJpg: TextView = v(R.id.tv_jpg)
    @JvmField val tvWebp: TextView = v(R.id.tv_webp)
    companion object {
        @JvmStatic fun inflate(i: LayoutInflater) = MeijActivityFormatBinding(i.layout(R.layout.meij_activity_format))
    }
}

class MeijActivitySaveBinding(r: View) : MeijBinding(r) {
    @JvmField val ivImage: ImageView = v(R.id.iv_image)
    /**
     * Typed only as View, so any view class can sit at ll_save; callers get no LinearLayout
     * methods through this field.
     */
    @JvmField val llSave: View = v(R.id.ll_save)
    companion object {
        @JvmStatic fun inflate(i: LayoutInflater) = MeijActivitySaveBinding(i.layout(R.layout.meij_activity_save))
    }
}

class MeijActivityPalaceSaveBinding(r: View) : MeijBinding(r) {
    @JvmField val ivClose: ImageView = v(R.id.iv_close)
    @JvmField val textSave: TextView = v(R.id.text_save)
    @JvmField val llCover: LinearLayout = v(R.id.ll_cover)
    companion object {
        @JvmStatic fun inflate(i: LayoutInflater) = MeijActivityPalaceSaveBinding(i.layout(R.layout.meij_activity_palace_save))
    }
}

class MeijActivityHeadCropBinding(r: View) : MeijBinding(r) {
    @JvmField val flContent: HeadCropFrameLayout = v(R.id.fl_content)
    companion object {
        @JvmStatic fun inflate(i: LayoutInflater) = MeijActivityHeadCropBinding(i.layout(R.layout.meij_activity_head_crop))
    }
}

/**
 * Ten lookups, each of which must find a view of the stated class in meij_activity_head_day when
 * the binding is built.
 */
class MeijActivityHeadDayBinding(r: View) : MeijBinding(r) {
    @JvmField val flContent: HeadDayFrameLayout = v(R.id.fl_content)
    @JvmField val flHead: FrameLayout = v(R.id.fl_head)
    @JvmField val flKoutu: FrameLayout = v(R.id.fl_koutu)
    @JvmField val rlCover: RelativeLayout = v(R.id.rl_cover)
    @JvmField val ivKoutu: ImageView = v(R.id.iv_koutu)
    @JvmField val llHead: LinearLayout = v(R.id.ll_head)
    @JvmField val rvColor: RecyclerView = v(R.id.rv_color)
    @JvmField val scvTab: SegmentedControlView = v(R.id.scv_tab)
    @JvmField val tabLayout: TabLayout = v(R.id.tab_layout)
    @JvmField val viewPager: ViewPager = v(R.id.view_pager)
    companion object {
        @JvmStatic fun inflate(i: LayoutInflater) = MeijActivityHeadDayBinding(i.layout(R.layout.meij_activity_head_day))
    }
}

class MeijActivityAiPaintBinding(r: View) : MeijBinding(r) {
    @JvmField val ivBack: ImageView = v(R.id.iv_back)
    @JvmField val ivAblum: ImageView = v(R.id.iv_ablum)
    companion object {
        @JvmStatic fun inflate(i: LayoutInflater) = MeijActivityAiPaintBinding(i.layout(R.layout.meij_activity_ai_paint))
    }
}

class MeijActivityBeforeAfterBinding(r: View) : MeijBinding(r) {
    /**
     * CustomBeforeAfter here, while the image-style layout's before_after is a BeforeAfter; the
     * ids match but the classes differ per layout.
     */
    @JvmField val beforeAfter: CustomBeforeAfter = v(R.id.before_after)
    @JvmField val tvTitle: TextView = v(R.id.tv_title)
    @JvmField val tvDesc: TextView = v(R.id.tv_desc)
    @JvmField val tvAlbum: TextView = v(R.id.tv_album)
    companion object {
        @JvmStatic fun inflate(i: LayoutInflater) = MeijActivityBeforeAfterBinding(i.layout(R.layout.meij_activity_before_after))
    }
}

class MeijActivityGenerateAiBinding(r: View) : MeijBinding(r) {
    @JvmField val ivKoutu: ImageView = v(R.id.iv_koutu)
    companion object {
        @JvmStatic fun inflate(i: LayoutInflater) = MeijActivityGenerateAiBinding(i.layout(R.layout.meij_activity_generate_ai))
    }
}

class MeijActivityIdphotoMakeBinding(r: View) : MeijBinding(r) {
    @JvmField val flPerson: FrameLayout = v(R.id.fl_person)
    @JvmField val ivPerson: ImageView = v(R.id.iv_person)
    @JvmField val llSize: LinearLayout = v(R.id.ll_size)
    @JvmField val rvBgcolor: RecyclerView = v(R.id.rv_bgcolor)
    /**
     * Same scvTab, tabLayout and viewPager ids as the head-day binding; ids are resolved within
     * each layout, so the duplicates don't clash.
     */
    @JvmField val scvTab: SegmentedControlView = v(R.id.scv_tab)
    @JvmField val tabLayout: TabLayout = v(R.id.tab_layout)
    @JvmField val viewPager: ViewPager = v(R.id.view_pager)
    companion object {
        @JvmStatic fun inflate(i: LayoutInflater) = MeijActivityIdphotoMakeBinding(i.layout(R.layout.meij_activity_idphoto_make))
    }
}

class MeijActivityIdphotoSaveBinding(r: View) : MeijBinding(r) {
    @JvmField val ivIdphoto: ImageView = v(R.id.iv_idphoto)
    @JvmField val tvName: TextView = v(R.id.tv_name)
    @JvmField val tvPx: TextView = v(R.id.tv_px)
    @JvmField val tvMm: TextView = v(R.id.tv_mm)
    @JvmField val tvBgcolor: TextView = v(R.id.tv_bgcolor)
    @JvmField val tvOk: TextView = v(R.id.tv_ok)
    companion object {
        @JvmStatic fun inflate(i: LayoutInflater) = MeijActivityIdphotoSaveBinding(i.layout(R.layout.meij_activity_idphoto_save))
    }
}

class MeijActivityImageStyleNewBinding(r: View) : MeijBinding(r) {
    @JvmField val ivOriginal: ImageView = v(R.id.iv_original)
    @JvmField val beforeAfter: BeforeAfter = v(R.id.before_after)
    companion object {
        @JvmStatic fun inflate(i: LayoutInflater) = MeijActivityImageStyleNewBinding(i.layout(R.layout.meij_activity_image_style_new))
    }
}

class MeijActivityKoutuBinding(r: View) : MeijBinding(r) {
    @JvmField val ivKoutu: ImageView = v(R.id.iv_koutu)
    @JvmField val scvTab: SegmentedControlView = v(R.id.scv_tab)
    companion object {
        @JvmStatic fun inflate(i: LayoutInflater) = MeijActivityKoutuBinding(i.layout(R.layout.meij_activity_koutu))
    }
}

class MeijActivityMaterialBinding(r: View) : MeijBinding(r) {
    /**
     * Typed View here but ImageView in the AI paint binding, so this layout may use any view class
     * at iv_back.
     */
    @JvmField val ivBack: View = v(R.id.iv_back)
    @JvmField val tabLayout: TabLayout = v(R.id.tab_layout)
    @JvmField val viewPager: ViewPager = v(R.id.view_pager)
    companion object {
        @JvmStatic fun inflate(i: LayoutInflater) = MeijActivityMaterialBinding(i.layout(R.layout.meij_activity_material))
    }
}

class MeijActivityPhotoBinding(r: View) : MeijBinding(r) {
    /**
     * The id is spelled ivClose, unlike iv_close in the palace-save and greeting-detail bindings,
     * so meij_activity_photo must use this spelling.
     */
    @JvmField val ivClose: ImageView = v(R.id.ivClose)
    @JvmField val lottieRxxf: LottieAnimationView = v(R.id.lottie_rxxf)
    @JvmField val lottieZpss: LottieAnimationView = v(R.id.lottie_zpss)
    @JvmField val lottieZpqw: LottieAnimationView = v(R.id.lottie_zpqw)
    companion object {
        @JvmStatic fun inflate(i: LayoutInflater) = MeijActivityPhotoBinding(i.layout(R.layout.meij_activity_photo))
    }
}

/** The editor screens' views: the picture, the selection frame and the templates' tabs. */
abstract class MeijEditorBinding(r: View) : MeijBinding(r) {
    /**
     * These lookups run in the superclass constructor, before any subclass field, so each editor
     * layout must hold these five ids as well as its own.
     */
    @JvmField val ivBg: ImageView = v(R.id.iv_bg)
    @JvmField val rlCover: RelativeLayout = v(R.id.rl_cover)
    @JvmField val tvCover: TextView = v(R.id.tv_cover)
    @JvmField val tabLayout: TabLayout = v(R.id.tab_layout)
    @JvmField val viewPager: ViewPager = v(R.id.view_pager)
}

/**
 * Open so the zip variant can reuse every field unchanged.
 */
open class MeijActivityReplaceBackgroupBinding(r: View) : MeijEditorBinding(r) {
    @JvmField val flContent: ReplaceBackgroupFrameLayout = v(R.id.fl_content)
    @JvmField val llBottom: LinearLayout = v(R.id.ll_bottom)
    @JvmField val llImage: LinearLayout = v(R.id.ll_image)
    @JvmField val ivAblumAdd: View = v(R.id.iv_ablum_add)
    @JvmField val ivEmpty: View = v(R.id.iv_empty)
    companion object {
        @JvmStatic fun inflate(i: LayoutInflater) = MeijActivityReplaceBackgroupBinding(i.layout(R.layout.meij_activity_replace_backgroup))
    }
}

/**
 * Adds no fields and inflates the very same layout as its parent, so both bindings hold identical
 * views and differ only in type.
 */
class MeijActivityZipReplaceBackgroupBinding(r: View) : MeijActivityReplaceBackgroupBinding(r) {
    companion object {
        @JvmStatic fun inflate(i: LayoutInflater) = MeijActivityZipReplaceBackgroupBinding(i.layout(R.layout.meij_activity_replace_backgroup))
    }
}

class MeijActivityTemplateMakeBinding(r: View) : MeijEditorBinding(r) {
    @JvmField val flContent: TemplateFrameLayout = v(R.id.fl_content)
    companion object {
        @JvmStatic fun inflate(i: LayoutInflater) = MeijActivityTemplateMakeBinding(i.layout(R.layout.meij_activity_template_make))
    }
}

/**
 * Shares the editor views with the template binding but reads its own layout, whose fl_content
 * must be a BackgroupFrameLayout.
 */
class MeijActivityZipTemplateMakeBinding(r: View) : MeijEditorBinding(r) {
    @JvmField val flContent: BackgroupFrameLayout = v(R.id.fl_content)
    companion object {
        @JvmStatic fun inflate(i: LayoutInflater) = MeijActivityZipTemplateMakeBinding(i.layout(R.layout.meij_activity_zip_template_make))
    }
}

class MeijActivityZhufuDetailBinding(r: View) : MeijBinding(r) {
    @JvmField val textTitle: TextView = v(R.id.text_title)
    @JvmField val textSave: TextView = v(R.id.text_save)
    @JvmField val ivClose: ImageView = v(R.id.iv_close)
    @JvmField val ivCover: ImageView = v(R.id.iv_cover)
    companion object {
        @JvmStatic fun inflate(i: LayoutInflater) = MeijActivityZhufuDetailBinding(i.layout(R.layout.meij_activity_zhufu_detail))
    }
}
