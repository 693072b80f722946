/*
 * Lets the user pick a background color and a target pixel size for a portrait image, shows the
 * portrait cropped to that size, and passes the result to a save screen. initData wires the views
 * and starts two asynchronous OkHttp requests, for the color list and the type list, each handed
 * to a callback class that holds this activity. It also starts a background runnable through
 * replace(). The handler decodes personPath into srcBitmap, then cropSize center-crops and scales
 * it to data's size, caching each result in map, and replacePerson fits it into fl_person. Size
 * changes arrive as EventIDPhoto events on the main thread, and the companion's selectedType and
 * selectedSize hold the current choice as static state.
 */
package com.evletor.sdk.editimg

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.dld.view.SegmentedControlItem
import com.dld.view.SegmentedControlView
import com.evletor.sdk.adapter.ColorBGAdapter
import com.evletor.sdk.adapter.OnItemClickListener
import com.evletor.sdk.base.MeijBaseHeadActivity
import com.evletor.sdk.base.MeijConfig
import com.evletor.sdk.databinding.MeijActivityIdphotoMakeBinding
import com.evletor.sdk.editimg.bean.IDPhotoBean
import com.evletor.sdk.editimg.bean.IDPhotoTitle
import com.evletor.sdk.entity.ColorEntity
import com.evletor.sdk.event.EventIDPhoto
import com.evletor.sdk.meij.MeijIDPhotoSaveActivity
import com.evletor.sdk.util.FileUtils
import com.evletor.sdk.util.LoadingDialog
import com.evletor.sdk.util.ScreenUtils
import com.evletor.sdk.util.ToastUtils
import com.evletor.sdk.widget.tab.TabLayout
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MeijIDPhotoMakeActivity : MeijBaseHeadActivity() {

    private lateinit var binding: MeijActivityIdphotoMakeBinding

    lateinit var adapter: ColorBGAdapter
    private lateinit var data: IDPhotoBean
    lateinit var fl_person: FrameLayout
    private lateinit var iv_person: ImageView
    private lateinit var ll_size: LinearLayout
    private lateinit var rv_bgcolor: RecyclerView
    private lateinit var scv_tab: SegmentedControlView
    private lateinit var tabLayout: TabLayout
    private lateinit var viewPager: ViewPager

    /**
     * Taken from the required "path" intent extra in initData.
     */
    lateinit var path: String

    /**
     * Decoded by the handler into srcBitmap, so it must be set before the handler receives a
     * message.
     */
    var personPath: String? = null


    //计算所得
    private var srcBitmap: Bitmap? = null
    /**
     * The crop currently shown and sent on by the next button; it always refers to a bitmap also
     * stored in map.
     */
    private var localBitmap: Bitmap? = null
    /**
     * Copied from the decode options' outWidth and outHeight after the full decode.
     */
    private var srcWidth = 0
    private var srcHeight = 0

    // 选中的颜色的位置
    var selectedColorPos = 1

    // 人像容器可用的宽高, 未测量时为 10
    var flWidth = 10
    /**
     * Any value of 10 or less tells replacePerson the container has not been measured yet.
     */
    var flHeight = 10
    /**
     * Total padding kept inside fl_person; half of it goes on each side of the portrait.
     */
    var dp20 = ScreenUtils.dp2px(20f)

    /**
     * Cache of cropped bitmaps keyed "needW*needH", so switching back to an earlier size reuses
     * its bitmap instead of redrawing it.
     */
    private val map = HashMap<String, Bitmap>()

    /**
     * The default selectedColorPos of 1 needs at least two entries, which is why the next button
     * checks colors.size > 1.
     */
    var colors: MutableList<ColorEntity> = ArrayList()


    override fun initView(): View {
        binding = MeijActivityIdphotoMakeBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initData() {
        // Paired with unregister in onDestroy; onEventMessage receives nothing until this runs.
        EventBus.getDefault().register(this)
        setTitle("照片尺寸")
        setRightText("下一步")
        colors.clear()
        setRightOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                //保存并跳转
                if (localBitmap != null && colors.size > 1) {
                    // This local path shadows the activity's path field; it is the cache file of
                    // the current crop.
                    val path = FileUtils.saveBitmapCache(this@MeijIDPhotoMakeActivity, localBitmap)
                    startActivity(
                        Intent(this@MeijIDPhotoMakeActivity, MeijIDPhotoSaveActivity::class.java)
                            .putExtra("bgData", colors[selectedColorPos])
                            .putExtra("width", localBitmap!!.width)
                            .putExtra("height", localBitmap!!.height)
                            .putExtra("path", path)
                            .putExtra("data", data)
                    )
                } else {
                    ToastUtils.show(this@MeijIDPhotoMakeActivity, "请选择尺寸")
                }
            }
        })
        // Throws if the extra is missing.
        path = intent.getStringExtra("path")!!
        // Written into the companion so the pager and crop choice start from the caller's
        // selection.
        selectedType = intent.getIntExtra("typeIndex", 0)
        selectedSize = intent.getIntExtra("sizeIndex", 1)
        // The cast fails if the "data" extra is absent or not an IDPhotoBean.
        data = intent.getSerializableExtra("data") as IDPhotoBean
        scv_tab = binding.scvTab
        fl_person = binding.flPerson
        iv_person = binding.ivPerson
        rv_bgcolor = binding.rvBgcolor
        ll_size = binding.llSize
        tabLayout = binding.tabLayout
        viewPager = binding.viewPager

        val array = arrayListOf(
            SegmentedControlItem("背景颜色"),
            SegmentedControlItem("照片尺寸")
        )
        scv_tab.addItems(array)
        scv_tab.setOnSegItemClickListener(object : SegmentedControlView.OnSegItemClickListener {
            override fun onItemClick(item: SegmentedControlItem, index: Int) {
                // Index 0 shows the color list and index 1 the size area; any other index changes
                // nothing.
                when (index) {
                    0 -> {
                        setTitle("背景颜色")
                        ll_size.visibility = View.GONE
                        rv_bgcolor.visibility = View.VISIBLE
                    }
                    1 -> {
                        setTitle("照片尺寸")
                        ll_size.visibility = View.VISIBLE
                        rv_bgcolor.visibility = View.GONE
                    }
                }
            }
        })
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        rv_bgcolor.layoutManager = layoutManager
        adapter = ColorBGAdapter()
        rv_bgcolor.adapter = adapter
        getColors()
        adapter.setOnItemClickListener(object : OnItemClickListener<Any> {
            override fun onItemClick(position: Int, value: Any?) {
                selectedColorPos = position
                adapter.setSelectedPos(position)
                // Color.parseColor throws IllegalArgumentException if colorValue is not a color
                // string it accepts.
                iv_person.setBackgroundColor(Color.parseColor(colors[selectedColorPos].colorValue))
            }
        })
        tab()
        replace()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        // A bitmap is recycled only if it is not already recycled.
        if (srcBitmap != null) {
            if (!srcBitmap!!.isRecycled) {
                srcBitmap?.recycle()
            }
        }
        // Recycles every cached crop, which includes the one localBitmap points to, so nothing may
        // draw localBitmap after this.
        for (key in map.keys) map[key]!!.recycle()
        super.onDestroy()
    }

    private fun getColors() {
        val okHttpClient = OkHttpClient()
        val request = Request.Builder()
            .url(MeijConfig.BASE_URL + "app/heandimg/u/pureColorList")
            .build()
        // The request runs off the main thread and its result goes to the callback, which holds
        // this activity.
        okHttpClient.newCall(request).enqueue(MeijIDPhotoMakeActivityGetColorsCallback(this@MeijIDPhotoMakeActivity))
    }

    private fun tab() {
        val okHttpClient = OkHttpClient()
        val formBody: RequestBody = FormBody.Builder()
            .add("icoKey", "mjj_app")
            .build()
        val request = Request.Builder()
            .url(MeijConfig.BASE_EVLETOR + "app/papersSpec/u/allTypeList")
            .post(formBody)
            .build()
        okHttpClient.newCall(request).enqueue(MeijIDPhotoMakeActivityTabCallback(this@MeijIDPhotoMakeActivity))
    }

    fun initPager(list: List<IDPhotoTitle>?) {
        // Together with the tab listener below, this keeps tab and page in step in both
        // directions.
        viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabLayout))
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                viewPager.setCurrentItem(tab.position, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        // list must be non-null here, since getCount, getItem and getPageTitle all dereference it.
        viewPager.adapter = object : FragmentStatePagerAdapter(supportFragmentManager) {
            override fun getItem(position: Int): Fragment {
                // Each page gets the type's id and its position in the list.
                return IDPhotoTabFragment.newInstance(list!![position].id, position)
            }

            override fun getCount(): Int {
                return list!!.size
            }

            override fun getPageTitle(position: Int): CharSequence {
                return list!![position].typeName
            }
        }
        tabLayout.setIndicatorWidth(ScreenUtils.dp2px(15f))
        tabLayout.setupWithViewPager(viewPager)
        // Opens on the type given by the intent or by the latest event.
        viewPager.setCurrentItem(selectedType)
    }

    /**
     * Any message runs the same work: a full decode of personPath on the main thread, then a crop
     * to the current size and a background color.
     */
    var handler = Handler(Looper.getMainLooper(), Handler.Callback {
        val opts = BitmapFactory.Options()
        opts.inJustDecodeBounds = false
        srcBitmap = BitmapFactory.decodeFile(personPath, opts)
        srcWidth = opts.outWidth
        srcHeight = opts.outHeight
        // Must come after the decode, because cropSize reads srcWidth, srcHeight and srcBitmap.
        cropSize(data.widthPx, data.heightPx)
        iv_person.setBackgroundColor(Color.parseColor(colors[selectedColorPos].colorValue))
        true
    })

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMessage(event: EventIDPhoto) {
        // Crops right away, then posts message 11 to a separate callback after 1000 ms.
        selectedType = event.typeIndex
        selectedSize = event.sizeIndex
        data = event.data
        LoadingDialog.showLoading(this)
        cropSize(data.widthPx, data.heightPx)
        Handler(Looper.getMainLooper(), MeijIDPhotoMakeActivityOnEventMessageCallback()).sendEmptyMessageDelayed(11, 1000)
    }

    /**
     * 裁切操作
     *
     * @param needW 需要的宽
     * @param needH 需要的高
     */
    private fun cropSize(needW: Int, needH: Int) {
        // A 295x413 target gives the key "295*413"; a cache hit skips all drawing.
        val key = "$needW*$needH"
        if (map.containsKey(key)) {
            localBitmap = map[key]
            replacePerson()
            return
        }
        //裁切缩放算法
        val nearW = srcWidth
        val nearH = srcHeight
        // These ratios say how many times larger the source is than the target on each axis.
        val nw = srcWidth / (needW * 1.0f)
        val nh = srcHeight / (needH * 1.0f)
        var w: Int
        var h: Int
        lateinit var dst_w: Rect
        lateinit var src_w: Rect
        // nw and nh are how many times larger the source is than the target on each axis. The
        // smaller ratio is used on both axes so the crop keeps the target aspect ratio. For a
        // 1000x800 source and a 300x400 target, nw = 3.33 and nh = 2, so w = 600, leftMargin =
        // 200, and the middle region (200,0)-(800,800) is scaled into 300x400.
        if (nw > nh) {
            // 截掉左右两侧多余部分的图片
            w = (needW * nh).toInt()
            h = nearH
            val leftMargin = (nearW - w) / 2
            dst_w = Rect(0, 0, needW, needH)
            src_w = Rect(leftMargin, 0, w + leftMargin, h)
        } else if (nw < nh) {
            // 截掉上下两侧多余部分的图片
            w = nearW
            // For a 600x1000 source and a 300x400 target, nw = 2 and nh = 2.5, so h = 800,
            // topMargin = 100 and the region (0,100)-(600,900) is scaled down.
            h = (needH * nw).toInt()
            // The offset is half the excess, so the crop keeps the middle of the image.
            val topMargin = (nearH - h) / 2
            dst_w = Rect(0, 0, needW, needH)
            src_w = Rect(0, topMargin, w, h + topMargin)
        } else {
            // Equal ratios mean the aspect ratios already match, so the whole source is scaled
            // with no crop.
            w = nearW
            h = nearH
            dst_w = Rect(0, 0, needW, needH)
            src_w = Rect(0, 0, w, h)
        }
        // The output always has exactly the target size, whatever the source size.
        val temp = Bitmap.createBitmap(needW, needH, Bitmap.Config.ARGB_8888)
        val cv = Canvas(temp)
        cv.drawBitmap(srcBitmap!!, src_w, dst_w, null)
        map[key] = temp
        localBitmap = temp
        replacePerson()
    }

    private fun replacePerson() {
        // The first call only measures the container, and the image is set without new layout
        // params. Later calls fit the bitmap inside the container and center it. For a 1000x1200
        // area and a 300x400 bitmap, nw = 3.33 and nh = 3, so w = 900, h = 1200 and leftMargin =
        // 50.
        if (flWidth > 10) {
            var w: Int
            var h: Int
            //根据该需求 是需要一个缩放算法 并且还需要居中
            val bmpWidth = localBitmap!!.width
            val bmpHeight = localBitmap!!.height
            val nw = flWidth / (1.0f * bmpWidth)
            val nh = flHeight / (1.0f * bmpHeight)
            var leftMargin = 0
            var topMargin = 0
            if (nw > nh) {
                w = (bmpWidth * nh).toInt()
                h = flHeight
                leftMargin = (flWidth - w) / 2
            } else if (nw < nh) {
                w = flWidth
                h = (bmpHeight * nw).toInt()
                topMargin = (flHeight - h) / 2
            } else {
                w = flWidth
                h = flHeight
            }
            val layoutParams = FrameLayout.LayoutParams(w, h)
            // Adds back the half of dp20 that was taken off each side when measuring.
            layoutParams.leftMargin = leftMargin + dp20 / 2
            layoutParams.topMargin = topMargin + dp20 / 2
            iv_person.layoutParams = layoutParams
        } else {
            // If fl_person is not laid out yet its width is 0, which leaves flWidth at 10 or less,
            // so the next call measures again.
            flWidth = fl_person.width - dp20
            flHeight = fl_person.height - dp20
        }
        iv_person.setImageBitmap(localBitmap)
    }

    private fun replace() {
        LoadingDialog.showLoading(this)
        // The runnable gets this activity and runs on a new thread, so it must not touch views
        // directly.
        val thread = Thread(MeijIDPhotoMakeActivityReplaceRunnable(this@MeijIDPhotoMakeActivity))
        thread.start()
    }

    /**
     * Static, so the selection is shared by every instance and outlives this activity.
     */
    companion object {
        var selectedType = 0 // 选中的类型
        var selectedSize = 1 // 选中的尺寸
    }
}
