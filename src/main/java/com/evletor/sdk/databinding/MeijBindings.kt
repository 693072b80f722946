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
import com.evletor.sdk.widget.HeadCropFrameLayout
import com.evletor.sdk.widget.HeadDayFrameLayout
import com.evletor.sdk.widget.ZoomImageView
import com.evletor.sdk.widget.tab.TabLayout

// View bindings of the photo tools' layouts: each holds the views its screen reads.

abstract class MeijBinding(private val rootView: View) : ViewBinding {
    override fun getRoot(): View = rootView
    protected fun <T : View> v(id: Int): T = rootView.findViewById(id)
}

internal fun LayoutInflater.layout(id: Int): View = inflate(id, null, false)

class MeijCommonHeadBinding(r: View) : MeijBinding(r) {
    @JvmField val flContent: FrameLayout = v(R.id.fl_content)
    @JvmField val ivLeft: ImageView = v(R.id.iv_left)
    @JvmField val tvTitle: TextView = v(R.id.tv_title)
    @JvmField val tvRight: TextView = v(R.id.tv_right)
    companion object {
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
