/*
 * Lets the user place a cut-out person image over a chosen background, then crops the composed
 * area and passes it to MeijReplaceSaveActivity. initData binds the views and registers with
 * EventBus, and init starts koutu on a worker thread. createFileWithByte stores the result bytes
 * and posts to a main-thread handler, which adds the person image the first time and replaces it
 * on later calls. The bottom panel slides open, and only then are the background categories
 * requested and paged. EventTemplate events choose a background, which may first be downloaded,
 * and EventPointNew events place the edit overlay and tip over the selected image.
 */
package com.evletor.sdk.ui

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PointF
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.Glide
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.evletor.common.Config
import com.zenrolin.mycommon.UserManager
import com.evletor.sdk.R
import com.evletor.sdk.base.MeijBaseHeadActivity
import com.evletor.sdk.base.MeijConfig
import com.evletor.sdk.databinding.MeijActivityReplaceBackgroupBinding
import com.evletor.sdk.entity.TemplateType
import com.evletor.sdk.event.EventPointNew
import com.evletor.sdk.event.EventTemplate
import com.evletor.sdk.fragment.ReplaceBackgroupFragment
import com.zenrolin.jianying.download.DownloadUtil
import com.evletor.sdk.util.ImageUtils
import com.evletor.sdk.util.LoadingDialog
import com.evletor.sdk.util.OptionsDialog
import com.evletor.sdk.util.PictureGlideEngine
import com.evletor.sdk.util.PopupDialogListener
import com.evletor.sdk.util.ScreenUtils
import com.evletor.sdk.widget.ReplaceBackgroupFrameLayout
import com.evletor.sdk.widget.tab.TabLayout
import com.zenrolin.mycommon.util.Utils

import java.io.BufferedOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.util.ArrayList

import kotlin.math.abs

