/*
 * Builds an image-editing screen: the base image named by the launching intent is loaded into
 * fl_content, and color swatches and head categories are fetched over HTTP to fill a RecyclerView
 * and a tabbed ViewPager of HeadTabFragment pages. Images chosen elsewhere arrive as ToEditEvent
 * on EventBus and are handed to CoverRunnable on a background thread. Position updates arrive as
 * EventPointNew and move the rl_cover overlay, and dragging that overlay's handle drives
 * scaleAngle on fl_content. A switch swaps the displayed background between path and koutuPath,
 * starting KoutuRunnable when no koutuPath exists yet. initData must run first because it binds
 * every view and registers with EventBus, and onDestroy unregisters.
 */
package com.evletor.sdk.ui

import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.PointF
import android.os.Build
import android.provider.MediaStore
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.dld.view.SegmentedControlItem
import com.dld.view.SegmentedControlView
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.evletor.sdk.R
import com.evletor.sdk.adapter.ColorBGAdapter
import com.evletor.sdk.base.MeijBaseHeadActivity
import com.evletor.sdk.base.MeijConfig
import com.evletor.sdk.databinding.MeijActivityHeadDayBinding
import com.evletor.sdk.entity.ColorEntity
import com.evletor.sdk.entity.HeadType
import com.evletor.sdk.entity.HeadTypeStructureEntity
import com.evletor.sdk.event.EventPointNew
import com.evletor.sdk.event.ToEditEvent
import com.evletor.sdk.fragment.HeadTabFragment
import com.evletor.sdk.util.ImageUtils
import com.evletor.sdk.util.LoadingDialog
import com.evletor.sdk.util.ScreenUtils
import com.evletor.sdk.util.ToastUtils
import com.evletor.sdk.widget.HeadDayFrameLayout
import com.evletor.sdk.widget.tab.TabLayout
import com.zenrolin.mycommon.util.InsertScreen

import java.io.FileNotFoundException
import java.io.IOException
import java.io.OutputStream

