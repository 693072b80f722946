/*
 * Runs a background-cutout editor that puts a person image onto downloadable template backgrounds
 * inside a TemplateFrameLayout, loaded from a serialized template, a local path or a gallery pick.
 * A tab list of template types is fetched by POST and fed into a ViewPager of
 * TemplateSelectFragment pages, and those pages answer through EventBus with EventTemplate, which
 * triggers downloads or a background reset. Downloads finish on worker threads and share count,
 * downloadFailed and mList, so load decrements under the activity lock and only the last finished
 * file hands the paths to addMView on the UI thread. EventPointNew events move, size and rotate
 * the rl_cover handle frame and the tv_cover label over the selected item, and dragging the
 * frame's fourth child scales and rotates the content.
 */
package com.evletor.sdk.meij

import android.animation.ObjectAnimator
import android.graphics.Bitmap
import android.graphics.PointF
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.content.ContentValues
import android.text.TextUtils
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager

import com.google.gson.Gson
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.evletor.sdk.R
import com.evletor.sdk.base.MeijBaseHeadActivity
import com.evletor.sdk.base.MeijConfig
import com.evletor.sdk.databinding.MeijActivityTemplateMakeBinding
import com.evletor.sdk.entity.TemplateModel
import com.evletor.sdk.entity.TemplateType
import com.evletor.sdk.entity.TemplateTypeData
import com.evletor.sdk.event.EventPointNew
import com.evletor.sdk.event.EventTemplate
import com.evletor.sdk.fragment.TemplateSelectFragment
import com.evletor.sdk.util.ImageUtils
import com.evletor.sdk.util.LoadingDialog
import com.evletor.sdk.util.OptionsDialog
import com.evletor.sdk.util.PictureGlideEngine
import com.evletor.sdk.util.PopupDialogListener
import com.evletor.sdk.util.ScreenUtils
import com.evletor.sdk.widget.TemplateFrameLayout
import com.evletor.sdk.widget.tab.TabLayout
import com.zenrolin.jianying.download.DownloadUtil

import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import kotlin.math.abs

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

/**
 * Screen logic is split between initView, which only inflates the binding, and initData, which the
 * base class is expected to call later; all lateinit views are bound there before init runs.
 */
class MeijTemplateMakeActivity : MeijBaseHeadActivity() {

    /**
     * Path of the person image: read from the "local" extra, overwritten by createFileWithByte,
     * and passed to addMView together with the template files.
     */
    private var localPerson: String? = null
    /**
     * Chooses the format in savePhoto: JPEG while a template background is shown, PNG after the
     * empty-background option cleared it.
     */
    private var isBG = true

    /**
     * Item index preselected only inside the tab at typePos; every other tab gets -1.
     */
    private var mPosition = 0
    private var typePos = 0
    private lateinit var saveDir: String
    /**
     * Padding in pixels drawn around the selected item by rl_cover, set from 10dp in init.
     */
    private var space = 0
    /**
     * Size of tv_cover cached the first time it becomes visible, because a view's width and height
     * read 0 before its first layout.
     */
    var tvWidth = 0
    var tvHeight = 0
    private val isHD: Boolean = true

    private lateinit var fl_content: TemplateFrameLayout
    private lateinit var iv_bg: ImageView
    private lateinit var rl_cover: RelativeLayout
    private lateinit var tv_cover: TextView

    private lateinit var viewPager: ViewPager
    private lateinit var tabLayout: TabLayout

    private lateinit var binding: MeijActivityTemplateMakeBinding

    override fun initView(): View {
        // FLAG_SECURE blocks screenshots and screen recording of this window and hides its content
        // in the recent-apps preview.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        binding = MeijActivityTemplateMakeBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initData() {
        setTitle("抠图换背景")
        // Registration is paired with the unregister in onDestroy; the two @Subscribe methods
        // receive events only between these calls.
        EventBus.getDefault().register(this)
        setRightVisible(View.VISIBLE)
        fl_content = binding.flContent
        iv_bg = binding.ivBg
        rl_cover = binding.rlCover
        viewPager = binding.viewPager
        tabLayout = binding.tabLayout
        tv_cover = binding.tvCover
        init()
    }

