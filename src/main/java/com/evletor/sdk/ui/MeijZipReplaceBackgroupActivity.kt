/*
 * Hosts a screen where a person image from the intent extra "path" is laid over a chosen
 * background inside a ReplaceBackgroupFrameLayout. init() wires the controls, starts a background
 * thread via koutu() and a 5-second bottom-panel animation whose end loads the background type
 * tabs into a ViewPager of ZipReplaceBackgroupFragment pages. EventZip events download or reuse a
 * template zip and hand its parsed entries to the content layout, while EventPointNew events place
 * and rotate a control overlay around the selected item. OkHttp callbacks run off the main thread,
 * so UI work goes back through runOnUiThread, onToast or the main-looper handler. savePhoto writes
 * a bitmap to the system gallery and then recycles it.
 */
package com.evletor.sdk.ui

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.PointF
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
import androidx.viewpager.widget.ViewPager

import com.blankj.utilcode.util.GsonUtils
import com.bumptech.glide.Glide
import com.evletor.sdk.R
import com.evletor.sdk.base.MeijBaseHeadActivity
import com.evletor.sdk.base.MeijConfig
import com.evletor.sdk.databinding.MeijActivityZipReplaceBackgroupBinding
import com.evletor.sdk.entity.TemplateEntity
import com.evletor.sdk.entity.TemplateType
import com.evletor.sdk.entity.TemplateTypeEntity
import com.evletor.sdk.event.EventPointNew
import com.evletor.sdk.event.EventZip
import com.evletor.sdk.fragment.ZipReplaceBackgroupFragment
import com.evletor.sdk.util.BackgroupTemplate
import com.zenrolin.jianying.download.DownloadUtil
import com.evletor.sdk.util.FileUtils
import com.evletor.sdk.util.ImageUtils
import com.evletor.sdk.util.LoadingDialog
import com.evletor.sdk.util.OptionsDialog
import com.evletor.sdk.util.PopupDialogListener
import com.evletor.sdk.util.ScreenUtils
import com.evletor.sdk.widget.ReplaceBackgroupFrameLayout
import com.evletor.sdk.widget.tab.TabLayout