import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MeijReplaceBackgroupActivity : MeijBaseHeadActivity() {

    /**
     * Created in initView; every view field below is read from it in initData, so initView must
     * run first.
     */
    private lateinit var binding: MeijActivityReplaceBackgroupBinding

    lateinit var fl_content: ReplaceBackgroupFrameLayout
    private lateinit var iv_bg: ImageView
    private lateinit var rl_cover: RelativeLayout
    private lateinit var viewPager: ViewPager
    private lateinit var tabLayout: TabLayout
    private lateinit var tv_cover: TextView
    private lateinit var ll_image: LinearLayout
    /**
     * Starts as the "path" intent extra; createFileWithByte later points it at the cached result
     * file, and the handler and the background loaders all read this current value.
     */
    lateinit var localPerson: String
    private val isHD = true
    /**
     * Also picks the export format: RGB_565 with no alpha when a background is present, ARGB_8888
     * to keep transparency when none is; savePhoto picks JPEG or PNG the same way.
     */
    private var isBG = false//是否添加了背景图
    /**
     * Background paths in the order their thumbnails were added; each thumbnail's tag is its index
     * here.
     */
    private lateinit var cacheBg: MutableList<String>
    /**
     * Padding in pixels (10dp) around the selection overlay, also used for thumbnail margins.
     */
    private var space = 0
    /**
     * Side length in pixels (75dp) of each square background thumbnail.
     */
    private var caCheW = 0
    /**
     * Raw screen coordinates of the previous touch on the scale/rotate handle; both are reset to 0
     * on ACTION_UP.
     */
    private var lastX = 0F
    private var lastY = 0F
    private var angle = 0F
    private var bgPath: String? = null

    private lateinit var ll_bottom: LinearLayout

    /**
     * Lets the handler tell the first result (add the person image) from later ones (replace it in
     * place).
     */
    private var isFristLoad = true

    override fun initView(): View {
        binding = MeijActivityReplaceBackgroupBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Registration happens before init so events from the pager fragments are received; onDestroy
     * unregisters.
     */
    override fun initData() {
        setTitle("人像抠图")
        setRightVisible(View.VISIBLE)

        EventBus.getDefault().register(this)

        fl_content = binding.flContent
        iv_bg = binding.ivBg
        rl_cover = binding.rlCover
        viewPager = binding.viewPager
        tabLayout = binding.tabLayout
        tv_cover = binding.tvCover
        ll_image = binding.llImage
        ll_bottom = binding.llBottom

        init()
    }

    private fun init() {
        // The "path" extra is required; the non-null assertion throws if the launching intent
        // lacks it.
        localPerson = intent.getStringExtra("path")!!
        saveDir = ImageUtils.getExternalFilesDirEx(this, "katu").absolutePath
        space = ScreenUtils.dp2px(10f)
        caCheW = ScreenUtils.dp2px(75f)
        cacheBg = ArrayList()
        isBG = false
        iv_bg.visibility = View.VISIBLE
        iv_bg.setImageResource(R.drawable.icon_empty_bg)
        rl_cover.visibility = View.GONE
        tv_cover.visibility = View.INVISIBLE
        // Shows the unprocessed image at once, while koutu runs in the background.
        fl_content.addMView(localPerson, false)
        addAnim()
        // Export is only allowed for a logged-in VIP user; anyone else triggers a LOGIN_VIP_BROAD
        // local broadcast instead.
        setRightOnClickListener {
            if (Utils.isFastClick()) {
                if (UserManager.getInstance().isLogin && UserManager.getInstance()
                        .isVip
                ) {
                    // The whole container is drawn into a bitmap of its own size, so the container
                    // must already be laid out; a width or height of 0 would make createBitmap
                    // throw.
                    val bitmap: Bitmap = if (isBG) {
                        Bitmap.createBitmap(
                            fl_content.width,
                            fl_content.height,
                            Bitmap.Config.RGB_565
                        )
                    } else {
                        Bitmap.createBitmap(
                            fl_content.width,
                            fl_content.height,
                            Bitmap.Config.ARGB_8888
                        )
                    }
                    val canvas = Canvas(bitmap)
                    // After drawing, the bitmap is cropped to the image rectangle reported by
                    // fl_content; that rectangle must lie inside the container or createBitmap
                    // throws.
                    fl_content.draw(canvas)
                    //裁剪成原样尺寸图片返回
                    val bitmap1 = Bitmap.createBitmap(
                        bitmap,
                        fl_content.imageLeft,
                        fl_content.imageTop,
                        fl_content.imageWidth,
                        fl_content.imageHeight
                    )
                    bitmap.recycle()
                    MeijReplaceSaveActivity.startActivity(
                        this,
                        bitmap1,
                        null,
                        false,
                        "",
                        0
                    )
                    // The activity closes after handing the cropped bitmap to the save screen.
                    finish()
                } else {
                    LocalBroadcastManager.getInstance(this@MeijReplaceBackgroupActivity)
                        .sendBroadcast(
                            Intent(Config.LOGIN_VIP_BROAD)
                        )
                }
            }
        }
        binding.ivAblumAdd.setOnClickListener(AblumAddClickListener(this))
        // Resets to the transparent background, showing the placeholder and adding the person
        // image again.
        binding.ivEmpty.setOnClickListener {
            isBG = false
            iv_bg.visibility = View.VISIBLE
            iv_bg.setImageResource(R.drawable.icon_empty_bg)
            fl_content.addMView(localPerson, true)
        }

        fl_content.setDoubleTapListener(FrameDoubleTapListener(this))

        // The overlay's children are used by index: 1 deletes the selected image, 2 copies it, 3
        // is the scale/rotate handle; the layout must keep this order.
        rl_cover.getChildAt(1).setOnClickListener { //删除当前选中的抠图
            fl_content.deleteImage()
            rl_cover.visibility = View.GONE
        }
        rl_cover.getChildAt(2).setOnClickListener { //复制当前抠图
            fl_content.addImage()
        }
        // Each move sends fl_content two values: a scale amount and a rotation angle. The scale
        // amount is the larger of the x and y drags, keeping its sign. Example: a move from
        // (100,100) to (110,103) gives d = 10, since |10| > |3|.
        rl_cover.getChildAt(3).setOnTouchListener { v, event ->
            Log.i("MyTAG", "-------------onTouch:" + event.action)
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    lastY = event.rawY
                    lastX = event.rawX
                }

                MotionEvent.ACTION_UP -> {
                    lastX = 0f
                    lastY = lastX
                }

                MotionEvent.ACTION_MOVE -> {
                    var d = event.rawX - lastX
                    val dy = event.rawY - lastY
                    d = if (abs(d) > abs(dy)) d else dy
                    Log.i("MyTAG", "-------d:$d")
                    val width = rl_cover.width
                    val height = rl_cover.height
                    val parentLoc = IntArray(2)
                    (rl_cover.parent as View).getLocationOnScreen(parentLoc)
                    // Overlay centre in screen coordinates, matching rawX/rawY; the overlay
                    // rotates about its centre, so rotation leaves this point unchanged.
                    val centerP = PointF(
                        parentLoc[0] + rl_cover.left + width / 2f,
                        parentLoc[1] + rl_cover.top + height / 2f
                    )
                    val p1 = PointF(lastX, lastY)
                    val p2 = PointF(event.rawX, event.rawY)
                    // Angle swept around the centre between the previous and the current touch
                    // point, as computed by ImageUtils.rotation.
                    val angle = ImageUtils.rotation(centerP, p1, p2)
                    fl_content.scaleAngle(d, angle)
                    // Storing the current point makes the next move measure only its own step.
                    lastY = event.rawY
                    lastX = event.rawX
                }
            }
            true
        }
        //抠图
        koutu(localPerson)
    }

    /**
     * Bound to the main looper so createFileWithByte can post from a worker thread; the message's
     * contents are ignored.
     */
    private val handler: Handler =
        Handler(Looper.getMainLooper(), Handler.Callback { msg: Message ->
            if (isFristLoad) {
                isFristLoad = false
                isBG = false
                iv_bg.visibility = View.VISIBLE
                iv_bg.setImageResource(R.drawable.icon_empty_bg)
                fl_content.addMView(localPerson, true)
            } else {
                fl_content.replacePerson(localPerson)
            }
            true
        })

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        // Listeners are removed before cancel because cancel would otherwise fire onAnimationEnd
        // and call tab() on a destroyed activity.
        bottomAnimator?.removeAllListeners()
        bottomAnimator?.removeAllUpdateListeners()
        bottomAnimator?.cancel()
        bottomAnimator = null
        super.onDestroy()
    }

    //下载缩略图
    fun download(path: String) {
        // A new OkHttpClient is built per call; the response goes to DownloadCallback with this
        // activity.
        val request: Request = Request.Builder()
            .url(path)
            .build()
        val client = OkHttpClient()
        client.newCall(request).enqueue(DownloadCallback(this))
    }

    /**
     * May run off the main thread: view work is reached only through the handler, and errors
     * through onToast. The file is named by the current time in milliseconds and stored directly
     * in cacheDir.
     */
    fun createFileWithByte(bytes: ByteArray) {
        val folderPath = cacheDir.toString() + File.separator + "dashi"
        val folder = File(folderPath)
        if (!folder.exists()) {
            folder.mkdirs()
        }
        val file = File(cacheDir, System.currentTimeMillis().toString() + ".png")
        var fileOutputStream: FileOutputStream? = null
        var bufferedOutputStream: BufferedOutputStream? = null
        try {
            // Deleting first guarantees createNewFile starts from an empty file.
            if (file.exists()) {
                file.delete()
            }
            file.createNewFile()

            //写入数据
            fileOutputStream = FileOutputStream(file)
            bufferedOutputStream = BufferedOutputStream(fileOutputStream)
            bufferedOutputStream.write(bytes)
            bufferedOutputStream.flush()
            // localPerson is updated before the message is sent, so the handler sees the new path.
            localPerson = file.absolutePath
            handler.sendEmptyMessage(11)
        } catch (e: Exception) {
            e.printStackTrace()
            onToast("保存抠图结果失败")
        } finally {
            // Each close has its own try, so a failure closing one stream still lets the other be
            // closed.
            try {
                fileOutputStream?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            try {
                if (bufferedOutputStream != null) {
                    bufferedOutputStream.close()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    private fun tab() {
        // Posts an empty form to the category endpoint; TabMatTypeCallback receives this activity.
        val request: Request = Request.Builder()
            .url(MeijConfig.BASE_URL + "app/bgimg/u/matTypeList")
            .post(FormBody.Builder().build())
            .build()
        val client = OkHttpClient()
        client.newCall(request).enqueue(TabMatTypeCallback(this))
    }

    /**
     * Touches views, so it must be called on the main thread. Tabs and pager are linked both ways:
     * page changes move the tab indicator and tab taps move the pager. Each page is a
     * ReplaceBackgroupFragment for list[i].id with -1.
     */
    fun initPager(list: MutableList<TemplateType>) {
        viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabLayout))
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                viewPager.setCurrentItem(tab.position, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        val fragmentManager = supportFragmentManager
        viewPager.adapter = object :
            FragmentStatePagerAdapter(fragmentManager) {
            override fun getItem(i: Int): Fragment {
                return ReplaceBackgroupFragment.newInstance(list[i].id, -1)
            }

            override fun getCount(): Int {
                return list.size
            }

            override fun getPageTitle(position: Int): CharSequence? {
                return list[position].title
            }
        }
        tabLayout.setIndicatorWidth(ScreenUtils.dp2px(15f))
        tabLayout.setupWithViewPager(viewPager)
        viewPager.currentItem = 0
    }

    /**
     * Folder for downloaded backgrounds, set in init before any download can start.
     */
    private lateinit var saveDir: String
    /**
     * Only the background file is checked in the cache. On a hit the front path is derived without
     * checking that file. On a miss, count and mList are sized before any download starts, so each
     * completion can count down.
     */
    private fun downloadImage(fileUrl: String, frontUrl: String?) {
        LoadingDialog.showLoading(this)
        val filePath = saveDir + getName(fileUrl)
        val file = File(filePath)
        if (file.exists()) {
            if (frontUrl != null) {
                count = 2
                mList = arrayOfNulls(2)
                mList[0] = filePath
                mList[1] = saveDir + getName(frontUrl)
            } else {
                count = 1
                mList = arrayOfNulls(1)
                mList[0] = filePath
            }
            load(false)
        } else {
            if (frontUrl != null) {
                count = 2
                mList = arrayOfNulls(2)
                DownloadUtil.get().download(frontUrl, saveDir, FrontDownloadListener(this, fileUrl))
            } else {
                count = 1
                mList = arrayOfNulls(1)
            }
            DownloadUtil.get().download(fileUrl, saveDir, ImageDownloadListener(this, fileUrl))
        }
    }

    /**
     * Posted while other downloads are still pending; it does nothing.
     */
    private val mEmptyRunnable = Runnable {

    }

    /**
     * Local file paths, background in slot 0 and the front layer in slot 1. In the download case
     * the slots start as null here.
     */
    lateinit var mList: Array<String?>
    private var count = 0
    /**
     * With isDownload true, completions may arrive on several threads; the synchronized decrement
     * makes only the last one add the images on the UI thread. Example: count 2, the first call
     * leaves 1 and posts the empty runnable, the second reaches 0 and adds. With false, it is
     * called on the main thread straight from a cache hit.
     */
    fun load(isDownload: Boolean) {
        if (isDownload) {
            synchronized(this) {
                if (--count <= 0) {
                    runOnUiThread(object : Runnable {
                        override fun run() {
                            LoadingDialog.cancelLoading()
                            fl_content.addMView(mList, localPerson)
                        }
                    })
                } else {
                    runOnUiThread(mEmptyRunnable)
                }
            }
        } else {
            LoadingDialog.cancelLoading()
            fl_content.addMView(mList, localPerson)
        }
    }

    /**
     * Returns false for a null or empty path, for a directory, or when the delete fails.
     */
    override fun deleteFile(filePath: String?): Boolean {
        if (TextUtils.isEmpty(filePath)) return false
        val file = File(filePath)
        return file.isFile && file.exists() && file.delete()
    }

    fun getDownloadPath(url: String): String {
        // Joins saveDir, a separator and getName's result, which already begins with "/".
        return saveDir + File.separator + getName(url)
    }

    private fun getName(url: String): String {
        // The substring starts at the last "/" and includes it; a URL with no "/" gives -1, and
        // substring(-1) throws.
        val s = url.lastIndexOf("/")
        return url.substring(s)
    }

    /**
     * 保存到相册
     */
    @Throws(FileNotFoundException::class)
    private fun savePhoto(bitmap: Bitmap) {

        // 执行保存的动作，根据android版本执行
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // On Android Q and later an empty MediaStore row is inserted and the bitmap is
            // compressed into it at quality 100; a null uri makes the assertion throw. Older
            // versions use insertImage. The bitmap is recycled at the end either way, so callers
            // must not use it afterwards.
            val values = ContentValues()
            val uri: Uri? =
                contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            contentResolver.openOutputStream(uri!!).use { fos ->
                if (bitmap.compress(
                        if (isBG) Bitmap.CompressFormat.JPEG else Bitmap.CompressFormat.PNG,
                        100,
                        fos
                    )
                ) {
                    Log.i("MyTAG", "------------------save:success")
                } else {
                    Log.i("MyTAG", "------------------save:fail")
                }
            }
        } else {
            MediaStore.Images.Media.insertImage(
                contentResolver, bitmap,
                "相册",
                "图片保存在相册"
            )
            Log.i("MyTAG", "------------------save:success1")
        }
        bitmap.recycle()
    }

    private fun selectImg() {
        // Opens the gallery for a single image; only the first result's realPath reaches
        // fl_content.replaceBg, and cancelling does nothing.
        PictureSelector.create(this).openGallery(SelectMimeType.ofImage())
            .setMaxSelectNum(1) //选择照片最大数
            .isOriginalControl(false)
            .setImageEngine(PictureGlideEngine.createPictureGlideEngine())
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    if (result != null && result.isNotEmpty()) {
                        val media = result[0]
                        val path = media.realPath
                        Log.i("MyTAG", "------------path:$path")
                        fl_content.replaceBg(path)
                    }
                }

                override fun onCancel() {}
            })
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // A touch that reaches the activity unhandled hides the selection overlay and its tip.
        if (event.action == MotionEvent.ACTION_DOWN) {
            rl_cover.visibility = View.GONE
            tv_cover.visibility = View.INVISIBLE
        }
        return super.onTouchEvent(event)
    }

    /**
     * Glide loads the thumbnail at caCheW×caCheW. The tag is read before the path is appended, so
     * it equals that path's index: the first thumbnail gets tag 0. Tapping it reloads that
     * background with the current person.
     */
    fun addCacheBg(bgPath: String) {
        val imageView = ImageView(this)
        imageView.scaleType = ImageView.ScaleType.FIT_XY
        Glide.with(this).load(bgPath).override(caCheW, caCheW).into(imageView)
        val params = LinearLayout.LayoutParams(caCheW, caCheW)
        params.leftMargin = space / 2
        params.rightMargin = space / 2
        params.topMargin = space
        params.bottomMargin = space
        imageView.layoutParams = params
        imageView.tag = cacheBg.size
        imageView.setOnClickListener {
            val position = it.tag as Int
            fl_content.addMView(arrayOf<String?>(cacheBg[position]), localPerson)
        }
        ll_image.addView(imageView)
        cacheBg.add(bgPath)
    }

    fun koutu(path: String?) {
        // The loading dialog shows until the result arrives; KoutuRunnable receives this activity
        // and the path.
        LoadingDialog.showLoading(this)
        Thread(KoutuRunnable(this, path)).start()
    }

    /**
     * Kept so onDestroy can stop it.
     */
    private var bottomAnimator: ValueAnimator? = null

    private fun addAnim() {
        // Grows the bottom panel's height from 0 to 260dp over 5000 ms. tab() runs only when this
        // ends, so categories are requested once the panel is fully open.
        val valueAnimator = ValueAnimator.ofInt(0, ScreenUtils.dp2px(260f))
        valueAnimator.addUpdateListener { animation ->
            val currentValue = animation.animatedValue as Int
            val params = ll_bottom.layoutParams
            params.height = currentValue
            ll_bottom.requestLayout()
        }
        valueAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {}
            override fun onAnimationEnd(animator: Animator) {
                tab()
            }

            override fun onAnimationCancel(animator: Animator) {}
            override fun onAnimationRepeat(animator: Animator) {}
        })
        valueAnimator.duration = 5000
        bottomAnimator = valueAnimator
        valueAnimator.start()
    }

    /**
     * A non-empty bgUrl downloads a template background (with optional front layer); id "-1"
     * restores transparency and removes other images; anything else opens the gallery.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMessage(event: EventTemplate) {
        if ("" != event.bgUrl) {
            iv_bg.visibility = View.GONE
            isBG = true
            downloadImage(event.bgUrl, event.frontUrl)
        } else if ("-1" == event.id) { //透明
            iv_bg.visibility = View.VISIBLE
            iv_bg.setImageResource(R.drawable.icon_empty_bg)
            isBG = false
            fl_content.deleteOtherImage()
        } else { //选择相册背景
            selectImg()
        }
    }

    /**
     * A width of -1 only hides the tip. Otherwise flag 0 shows the box without the copy button,
     * flag 1 shows the full overlay with tip and rotation, and flag -1 hides both.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMessageCover(event: EventPointNew) {
        val x = event.x
        val y = event.y
        val w = event.width
        val h = event.height
        if (event.width == -1) {
            tv_cover.visibility = View.GONE
        } else {
            if (tv_cover.visibility != View.VISIBLE) {
                tv_cover.visibility = View.VISIBLE
            }
            // The tip's size is cached once it measures above 0; before layout it reads 0, so this
            // keeps retrying until then.
            if (tvWidth <= 0) {
                tvWidth = tv_cover.width
                tvHeight = tv_cover.height
            }
            when (event.flag) {
                0 -> {
                    rl_cover.visibility = View.VISIBLE
                    tv_cover.visibility = View.INVISIBLE
                    val imageView = rl_cover.getChildAt(2)
                    imageView.visibility = View.INVISIBLE
                    val params: FrameLayout.LayoutParams =
                        FrameLayout.LayoutParams(w + space * 2, h + space * 2)
                    // The box is the image rectangle grown by space on each side. Example: with
                    // space 30, w 100, h 50, x 20, y 30, it is 160×110 at (-10, 0).
                    params.leftMargin = x - space
                    params.topMargin = y - space
                    params.width = w + space * 2
                    params.height = h + space * 2
                    rl_cover.layoutParams = params
                }

                1 -> { //旋转所用到的中心
                    // The pivot is the box centre, so setting rotation below turns it in place.
                    rl_cover.pivotY = (h + space * 2) / 2f
                    rl_cover.pivotX = (w + space * 2) / 2f
                    rl_cover.visibility = View.VISIBLE
                    tv_cover.visibility = View.VISIBLE
                    val imageView = rl_cover.getChildAt(2)
                    imageView.visibility = View.VISIBLE
                    val imageView1 = rl_cover.getChildAt(1)
                    // The delete button is shown only when the event allows deletion.
                    imageView1.visibility = if (!event.delete) View.INVISIBLE else View.VISIBLE
                    val params: FrameLayout.LayoutParams =
                        FrameLayout.LayoutParams(w + space * 2, h + space * 2)
                    params.leftMargin = x - space
                    params.topMargin = y - space
                    params.width = w + space * 2
                    params.height = h + space * 2
                    rl_cover.layoutParams = params
                    val lp = tv_cover.layoutParams as FrameLayout.LayoutParams
                    // Centres the tip horizontally over the image and raises it space*2 above the
                    // image top.
                    lp.leftMargin = x + w / 2 - tvWidth / 2
                    lp.topMargin = y - space * 2 - tvHeight / 2
                    tv_cover.layoutParams = lp
                    rl_cover.rotation = event.angle
                }

                -1 -> {
                    rl_cover.visibility = View.GONE
                    tv_cover.visibility = View.INVISIBLE
                }
            }
        }
    }

    /**
     * Cached tip size in pixels; 0 means not yet measured.
     */
    var tvWidth = 0
    var tvHeight = 0


    fun onToast(msg: String) {
        // Posts to the UI thread, so worker threads such as the file writer can call it.
        runOnUiThread(object : Runnable {
            override fun run() {
                Toast.makeText(this@MeijReplaceBackgroupActivity, msg, Toast.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * 返回键监听
     */
    override fun onBackPressed() {
        // Back asks for confirmation; the activity closes only when the user confirms.
        onQuitAlert()
    }

    private fun onQuitAlert() {
        // Both options are shown; cancel does nothing.
        val dialog: OptionsDialog =
            OptionsDialog.create(this, "退出", "确定放弃当前操作?", true, true, object : PopupDialogListener {
                override fun onDialogSure() {
                    finish()
                }

                override fun onDialogCancel() {}
            })
        dialog.show()
    }
}