    /**
     * Reads the intent extras, wires the listeners and starts either a template download or a
     * local-only layout; the tab request starts before that choice, so it runs whichever branch is
     * taken.
     */
    private fun init() {
        localPerson = intent.getStringExtra("local")
        typePos = intent.getIntExtra("typePos", 0)
        mPosition = intent.getIntExtra("position", 0)
        space = ScreenUtils.dp2px(10f)

        setRightOnClickListener {
            fl_content.save()
        }
        // Double tap animates the content's rotation back to 0 over 300 ms around its centre,
        // leaving scale and position untouched.
        fl_content.setDoubleTapListener {
            fl_content.pivotX = fl_content.width / 2f
            fl_content.pivotY = fl_content.height / 2f
            val animator = ObjectAnimator.ofFloat(fl_content, View.ROTATION, fl_content.rotation, 0f)
            animator.duration = 300
            animator.start()
        }

        // Every downloaded template file goes to this folder, and downloadImage looks for cached
        // copies here before downloading anything.
        saveDir = ImageUtils.getExternalFilesDirEx(this, "katu").absolutePath
        tab()
        // A template in the "data" extra wins over the local path; with no template and no local
        // path, nothing is added to the frame.
        val templateModel = intent.getSerializableExtra("data") as TemplateModel?
        if (templateModel != null) {
            iv_bg.visibility = View.GONE
            downloadImage(templateModel.file!!, templateModel.fileFront)
        } else {
            val person = localPerson
            if (person != null) {
                iv_bg.visibility = View.VISIBLE
                iv_bg.setImageResource(R.drawable.meij_icon_no_template_bg)
                fl_content.addMView(person)
            }
        }

        // Children of rl_cover are addressed by index: 1 deletes the selected image and hides the
        // frame, 2 adds an image, 3 is the drag handle for scale and rotation.
        rl_cover.getChildAt(1).setOnClickListener {
            fl_content.deleteImage()
            rl_cover.visibility = View.GONE
        }
        rl_cover.getChildAt(2).setOnClickListener {
            fl_content.addImage()
        }
        // Returning true consumes the whole gesture, so this handle receives the MOVE and UP
        // events after DOWN.
        rl_cover.getChildAt(3).setOnTouchListener { _, event ->
            Log.i("MyTAG", "-------------onTouch:" + event.action)
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    lastY = event.rawY
                    lastX = event.rawX
                }

                MotionEvent.ACTION_MOVE -> {
                    // The step used for scaling is whichever axis moved further: dx = 5 and dy =
                    // -12 give |5| <= |12|, so d = -12.
                    var d: Float = event.rawX - lastX
                    val d2 = event.rawY - lastY
                    if (abs(d) <= abs(d2)) {
                        d = d2
                    }
                    Log.i("MyTAG", "-------d:$d")
                    val w = rl_cover.width
                    val h = rl_cover.height
                    val loc = IntArray(2)
                    (rl_cover.parent as View).getLocationOnScreen(loc)
                    // Centre of rl_cover in screen coordinates, built from its parent's screen
                    // position plus its own left and top, to match the raw coordinates of the
                    // touch points.
                    val center = PointF(w / 2f + rl_cover.left + loc[0], h / 2f + rl_cover.top + loc[1])
                    val rotation = ImageUtils.rotation(center, PointF(lastX, lastY), PointF(event.rawX, event.rawY))
                    fl_content.scaleAngle(d, rotation)
                    lastY = event.rawY
                    lastX = event.rawX
                }

                MotionEvent.ACTION_UP -> {
                    // Both last positions are reset to 0 when the finger lifts; the next DOWN sets
                    // them again before any MOVE uses them.
                    lastX = 0f
                    lastY = lastX
                }
                else -> {
                }
            }
            true
        }
    }

    protected override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Fetches a file with a fresh OkHttp client and stores its bytes through createFileWithByte;
     * onToast posts to the UI thread, so calling it from these callbacks is allowed.
     */
    internal fun download(path: String) {
        OkHttpClient().newCall(Request.Builder().url(path).build())
                .enqueue(object : Callback {
                    override fun onFailure(call: Call, e: IOException) {
                        onToast("下载失败")
                    }

                    @Throws(IOException::class)
                    override fun onResponse(call: Call, response: Response) {
                        val body = response.body
                        try {
                            createFileWithByte(body!!.bytes())
                        } catch (e: Exception) {
                            e.printStackTrace()
                            onToast("下载失败")
                        }
                    }
                })
    }

    /**
     * Writes the bytes to a new PNG in cacheDir named by the current time in milliseconds, records
     * its path in localPerson and signals the handler to swap the person image on the main thread.
     */
    internal fun createFileWithByte(bytes: ByteArray) {
        val dash = cacheDir.toString() + File.separator + "dashi"
        val file1 = File(dash)
        if (!file1.exists()) {
            file1.mkdirs()
        }
        val file = File(cacheDir, System.currentTimeMillis().toString() + ".png")
        var fos: FileOutputStream? = null
        var bos: BufferedOutputStream? = null
        try {
            if (file.exists()) {
                file.delete()
            }
            file.createNewFile()
            fos = FileOutputStream(file)
            bos = BufferedOutputStream(fos)
            bos.write(bytes)
            bos.flush()
            localPerson = file.absolutePath
            // The message number is not read: the handler callback replaces the person for any
            // message it receives.
            handler.sendEmptyMessage(11)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            if (fos != null) {
                try {
                    fos.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }

            }
            if (bos != null) {
                try {
                    bos.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }
    }

    /**
     * Runs on the main looper, so replacePerson touches the view on the UI thread even though
     * createFileWithByte runs on an OkHttp worker.
     */
    private val handler = Handler(Looper.getMainLooper(), Handler.Callback {
        fl_content.replacePerson(this.localPerson)
        true
    })

    /**
     * Posts an empty form to the template-type list endpoint; on success initPager builds the
     * tabs, otherwise the server message or the parse error is shown as a toast.
     */
    private fun tab(){
        val client = OkHttpClient()
        val body: RequestBody = FormBody.Builder().build()
        val request = Request.Builder()
            .post(body)
            .url(MeijConfig.BASE_URL+"app/bgimg/u/matTypeList")
            .build()

        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                onToast("加载失败")
            }

            override fun onResponse(call: Call, response: Response) {
                // Parsing runs on OkHttp's thread, and every UI change is posted with
                // runOnUiThread. onFailure only shows a message, so no tabs appear.
                val responseStr = response.body!!.string()
                try {
                    val gson = Gson()
                    val typeData: TemplateTypeData = gson.fromJson(responseStr, TemplateTypeData::class.java)
                    if (typeData.getSuccess()){
                        runOnUiThread {
                            initPager(typeData.data)
                        }
                    }else{
                        runOnUiThread {
                            onToast(typeData.message)
                        }
                    }
                } catch (e: java.lang.Exception) {
                    println(e.message)
                    runOnUiThread {
                        onToast(e.message!!)
                    }
                }
            }
        })
    }

    /**
     * Links the pager and the tab bar both ways: page swipes move the tab indicator, and tab taps
     * scroll the pager with animation.
     */
    internal fun initPager(templatetypeList:List<TemplateType>){
        viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabLayout))
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab) {
                viewPager.setCurrentItem(tab.position, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {

            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }
        })
        viewPager.adapter = object : FragmentStatePagerAdapter(
            supportFragmentManager
        ) {
            override fun getCount(): Int {
                return templatetypeList.size
            }

            // Pages are rebuilt by the state adapter when needed, so the template index must come
            // from the factory arguments and not from fields of an old fragment.
            override fun getItem(i: Int): Fragment {
                return if (typePos == i) {
                    TemplateSelectFragment.newInstance(templatetypeList[i].id, mPosition)
                } else {
                    TemplateSelectFragment.newInstance(templatetypeList[i].id, -1)
                }
            }

            override fun getPageTitle(position: Int): String {
                return templatetypeList[position].title
            }
        }
        tabLayout.setIndicatorWidth(ScreenUtils.dp2px(15f))
        tabLayout.setupWithViewPager(viewPager)
        // Opens the tab given by the typePos extra; the default 0 is the first tab.
        viewPager.currentItem = typePos
    }

    /**
     * Files still pending in the current download batch, decremented by load(true).
     */
    private var count = 0
    private var downloadFailed = false
    private lateinit var mList: Array<String?>

    /**
     * Loads the main file and optional front file into the frame, using cached copies in saveDir
     * when all the needed files exist and downloading otherwise.
     */
    private fun downloadImage(fileUrl: String, frontUrl: String?) {
        LoadingDialog.showLoading(this)
        downloadFailed = false
        val path = this.saveDir + this.getName(fileUrl)
        // The main file and any front file are checked on disk. When they exist, no download or
        // count bookkeeping happens.
        if (File(path).exists() && (frontUrl == null || File(this.saveDir + this.getName(frontUrl)).exists())) {
            // Cached case: mList holds the main path at 0 and the front path at 1, and load(false)
            // adds them at once on the calling thread.
            if (frontUrl != null) {
                count = 2
                mList = arrayOf(path, this.saveDir + this.getName(frontUrl))
            } else {
                count = 1
                mList = arrayOf(path)
            }
            this.load(false)
        } else {
            // With a front file the batch needs two successes before addMView runs; without one,
            // one success is enough.
            if (frontUrl != null) {
                count = 2
                mList = arrayOfNulls(2)
                // The front download stores the path reported by the listener, while the main
                // download below builds its own path with getDownloadPath.
                DownloadUtil.get().download(frontUrl, saveDir, object : DownloadUtil.OnDownloadListener {
                    override fun onDownloadSuccess(path: String) {
                        mList[1] = path
                        load(true)
                    }

                    override fun onDownloading(progress: Int) {
                    }

                    override fun onDownloadFailed() {
                        synchronized(this@MeijTemplateMakeActivity) {
                            downloadFailed = true
                            runOnUiThread { LoadingDialog.cancelLoading() }
                        }
                        onToast("下载失败")
                    }
                })
            } else {
                count = 1
                mList = arrayOfNulls(1)
            }
            // Both downloads can run at the same time; the count and the failure flag are changed
            // only inside blocks locked on the activity.
            DownloadUtil.get().download(fileUrl, saveDir, object : DownloadUtil.OnDownloadListener {
                override fun onDownloadSuccess(path: String) {
                    mList[0] = getDownloadPath(fileUrl)
                    load(true)
                }

                override fun onDownloading(progress: Int) {
                }

                override fun onDownloadFailed() {
                    synchronized(this@MeijTemplateMakeActivity) {
                        downloadFailed = true
                        runOnUiThread { LoadingDialog.cancelLoading() }
                    }
                    onToast("下载失败")
                }
            })
        }
    }

    /**
     * Returns false for a null or empty path and for anything that is not an existing regular
     * file; otherwise returns the result of File.delete.
     */
    override fun deleteFile(filePath: String?): Boolean {
        if (TextUtils.isEmpty(filePath)) {
            return false
        }
        val f = File(filePath)
        return if (f.isFile && f.exists()) {
            f.delete()
        } else false
    }

    /**
     * Joins saveDir, a separator and the last URL segment from getName.
     */
    internal fun getDownloadPath(url: String): String {
        return saveDir + File.separator + getName(url)
    }

    /**
     * Keeps the last URL segment with its leading slash, so "a/b/c.png" gives "/c.png"; that
     * leading slash is why downloadImage can join saveDir and the name directly.
     */
    private fun getName(url: String): String {
        val index = url.lastIndexOf("/")
        return url.substring(index)
    }

    /**
     * isDownload is true when a download callback calls in and false for cached files already on
     * disk.
     */
    internal fun load(isDownload: Boolean) {
        if (isDownload) {
            // downloads finish on worker threads; only the last one shows the result
            synchronized(this) {
                if (isDownload) {
                    count--
                }
                // Two-file example: the first success takes count from 2 to 1 and shows the wait
                // dialog unless a download already failed; the second takes it to 0 and adds both
                // files. After a failure the count stays above 0, so addMView is not reached for
                // that batch.
                if (count <= 0) {
                    runOnUiThread{
                        LoadingDialog.cancelLoading()
                        this.fl_content.addMView(mList, this.localPerson)
                    }
                } else if (!downloadFailed) {
                    runOnUiThread {
                        LoadingDialog.showWaitDialog("请稍后", false, false)
                    }
                }
            }
        } else {
            // Cached path: this runs on the caller's thread, which is the main thread when called
            // from init or the main-thread event handler.
            LoadingDialog.cancelLoading()
            this.fl_content.addMView(mList, this.localPerson)
        }
    }

    /**
     * From Android Q the bitmap is written through a new MediaStore entry; older versions use
     * insertImage, which also takes a title and description.
     */
    internal fun savePhoto(bitmap: Bitmap) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val contentValues = ContentValues()
            val uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues) as Uri
            contentResolver.openOutputStream(uri).use { outputstream ->
                if (bitmap.compress(if (isBG) Bitmap.CompressFormat.JPEG else Bitmap.CompressFormat.PNG, 100, outputstream)) {
                    Log.i("MyTAG", "------------------save:success")
                } else {
                    Log.i("MyTAG", "------------------save:fail")
                }
            }
        } else {
            MediaStore.Images.Media.insertImage(contentResolver, bitmap, "相册", "图片保存在相册")
            Log.i("MyTAG", "------------------save:success1")
        }
        // The bitmap is recycled after either branch, so callers must not draw or reuse it after
        // this call.
        bitmap.recycle()
    }

    private var lastX = 0f
    private var lastY = 0f
    private var angle:Float = 0f
    /**
     * Opens the gallery picker for one image and uses its real path as the new background of the
     * frame; cancelling or an empty result changes nothing.
     */
    private fun selectImg(){
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setMaxSelectNum(1)
            .isOriginalControl(false)
            .setImageEngine(PictureGlideEngine.createPictureGlideEngine())
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    if (result != null) {
                        if (result.isNotEmpty()){
                            val media = result[0]
                            val path = media.realPath
                            Log.i("MyTAG", "------------path:" + path)
                            fl_content.replaceBg(path)
                        }
                    }
                }
                override fun onCancel() {

                }
            })
    }

    /**
     * A touch that reaches the activity itself, meaning no child consumed it, deselects by hiding
     * the cover frame and making the label invisible.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN){
            rl_cover.visibility = View.GONE
            tv_cover.visibility = View.INVISIBLE
        }
        return super.onTouchEvent(event)
    }

    /**
     * Template choice from a page: a non-empty bgUrl downloads that template, id "-1" restores the
     * built-in empty background and removes the other images, and anything else opens the gallery
     * to pick a background.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMessage(event: EventTemplate) {
        if ("" != event.bgUrl) {
            iv_bg.visibility = View.GONE
            isBG = true
            downloadImage(event.bgUrl, event.frontUrl)
        } else if ("-1" == event.id) {
            iv_bg.visibility = View.VISIBLE
            iv_bg.setImageResource(R.drawable.meij_icon_no_template_bg)
            isBG = false
            fl_content.deleteOtherImage()
        } else {
            selectImg()
        }
    }

    /**
     * Safe to call from any thread, because the toast is always posted to the UI thread.
     */
    internal fun onToast(msg: String) {
        runOnUiThread{
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Places the selection overlay from an item's box (x, y, width, height, angle); width -1 hides
     * only the label, and flag -1 hides both the frame and the label.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMessageCover(event: EventPointNew) {
        val x = event.x
        val y = event.y
        val width = event.width
        val height = event.height
        if (event.width == -1) {
            tv_cover.visibility = View.GONE
            return
        }else{
            if (tv_cover.visibility != View.VISIBLE){
                tv_cover.visibility = View.VISIBLE
            }
            // The size is cached once, so later label text changes do not update tvWidth or
            // tvHeight.
            if(tvWidth <= 0){
                tvWidth = tv_cover.width
                tvHeight = tv_cover.height
            }
        }
        // Flag 0 shows the frame without the add button and label; flag 1 also shows both and
        // shows the delete button only when event.delete is set. Other flag values leave the
        // layout as it is.
        when (event.flag) {
            -1 -> {
                rl_cover.visibility = View.GONE
                tv_cover.visibility = View.INVISIBLE
                return
            }
            0 -> {
                rl_cover.visibility = View.VISIBLE
                tv_cover.visibility = View.INVISIBLE
                rl_cover.getChildAt(2).visibility = View.INVISIBLE
                // The frame is the item's box grown by space on every side: with space 30, a box
                // at x 200 and 100 wide gives a frame at left margin 170 that is 160 wide.
                val params = FrameLayout.LayoutParams(space * 2 + width, space * 2 + height)
                params.leftMargin = x - space
                params.topMargin = y - space
                params.width = width + space * 2
                params.height = height + space * 2
                rl_cover.layoutParams = params
            }
            1 -> {
                rl_cover.visibility = View.VISIBLE
                tv_cover.visibility = View.VISIBLE
                rl_cover.getChildAt(2).visibility = View.VISIBLE

                rl_cover.getChildAt(1).visibility = if (event.delete) View.VISIBLE else View.INVISIBLE

                val paramsCover = FrameLayout.LayoutParams(space * 2 + width, space * 2 + height)
                paramsCover.leftMargin = x - space
                paramsCover.topMargin = y - space
                paramsCover.width = space * 2 + width
                paramsCover.height = height + space * 2
                rl_cover.layoutParams = paramsCover

                val paramsTv = tv_cover.layoutParams as FrameLayout.LayoutParams
                // The label is centred over the item and sits above the frame: with x 200, width
                // 100 and tvWidth 80 its left margin is 200 + 50 - 40 = 210.
                paramsTv.leftMargin = x + width / 2 - tvWidth / 2
                paramsTv.topMargin = y - space * 2 - tvHeight / 2
                tv_cover.layoutParams = paramsTv

                // The pivot is the new frame's centre: rl_cover.width and height still hold the
                // previous layout's size here, and the params set above only apply on the next pass.
                rl_cover.pivotY = paramsCover.height / 2f
                rl_cover.pivotX = paramsCover.width / 2f
                rl_cover.rotation = event.angle
            }
        }
    }

    /**
     * Back does not close the screen directly; it asks for confirmation, and only the confirm
     * button calls finish.
     */
    override fun onBackPressed() {
        onQuitAlert()
    }

    private fun onQuitAlert() {
        val puppyDialog = OptionsDialog.create(
            this,
            "退出",
            "确定放弃当前操作?",
            true,
            true,
            object : PopupDialogListener {
                override fun onDialogSure() {
                    finish()
                }

                override fun onDialogCancel() {}
            })
        puppyDialog.show()
    }
}