import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MeijZipReplaceBackgroupActivity : MeijBaseHeadActivity() {

    private lateinit var binding: MeijActivityZipReplaceBackgroupBinding
    private lateinit var iv_bg: ImageView
    internal lateinit var fl_content: ReplaceBackgroupFrameLayout
    private lateinit var rl_cover: RelativeLayout
    private lateinit var tv_cover: TextView
    /**
     * True while a zip template background is shown and false for the empty background; savePhoto
     * uses it to pick JPEG or PNG.
     */
    internal var isBG = false
    private lateinit var ll_image: LinearLayout
    private lateinit var ll_bottom: LinearLayout
    /**
     * Absolute path of the "zip" external files directory with no trailing separator; the names
     * from getZipName/getUnZipName start with "/" so plain concatenation forms a child path.
     */
    internal lateinit var saveDir: String
    private var lastX = 0.0f
    private var lastY = 0.0f
    internal val isHD = true
    /**
     * Measured size of tv_cover, read once on the first EventPointNew after it has a non-zero
     * width and then reused to centre it.
     */
    var tvWidth: Int = 0
    var tvHeight: Int = 0
    private var angle = 0.0f
    /**
     * Pixel value of 10dp, used as the padding around the selected item's overlay and as thumbnail
     * margins.
     */
    private var space = 0
    /**
     * Pixel size of a 75dp square background thumbnail.
     */
    private var caCheW = 0
    /**
     * Paths of added backgrounds; each thumbnail's tag is its index into this list.
     */
    private lateinit var cacheBg: MutableList<String>
    /**
     * Path of the person image; createFileWithByte replaces it with the newly written file.
     */
    private lateinit var localPerson: String
    private lateinit var tabLayout: TabLayout
    private lateinit var viewPager: ViewPager
    private var bgPath: String? = null
    private var isFristLoad = true
    /**
     * Runs on the main looper and ignores msg.what. The first message resets to the empty
     * background and adds the person with addMView(..., true); every later message only swaps the
     * person image in place.
     */
    private val handler =
        Handler(Looper.getMainLooper(),
            Handler.Callback { msg ->
                if (isFristLoad) {
                    isFristLoad = false
                    isBG = false
                    iv_bg.visibility = View.VISIBLE;
                    iv_bg.setImageResource(R.drawable.icon_empty_bg)
                    fl_content.addMView(localPerson, true)
                } else {
                    fl_content.replacePerson(localPerson)
                }
                true
            })

    override fun initView(): View {
        // Only inflates here; the view fields are taken from binding in initData, which runs
        // afterwards.
        binding = MeijActivityZipReplaceBackgroupBinding.inflate(layoutInflater)
        return binding.root;
    }

    override fun initData() {
        setTitle("人像抠图")
        setRightVisible(View.VISIBLE)
        // Registered before any event can matter and unregistered in onDestroy; the @Subscribe
        // methods below receive EventZip and EventPointNew on the main thread.
        EventBus.getDefault().register(this)
        fl_content = binding.flContent
        iv_bg = binding.ivBg
        rl_cover = binding.rlCover
        viewPager = binding.viewPager
        tabLayout = binding.tabLayout
        tv_cover = binding.tvCover

        ll_image = binding.llImage
        ll_bottom = binding.llBottom
        // init() must come after the binding fields above are assigned, because it reads all of
        // them.
        init()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun init() {
        // The "path" extra is required; a missing extra throws here.
        localPerson = intent.getStringExtra("path")!!
        saveDir = ImageUtils.getExternalFilesDirEx(this, "zip").absolutePath
        space = ScreenUtils.dp2px(10f)
        caCheW = ScreenUtils.dp2px(75f)
        cacheBg = ArrayList()
        isBG = false
        iv_bg.visibility = View.VISIBLE;
        iv_bg.setImageResource(R.drawable.icon_empty_bg)
        rl_cover.visibility = View.GONE
        tv_cover.visibility = View.INVISIBLE
        // First placement of the person passes false, whereas the empty-background button and the
        // first handler message pass true.
        fl_content.addMView(localPerson, false)
        addAnim()
        // The header's right button and a double tap on the content both call fl_content.sure().
        setRightOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                fl_content.sure()
            }
        })
        binding.ivAblumAdd.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
            }
        })
        binding.ivEmpty.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                isBG = false
                iv_bg.visibility = View.VISIBLE;
                iv_bg.setImageResource(R.drawable.icon_empty_bg);
                fl_content.addMView(localPerson, true)
            }
        })
        fl_content.setDoubleTapListener({
            fl_content.sure()
        })
        // The overlay's children are addressed by index: child 1 deletes the selected item, child
        // 2 adds one, child 3 is the drag handle for scaling and rotating.
        rl_cover.getChildAt(1).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                fl_content.deleteImage()
                rl_cover.visibility = View.GONE
            }
        })
        rl_cover.getChildAt(2).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                fl_content.addImage()
            }
        })
        // Always returns true so the handle keeps receiving MOVE and UP events after DOWN.
        rl_cover.getChildAt(3).setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent): Boolean {
                Log.i("MyTAG", "-------------onTouch:" + event.action)
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        lastX = event.rawX
                        lastY = event.rawY
                    }
                    // The larger of the horizontal and vertical drag distances is used as the
                    // scale amount; for dx=12 and dy=-5, d is 12.
                    MotionEvent.ACTION_MOVE -> {
                        var dx = event.rawX - lastX
                        var dy = event.rawY - lastY
                        val d: Float
                        if (Math.abs(dx) > Math.abs(dy)) {
                            d = dx
                        } else {
                            d = dy;
                        }
                        Log.i("MyTAG", "-------d:" + d)
                        var width = rl_cover.width
                        var height = rl_cover.height
                        // The overlay's centre is rebuilt in screen coordinates from the parent's
                        // on-screen position plus the overlay's left/top and half its size, so it
                        // matches the raw touch coordinates passed to ImageUtils.rotation.
                        val loc = IntArray(2)
                        (rl_cover.parent as View).getLocationOnScreen(loc)
                        var centerP =
                            PointF(loc[0] + rl_cover.left + width / 2.0f, loc[1] + rl_cover.top + height / 2.0f)
                        var x = ImageUtils.rotation(
                            centerP,
                            PointF(lastX, lastY),
                            PointF(event.rawX, event.rawY)
                        )
                        fl_content.scaleAngle(d, x)
                        // Storing the current point makes each MOVE apply only the change since
                        // the previous event.
                        lastX = event.rawX
                        lastY = event.rawY
                    }
                    MotionEvent.ACTION_UP -> {
                        lastX = 0.0f
                        lastY = 0.0f
                    }
                }
                return true
            }

        })
        // Runs after all listeners are in place; it shows the loading dialog until the background
        // thread's result is handled.
        koutu(localPerson)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        // Listeners are removed before cancel() because cancelling a ValueAnimator also reports
        // onAnimationEnd, which would otherwise call tab() and start a request while the activity
        // is being destroyed.
        bottomAnimator?.removeAllListeners()
        bottomAnimator?.removeAllUpdateListeners()
        bottomAnimator?.cancel()
        bottomAnimator = null
        super.onDestroy()
    }

    /**
     * Fetches the given URL asynchronously; on HTTP 200 the whole body is read into memory and
     * written to a file by createFileWithByte, otherwise a failure toast is shown.
     */
    internal fun download(path: String) {
        val okhttp = OkHttpClient()
        val request =
            Request.Builder()
                .url(path)
                .build()
        okhttp.newCall(request)
            .enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    LoadingDialog.cancelLoading()
                    onToast("抠图模型加载失败:请退出重进")
                }

                // Runs on a background thread. The loading dialog is cancelled here and in
                // onFailure.
                override fun onResponse(call: Call, response: Response) {
                    LoadingDialog.cancelLoading()
                    if (response.code == 200) {
                        val bytes = response.body!!.bytes()
                        createFileWithByte(bytes)
                    } else {
                        response.close()
                        onToast("抠图模型加载失败:请退出重进")
                    }
                }
            })
    }

    /**
     * Writes the bytes to a new timestamp-named .png in cacheDir, points localPerson at it and
     * sends message 11 so the main-looper handler shows it. Any exception instead shows a
     * save-failure toast and leaves localPerson unchanged.
     */
    internal fun createFileWithByte(bytes: ByteArray) {
        val s = cacheDir.toString() + File.separator + "dashi"
        val file = File(s)
        if (!file.exists()) file.mkdirs()
        // The millisecond timestamp makes the name unique per call; the delete below only matters
        // if two writes land in the same millisecond.
        val scoreFile = File(cacheDir, System.currentTimeMillis().toString() + ".png")
        var fos: FileOutputStream? = null
        var bos: BufferedOutputStream? = null
        try {
            if (scoreFile.exists()) {
                scoreFile.delete()
            }
            scoreFile.createNewFile()
            fos = FileOutputStream(scoreFile)
            bos = BufferedOutputStream(fos)
            bos.write(bytes)
            bos.flush()
            // localPerson is updated before the message is sent, so the handler always reads the
            // new path.
            localPerson = scoreFile.absolutePath
            handler.sendEmptyMessage(11)
        } catch (e: Exception) {
            e.printStackTrace()
            onToast("保存抠图结果失败")
        } finally {
            try {
                fos?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            try {
                bos?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Posts an empty form to the type-list endpoint; on a response whose code field is "0" the
     * list is given to initPager on the UI thread, because OkHttp callbacks run on a background
     * thread.
     */
    private fun tab() {
        val httpClient = OkHttpClient()
        val body: RequestBody = FormBody.Builder()
            .build()
        val request = Request.Builder()
            .url(MeijConfig.BASE_URL + "app/bgimg/u/typeList")
            .post(body)
            .build()
        httpClient.newCall(request)
            .enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    onToast("加载Tab类型失败")
                }

                override fun onResponse(call: Call, response: Response) {
                    val string_data = response.body!!.string()
                    Log.i("MyTAG", "------------------------TAB:$string_data")
                    val entity = GsonUtils.fromJson(string_data, TemplateTypeEntity::class.java)
                    if (entity.code.equals("0")) {
                        runOnUiThread { initPager(entity.data) }
                    } else {
                        onToast("解析数据")
                    }
                }
            })
    }

    /**
     * Links pager and tabs both ways: page swipes update the tab strip and tab clicks scroll the
     * pager. Each page is a fragment created with that type's id and -1; titles come from the same
     * list, so its order sets the tab order.
     */
    internal fun initPager(list: List<TemplateType>) {
        viewPager.addOnPageChangeListener(
            TabLayout.TabLayoutOnPageChangeListener(
                tabLayout
            )
        )
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                viewPager.setCurrentItem(tab.position, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        // FragmentStatePagerAdapter may destroy off-screen fragments and recreate them through
        // getItem, so getItem must not rely on earlier instances.
        viewPager.setAdapter(object : FragmentStatePagerAdapter(supportFragmentManager) {
            override fun getItem(position: Int): Fragment {
                val type = list.get(position).id
                return ZipReplaceBackgroupFragment.newInstance(type, -1)
            }

            override fun getCount(): Int {
                return list.size
            }

            override fun getPageTitle(position: Int): CharSequence? {
                return list.get(position).title
            }
        })
        tabLayout.setIndicatorWidth(ScreenUtils.dp2px(15f))
        tabLayout.setupWithViewPager(viewPager)
        viewPager.setCurrentItem(0)
    }

    /**
     * On Android Q and later an entry is inserted into external images and the bitmap is
     * compressed into its stream at quality 100; earlier versions use insertImage with a fixed
     * title and description.
     */
    internal fun savePhoto(bitmap: Bitmap) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val values = ContentValues()
            val uri =
                contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            contentResolver.openOutputStream(uri!!).use { fos ->
                if (bitmap.compress(if (isBG) Bitmap.CompressFormat.JPEG else Bitmap.CompressFormat.PNG, 100, fos)) {
                    Log.i("MyTAG", "------------------save:success")
                } else {
                    Log.i("MyTAG", "------------------save:fail")
                }
            }
        } else {
            MediaStore.Images.Media.insertImage(contentResolver, bitmap, "相册", "图片保存在相册")
            Log.i("MyTAG", "------------------save:success1")
        }
        // The bitmap is recycled on every path, so callers must not use it after this call.
        bitmap.recycle()
    }

    /**
     * Touches that no child view consumes reach the activity; a DOWN there hides the selection
     * overlay and its label.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action === MotionEvent.ACTION_DOWN) {
            rl_cover.visibility = View.GONE
            tv_cover.visibility = View.INVISIBLE
        }
        return super.onTouchEvent(event)
    }

    /**
     * Adds a square thumbnail for bgPath to ll_image; clicking it passes that path as a
     * one-element array with the person path to fl_content.addMView.
     */
    internal fun addCacheBg(bgPath: String) {
        val imageView = ImageView(this)
        imageView.scaleType = ImageView.ScaleType.FIT_XY
        val params = LinearLayout.LayoutParams(caCheW, caCheW)
        // Half-space side margins give adjacent thumbnails a full space between them.
        params.leftMargin = space / 2
        params.rightMargin = space / 2
        params.topMargin = space
        params.bottomMargin = space
        imageView.layoutParams = params
        Glide.with(this).load(bgPath)
            .override(caCheW, caCheW)
            .into(imageView)
        // The tag is read before the path is appended, so it equals the path's index: the first
        // thumbnail gets tag 0 and its path lands at cacheBg[0].
        imageView.tag = cacheBg.size
        imageView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                fl_content.addMView(arrayOf(cacheBg.get((v!!.tag as Int))), localPerson)
            }
        })
        ll_image.addView(imageView)
        cacheBg.add(bgPath)
    }

    /**
     * Shows the loading dialog and starts a new thread with KoutuRunnable for the given path, so
     * the main thread is not blocked.
     */
    internal fun koutu(path: String) {
        LoadingDialog.showLoading(this)
        Thread(KoutuRunnable(this,path)).start()
    }

    private var bottomAnimator: ValueAnimator? = null

    /**
     * Grows ll_bottom's height from 0 to 260dp over 5000 ms by setting its layout height on each
     * frame; the tab list is requested only when the animation ends.
     */
    private fun addAnim() {
        val animator = ValueAnimator.ofInt(0, ScreenUtils.dp2px(260f))
        animator.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(animation: ValueAnimator) {
                val value = animation.animatedValue as Int
                ll_bottom.getLayoutParams().height = value
                ll_bottom.requestLayout()
            }
        })
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                tab()
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        animator.setDuration(5000)
        bottomAnimator = animator
        animator.start()
    }

    /**
     * Reuses a template when both the downloaded zip and its unzipped folder already exist:
     * template.json in that folder is parsed and loaded and the dialog is closed here. Otherwise
     * DownloadUtil downloads into saveDir and DownloadZipListener is given the same URL.
     */
    private fun downloadZip(zipUrl: String) {
        LoadingDialog.showLoading(this)
        saveDir = ImageUtils.getExternalFilesDirEx(this, "zip").absolutePath
        // For a URL ending in "/b.zip" these paths are saveDir + "/b.zip" and saveDir + "/b".
        val sss1 = StringBuilder().append(saveDir).append(getZipName(zipUrl)).toString()
        val s1 = StringBuilder().append(saveDir).append(getUnZipName(zipUrl)).toString()
        if (File(sss1).exists() && File(s1).exists()) {
            val stringJson = FileUtils.readTxtFile(File("$s1/template.json"))
            val data = BackgroupTemplate.parse(stringJson)
            load(data, zipUrl)
            LoadingDialog.cancelLoading()
        } else {
            DownloadUtil.get().download(
                zipUrl, saveDir, DownloadZipListener(
                    this@MeijZipReplaceBackgroupActivity, zipUrl
                )
            )
        }
    }

    /**
     * Overrides Context.deleteFile to take a full path: null or empty input returns false, and
     * only an existing regular file is deleted; directories are left alone and return false.
     */
    override fun deleteFile(filePath: String?): Boolean {
        if (TextUtils.isEmpty(filePath)) return false
        val s = File(filePath)
        return if (s.isFile && s.exists()) {
            s.delete()
        } else false
    }

    internal fun getDownloadPath(url: String): String {
        return ImageUtils.getExternalFilesDirEx(this, "zip").absolutePath + File.separator + getZipName(
            url
        )
    }

    /**
     * Returns the URL tail including the leading "/", e.g. "/b.zip" for ".../a/b.zip"; the URL
     * must contain "/" or substring(-1) throws.
     */
    private fun getZipName(url: String): String {
        val index = url.lastIndexOf("/")
        return url.substring(index)
    }

    /**
     * Strips the extension from the tail, e.g. "/b.zip" gives "/b"; the tail must contain "." or
     * substring(0, -1) throws.
     */
    internal fun getUnZipName(url: String): String {
        val index = url.lastIndexOf("/")
        val subpath = url.substring(index)
        val index2 = subpath.lastIndexOf(".")
        return subpath.substring(0, index2)
    }

    /**
     * Posts to the UI thread so it can be called from a download callback; the template folder is
     * resolved from the current saveDir and the zip URL.
     */
    internal fun load(mList: Array<TemplateEntity?>, zipUrl: String) {
        runOnUiThread(object : Runnable {
            override fun run() {
                val folder = saveDir + getUnZipName(zipUrl)
                fl_content.addMView(mList, folder, localPerson)
            }
        })
    }

    /**
     * Switching to a zip template hides the plain background image and marks isBG before the
     * download or cache lookup starts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMessage(event: EventZip) {
        val url = event.url
        iv_bg.visibility = View.GONE
        isBG = true
        downloadZip(url)
    }

    /**
     * A width of -1 hides only the label. Otherwise flag -1 hides the overlay, flag 0 shows the
     * overlay without label or add button, and flag 1 shows both, rotated by event.angle.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMessageCover(event: EventPointNew) {
        var x = event.x
        var y = event.y
        var width = event.width
        var height = event.height
        // tv_cover is set GONE here while other paths set it INVISIBLE; a GONE view is not laid
        // out.
        if (event.width == -1) {
            tv_cover.visibility = View.GONE
        } else {
            if (tv_cover.visibility != View.VISIBLE) {
                tv_cover.visibility = View.VISIBLE
            }
            // The size is read only until a non-zero width is seen; before tv_cover is laid out
            // its width is 0, so the check repeats on later events.
            if (tvWidth <= 0) {
                tvWidth = tv_cover.width
                tvHeight = tv_cover.height
            }
            when (event.flag) {
                -1 -> {
                    rl_cover.visibility = View.GONE
                    tv_cover.visibility = View.INVISIBLE
                }
                0 -> {
                    rl_cover.visibility = View.VISIBLE
                    tv_cover.visibility = View.INVISIBLE
                    rl_cover.getChildAt(2).visibility = View.INVISIBLE
                    // The overlay is the item's box grown by space on every side: with x=50, y=80,
                    // a 200x100 item and space=30, it is 260x160 at margins (20, 50).
                    val params = FrameLayout.LayoutParams(
                        (width + space * 2),
                        (height + space * 2)
                    )
                    params.leftMargin = x - space
                    params.topMargin = y - space
                    params.width = width + space * 2
                    params.height = height + space * 2
                    rl_cover.setLayoutParams(params)
                }
                1 -> {
                    rl_cover.visibility = View.VISIBLE
                    tv_cover.visibility = View.VISIBLE
                    rl_cover.getChildAt(2).visibility = View.VISIBLE
                    // The delete control appears only when the event allows deletion.
                    rl_cover.getChildAt(1).visibility =
                        if (event.delete) View.VISIBLE else View.INVISIBLE
                    val params = FrameLayout.LayoutParams(
                        (width + space * 2),
                        (height + space * 2)
                    )
                    params.leftMargin = x - space
                    params.topMargin = y - space
                    params.width = width + space * 2
                    params.height = height + space * 2
                    rl_cover.setLayoutParams(params)
                    // The label is centred horizontally over the item and its centre sits 2*space
                    // above the item's top; with the numbers above it is centred at x=150, y=20.
                    val params2 = tv_cover.getLayoutParams() as FrameLayout.LayoutParams
                    params2.leftMargin = x + width / 2 - tvWidth / 2
                    params2.topMargin = y - space * 2 - tvHeight / 2
                    tv_cover.setLayoutParams(params2)
                    // The pivot is the overlay's centre, so the rotation turns it about the item's
                    // centre instead of its top-left corner.
                    rl_cover.setPivotY(params.height / 2.0f)
                    rl_cover.setPivotX(params.width / 2.0f)
                    rl_cover.setRotation(event.angle)
                }
            }
        }
    }

    /**
     * Safe to call from OkHttp or worker threads because the toast is always posted to the UI
     * thread.
     */
    internal fun onToast(msg: String) {
        runOnUiThread(object : Runnable {
            override fun run() {
                Toast.makeText(this@MeijZipReplaceBackgroupActivity, msg, Toast.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * Back never finishes directly; the activity closes only when the confirmation dialog's
     * confirm action runs.
     */
    override fun onBackPressed() {
        onQuitAlert()
    }

    private fun onQuitAlert() {
        OptionsDialog.create(this, "退出", "确定放弃当前操作?", true, true, object : PopupDialogListener {
            override fun onDialogSure() {
                finish()
            }

            override fun onDialogCancel() {

            }

        }).show()
    }
}