import kotlin.math.abs

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MeijHeadDayActivity : MeijBaseHeadActivity() {

    private lateinit var binding: MeijActivityHeadDayBinding

    /**
     * Read from the "path" extra in initData; shown as the background whenever the switch is off.
     */
    lateinit var path: String
    /**
     * Stays null until set elsewhere; while it is null, turning the switch on calls koutu()
     * instead of swapping images.
     */
    var koutuPath: String? = null
    /**
     * Padding in pixels (10dp) added on every side of rl_cover around the current image.
     */
    private var space = 0
    /**
     * Holds -1 when the intent has no "imgRes" extra.
     */
    private var imgRes = 0

    private lateinit var viewPager: ViewPager
    private lateinit var fl_head: FrameLayout
    private lateinit var rl_cover: RelativeLayout
    private lateinit var iv_koutu: ImageView
    private lateinit var scv_tab: SegmentedControlView
    private lateinit var tabLayout: TabLayout
    private var screenWidth = 0
    /**
     * Screen height minus 269dp, used to centre fl_head vertically when an EventPointNew with flag
     * -1 arrives.
     */
    private var contentHeight = 0
    lateinit var fl_koutu: FrameLayout

    lateinit var fl_content: HeadDayFrameLayout
    lateinit var ll_head: LinearLayout
    lateinit var rv_color: RecyclerView
    lateinit var colorBgadapter: ColorBGAdapter
    var selectedColorPos: Int = -1

    override fun initView(): View {
        binding  = MeijActivityHeadDayBinding.inflate(layoutInflater)
        return binding.root;
    }

    private val heads = mutableListOf<String>()

    /**
     * Replaced as a whole by the parsed list on the OkHttp callback thread, not filled in place.
     */
    var colors = mutableListOf<ColorEntity>()

    /**
     * Views are bound before the network calls start, because both callbacks touch colorBgadapter,
     * viewPager and tabLayout.
     */
    override fun initData() {
        setTitle("节日头像")
        setRightText("保存")
        heads.clear()
        colors.clear()

        setRightOnClickListener(SaveClickListener(this))
        EventBus.getDefault().register(this)

        screenWidth = ScreenUtils.getScreenWidth()
        // For example, a 2400px screen at density 3 gives 269dp = 807px, so contentHeight = 1593.
        contentHeight = ScreenUtils.getScreenHeight() - ScreenUtils.dp2px(269f)
        space = ScreenUtils.dp2px(10f)
        rv_color = binding.rvColor
        ll_head = binding.llHead
        tabLayout = binding.tabLayout
        viewPager = binding.viewPager
        fl_content = binding.flContent
        rl_cover = binding.rlCover
        fl_head = binding.flHead
        fl_koutu = binding.flKoutu
        iv_koutu = binding.ivKoutu
        scv_tab = binding.scvTab
        // The !! throws when the intent lacks a "path" extra, so callers must always supply it.
        path = intent.getStringExtra("path")!!
        imgRes = intent.getIntExtra("imgRes", -1)
        fl_content.addMView(path)

        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        rv_color.layoutManager = linearLayoutManager
        colorBgadapter = ColorBGAdapter()
        rv_color.adapter = colorBgadapter

        getColors()

        getHeads()

        initFunc()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Flipped on every switch click, even while a cutout is still being produced in the
     * background.
     */
    private var isKoutu = false
    private var lastY = 0f
    private var lastX = 0f
    private fun initFunc() {
        val arrayList = arrayListOf(
            SegmentedControlItem("节日头像"), SegmentedControlItem("人像抠图")
        )
        scv_tab.addItems(arrayList)
        scv_tab.setOnSegItemClickListener(SegItemClickListener(this))
        iv_koutu.setOnClickListener(object: View.OnClickListener{
            override fun onClick(p0: View?) {
                // Turning off restores the original path; turning on reuses koutuPath if present,
                // otherwise starts the cutout job.
                if (isKoutu) {
                    iv_koutu.setImageResource(R.drawable.icon_switch_unchecked)
                    fl_content.replaceBackgroupImg(path)
                } else {
                    iv_koutu.setImageResource(R.drawable.icon_switch_checked)
                    if (koutuPath != null) {
                        fl_content.replaceBackgroupImg(koutuPath!!)
                    } else {
                        koutu()
                    }
                }
                isKoutu = !isKoutu
            }
        })
        // Relies on child order inside rl_cover: child 1 removes the current image and hides the
        // overlay.
        rl_cover.getChildAt(1).setOnClickListener(object: View.OnClickListener {
            override fun onClick(p0: View?) {
                fl_content.deleteImage()
                rl_cover.visibility = View.GONE
            }
        })
        // Child 2 is the drag handle; one gesture feeds both a size delta and a rotation angle
        // into fl_content.scaleAngle.
        rl_cover.getChildAt(2).setOnTouchListener(object: View.OnTouchListener {
            override fun onTouch(p0: View?, p1: MotionEvent): Boolean {
                Log.i("MyTAG", "-------------onTouch:"+ p1.action)
                when (p1.action) {
                    MotionEvent.ACTION_DOWN -> {
                        lastY = p1.rawY
                        lastX = p1.rawX
                    }
                    MotionEvent.ACTION_MOVE -> {
                        val dX = p1.rawX - lastX
                        val dY = p1.rawY - lastY
                        // d keeps the signed delta of the axis that moved more, e.g. dX = 12, dY =
                        // -5 gives d = 12.
                        var d = if (abs(dX) > abs(dY)) {
                            dX
                        } else {
                            dY
                        }
                        Log.i("MyTAG", "-------d:" + d)
                        val width = rl_cover.width
                        val height = rl_cover.height
                        val p1Point = PointF(lastX, lastY)
                        val p2Point = PointF(p1.rawX, p1.rawY)
                        // The overlay centre in screen coordinates is the parent's screen position
                        // plus rl_cover's left/top plus half its size, e.g. parent at (0, 300),
                        // left 100, top 50, size 200x160 gives (200, 430), matching the rawX/rawY
                        // points.
                        val parentLoc = IntArray(2)
                        (rl_cover.parent as View).getLocationOnScreen(parentLoc)
                        val centerX = parentLoc[0] + rl_cover.left + width / 2f
                        val centerY = parentLoc[1] + rl_cover.top + height / 2f
                        val center = PointF(centerX, centerY)
                        // ImageUtils.rotation gets the centre and the previous and current touch
                        // points, so the angle covers only this single move step.
                        val angle = ImageUtils.rotation(center, p1Point, p2Point)
                        fl_content?.scaleAngle(d, angle)
                        // Updating the last point after each move keeps dX, dY and the angle
                        // incremental instead of measured from the first touch.
                        lastY = p1.rawY
                        lastX = p1.rawX
                    }
                    MotionEvent.ACTION_UP -> {
                        lastY = 0f
                        lastX = 0f
                    }
                    else -> {

                    }
                }
                // Returning true consumes ACTION_DOWN, which is needed for the later MOVE and UP
                // events to reach this listener.
                return true
            }

        })
    }

    /**
     * Errors are only logged here, so on failure or bad JSON the color list stays empty with no
     * message to the user.
     */
    private fun getColors() {
        val okHttpClient = OkHttpClient()
        val request = Request.Builder()
            .url(MeijConfig.BASE_URL + "app/heandimg/u/pureColorList")
            .build()
        okHttpClient.newCall(request).enqueue(object: Callback {
            override fun onFailure(p0: Call, p1: IOException) {
                Log.i("MyTAG", "------------------onFailure:" + p1.message)
            }

            override fun onResponse(p0: Call, p1: okhttp3.Response) {
                // Gson returns null for a null body string, and JsonParseException also yields
                // null, so both cases end at the early return.
                val string = p1.body?.string()
                val parsed: MutableList<ColorEntity>? = try {
                    Gson().fromJson(string, object: TypeToken<MutableList<ColorEntity>>(){}.type)
                } catch (e: JsonParseException) {
                    null
                }
                if (parsed == null) return
                colors = parsed
                // MainScope dispatches on the main thread, so the adapter is updated safely from
                // this OkHttp worker callback; index 0 is marked selected.
                MainScope().launch {
                    colorBgadapter.setList(colors)
                    colorBgadapter.selectedPos = 0
                }
            }

        })
    }

    /**
     * Unlike getColors, a network failure here shows a toast, posted with runOnUiThread because
     * the callback runs off the main thread.
     */
    private fun getHeads() {
        val okHttpClient = OkHttpClient()
        val request = Request.Builder()
            .url(MeijConfig.BASE_URL + "app/heandimg/u/typeList")
            .build()
        okHttpClient.newCall(request).enqueue(object: Callback {
            override fun onFailure(p0: Call, p1: IOException) {
                Log.i("MyTAG", "------------------onFailure:" + p1?.message)
                runOnUiThread { ToastUtils.show(this@MeijHeadDayActivity, "加载失败") }
            }

            override fun onResponse(p0: Call, p1: Response) {
                var strResult  = p1.body?.string();
                val headTypeStructureEntity: HeadTypeStructureEntity? = try {
                    Gson().fromJson(strResult,HeadTypeStructureEntity::class.java)
                } catch (e: JsonParseException) {
                    null
                }
                // Returns silently when parsing failed or the response carries no data, leaving
                // the pager without an adapter.
                val data = headTypeStructureEntity?.data ?: return
                Log.i("onResponse", "onResponse:" + data.size);
                runOnUiThread(Runnable {
                    initPager(data);
                })
            }

        })
    }

    /**
     * Links the pager and tab bar in both directions: page swipes update the selected tab, and tab
     * taps scroll the pager.
     */
    fun initPager(list: MutableList<HeadType>) {
        viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabLayout))
        tabLayout.addOnTabSelectedListener(object: TabLayout.OnTabSelectedListener {
            override fun onTabSelected(p0: TabLayout.Tab) {
                viewPager.setCurrentItem(p0.getPosition(), true)
            }

            override fun onTabUnselected(p0: TabLayout.Tab) {
            }

            override fun onTabReselected(p0: TabLayout.Tab) {
            }

        })
        // Each page is a HeadTabFragment built from that category's id, and the category name is
        // used as the page title.
        viewPager.setAdapter(object: FragmentStatePagerAdapter(supportFragmentManager) {
            override fun getItem(p0: Int): Fragment {
                return HeadTabFragment.newInstance(list[p0].id)
            }

            override fun getPageTitle(position: Int): CharSequence? {
                return list[position].name
            }
            override fun getCount(): Int {
                return list.size
            }
        })
        tabLayout.setIndicatorWidth(ScreenUtils.dp2px(15f))
        tabLayout.setupWithViewPager(viewPager)
        viewPager.setCurrentItem(0);
    }

    /**
     * Allows at most three images; below that, shows the loading dialog and does the work for the
     * event's image on a new thread so the main thread is not blocked.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMessageCover(event: ToEditEvent) {
        if (fl_content.imgCount < 3) {
            LoadingDialog.showLoading(this)
            val mImg = event.getmImg()
            Thread(CoverRunnable(this, mImg)).start()
        } else ToastUtils.show(this, "最多支持3个贴纸")
    }

    /**
     * flag 0 places the overlay around the image, 1 places it and rotates it to event.angle, -1
     * hides it and resizes fl_head, and any other flag is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMessageCover(event: EventPointNew) {
        val leftMargin: Int = event.x
        val topMargin: Int = event.y
        val imgWidth: Int = event.width
        val imgHeight: Int = event.height
        val flag: Int = event.flag
        when (flag) {
            0 -> {
                rl_cover.visibility = View.VISIBLE
                val params = FrameLayout.LayoutParams(
                    imgWidth + 2 * space,
                    imgHeight + 2 * space
                )
                // The overlay grows by space on each side, e.g. x = 100, y = 200, 300x300 image
                // and space = 30 give margins (70, 170) and a 360x360 box.
                params.topMargin = topMargin - space
                params.leftMargin = leftMargin - space
                params.width = imgWidth + space * 2
                params.height = imgHeight + space * 2
                rl_cover.layoutParams = params
            }
            1 -> {
                rl_cover.visibility = View.VISIBLE
                val params = FrameLayout.LayoutParams(
                    imgWidth + 2 * space,
                    imgHeight + 2 * space
                )
                params.topMargin = topMargin - space
                params.leftMargin = leftMargin - space
                params.width = imgWidth + space * 2
                params.height = imgHeight + space * 2
                rl_cover.layoutParams = params
                // Pivoting on the box centre lets the overlay turn around the same point as the
                // image it frames.
                rl_cover.pivotY = params.height / 2f
                rl_cover.pivotX = params.width / 2f
                rl_cover.rotation = event.angle
            }
            -1 -> {
                rl_cover.visibility = View.GONE
                val params = FrameLayout.LayoutParams(
                    imgWidth,
                    imgHeight
                )
                // Centres fl_head inside contentHeight, e.g. 1593 - 993 = 600, so topMargin = 300,
                // with a fixed left inset of space.
                params.topMargin = (contentHeight - imgHeight) / 2
                params.leftMargin = space
                fl_head.layoutParams = params
            }
            else -> {

            }
        }
    }

    /**
     * On Android Q and later a new MediaStore row is inserted and the bitmap is written into it as
     * a JPEG at quality 100; older versions use MediaStore.Images.Media.insertImage. The !! throws
     * if the insert returns no Uri, and openOutputStream can throw FileNotFoundException to the
     * caller.
     */
    @Throws(FileNotFoundException::class)
    private fun savePhoto(bitmap: Bitmap) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val contentValues = ContentValues()
            //插入数据 开始写入
            val uri =
                contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)!!
            var os: OutputStream? = null
            try {
                //通过URI得到一个输出流
                os = contentResolver.openOutputStream(uri)
                //通过输出流将Bitmap对象转成文件
                //第一个参数：保存为jpg类型
                //第二个参数：图片压缩的比例
                //第三个参数：输出到哪里去 此处是拿到ContentProvider操作结果的OutputStream
                if (bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os)) {
                    Log.i("MyTAG", "------------------save:success")
                } else {
                    Log.i("MyTAG", "------------------save:fail")
                }
            } finally {
                //关闭输出流
                os?.close()
            }
        } else {
            //图片插入到系统图库
            MediaStore.Images.Media.insertImage(
                contentResolver, bitmap, "相册",
                "图片保存在相册"
            )
            Log.i("MyTAG", "------------------save:success1")
        }
        // The bitmap is recycled on both paths, so callers must not draw or reuse it after saving.
        bitmap.recycle()
    }

    /**
     * Shows the loading dialog before starting KoutuRunnable on a new thread, so that runnable is
     * expected to handle closing it.
     */
    private fun koutu() {
        LoadingDialog.showLoading(this)
        Thread(KoutuRunnable(this)).start()
    }

    /**
     * Initializes the ad SDK with this activity's settings; only on a successful init is
     * InsertScreen set up, and a failure is ignored.
     */
    private fun initADS() {
        TTAdSdk.init(this, TTAdConfig.Builder()
            .appId("YOUR_APP_ID")
            .appName(resources.getString(R.string.app_name))
            .titleBarTheme(1)
            //是否允许sdk展示通知栏提示
            .allowShowNotify(true)
            //测试阶段打开，可以通过日志排查问题
            .debug(true)
            //允许直接下载的网络状态集合
            .directDownloadNetworkType(4, 5)
            .supportMultiProcess(false)
            .customController(AdsCustomController())
            .build(), object : TTAdSdk.InitCallback {
            override fun success() {
                Log.i("text","11111111111")
                Log.d("TAG", "CallInsertScreen: " + "YOUR_AD_SLOT_ID")
                InsertScreen.Inst().Init(this@MeijHeadDayActivity, "YOUR_AD_SLOT_ID", 2, InsertOpenInterface())
            }

            override fun fail(p0: Int, p1: String?) {

            }

        })
    }
}
