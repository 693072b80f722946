/*
 * Lets the user place a person image on a background template and save the result. On start, init
 * reads the intent extras, requests the background category list that fills the tabs and pager,
 * and either downloads and unzips the template archive or shows a placeholder background with the
 * local person image. EventBus messages switch the template (EventZip) or move an overlay frame
 * around the selected element (EventPointNew). The frame's children delete, add, or rotate and
 * scale that element through fl_content, and the header's right button renders fl_content to a
 * bitmap and writes it to the media store. init registers with EventBus and onDestroy unregisters.
 */
package com.evletor.sdk.meij

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.PointF
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager

import com.alibaba.fastjson.JSON
import com.evletor.sdk.R
import com.evletor.sdk.base.MeijBaseHeadActivity
import com.evletor.sdk.base.MeijConfig
import com.evletor.sdk.databinding.MeijActivityZipTemplateMakeBinding
import com.evletor.sdk.entity.BackgroupSort
import com.evletor.sdk.entity.TemplateEntity
import com.evletor.sdk.event.EventPointNew
import com.evletor.sdk.event.EventZip
import com.evletor.sdk.fragment.BackgroupSelectFragment
import com.evletor.sdk.util.BackgroupTemplate
import com.evletor.sdk.util.FileUtils
import com.evletor.sdk.util.ImageUtils
import com.evletor.sdk.util.LoadingDialog
import com.evletor.sdk.util.ToastUtils
import com.evletor.sdk.util.OptionsDialog
import com.evletor.sdk.util.PopupDialogListener
import com.evletor.sdk.util.ScreenUtils
import com.evletor.sdk.widget.BackgroupFrameLayout
import com.evletor.sdk.widget.tab.TabLayout
import com.zenrolin.jianying.download.DownloadUtil

import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import kotlin.math.abs

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ZipTemplateMakeActivity : MeijBaseHeadActivity() {

    /**
     * True while a template background is shown; an EventZip with an empty url sets it false. It
     * is passed to fl_content.create and picks JPEG or PNG in savePhoto.
     */
    private var isBG = true
    private val isHD = true

    /**
     * Assigned only in downloadZip, and read by ZipDownloadListener and load, so it must be set
     * before either of them runs.
     */
    private lateinit var saveDir: String

    private lateinit var binding: MeijActivityZipTemplateMakeBinding
    override fun initView(): View {
        binding = MeijActivityZipTemplateMakeBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Views are bound to the lateinit fields before init(), because init and the event handlers
     * use them directly.
     */
    override fun initData() {
        setTitle("抠图换背景")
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
     * Path of the person image, first taken from the "local" extra and later replaced by
     * createFileWithByte.
     */
    private var localPerson: String? = null
    private lateinit var fl_content: BackgroupFrameLayout

    private lateinit var iv_bg: ImageView

    private lateinit var rl_cover : RelativeLayout
    private lateinit var tv_cover : TextView

    private lateinit var viewPager: ViewPager
    private lateinit var tabLayout : TabLayout

    private lateinit var zipUrl: String

    /**
     * Runs on the main looper and ignores the message code. Any message swaps the person in
     * fl_content for localPerson, so code on the OkHttp thread can hand that work to the UI
     * thread.
     */
    private val handler = Handler(Looper.getMainLooper(), Handler.Callback {
        if (null != localPerson) {
            fl_content.replacePerson(localPerson!!)
        }
        true
    })

    private fun init() {
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        // Registration comes before any download starts, so that EventZip and EventPointNew posted
        // during loading reach this activity.
        EventBus.getDefault().register(this)
        localPerson = intent.getStringExtra("local")
        // The "zip" extra must be present, or the !! throws. An empty string means there is no
        // template, and the else branch shows the placeholder background.
        zipUrl = intent.getStringExtra("zip")!!
        // Pixel gap kept between the selected element and the overlay frame on each side;
        // onEventMessageCover uses it.
        space = ScreenUtils.dp2px(10f)
        setRightOnClickListener(RightClickListener())
        fl_content.setDoubleTapListener(DoubleTapCallback())
        tab()
        if ("" != zipUrl) {
            iv_bg.visibility = View.GONE
            downloadZip(zipUrl)
        } else {
            if (null != localPerson) {
                iv_bg.visibility = View.VISIBLE
                iv_bg.setImageResource(R.drawable.meij_icon_no_template_bg)
                fl_content.addMView(localPerson!!)
            }
        }
        // rl_cover's children are used by index: 1 deletes the selected image and hides the frame,
        // 2 adds an image, and 3 is the rotate/scale handle.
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
        // Each MOVE compares the previous and current raw touch points around the frame's screen
        // centre. fl_content receives a signed distance for scaling and an angle for rotation.
        rl_cover.getChildAt(3).setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                Log.i("MyTAG", "-------------onTouch:" + event.action)
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        lastY = event.rawY
                        lastX = event.rawX
                    }

                    MotionEvent.ACTION_MOVE -> {
                        var distance = event.rawX - lastX  //x轴方向变化率
                        val d = event.rawY - lastY  //y轴方向变化率

                        // The axis with the larger movement gives the distance, and ties go to Y.
                        // For example, dx = 3 and dy = -8 gives distance = -8, while dx = 10 and
                        // dy = 4 keeps 10.
                        if (abs(distance) <= abs(d)) {  //Y轴滑动
                            distance = d
                        }
                        val w = rl_cover.width
                        val h = rl_cover.height

                        // Center of rl_cover on screen, like the raw touch points: its parent's
                        // screen position plus its left/top plus half its size.
                        val loc = IntArray(2)
                        (rl_cover.parent as View).getLocationOnScreen(loc)
                        val center =
                            PointF(loc[0] + rl_cover.left + w / 2f, loc[1] + rl_cover.top + h / 2f)  //中心点

                        val movePoint1 = PointF(lastX, lastY)  //触摸时点
                        val movePoint2 = PointF(event.rawX, event.rawY)
                        // The center and both points share raw screen coordinates, which is why
                        // the center is built from getLocationOnScreen rather than the view's
                        // local position.
                        val angle = ImageUtils.rotation(center, movePoint1, movePoint2)

                        fl_content.scaleAngle(distance, angle)
                        // The last point is updated after every MOVE, so each event applies only
                        // the change since the previous event, not since ACTION_DOWN.
                        lastY = event.rawY
                        lastX = event.rawX
                    }

                    MotionEvent.ACTION_UP -> {
                        lastY = 0f
                        lastX = 0f
                    }

                }
                // Returning true for every action keeps the MOVE and UP events flowing to this
                // listener after DOWN.
                return true
            }
        })
    }

    /**
     * Raw screen coordinates of the previous touch on the handle, reset to 0 on ACTION_UP.
     */
    private var lastY = 0f
    private var lastX = 0f

    /**
     * Paired with the register call in init, so that events are not delivered to a destroyed
     * activity.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }


    inner class RightClickListener : View.OnClickListener {

        override fun onClick(v: View?) {
            // isHD is always true here. When create returns null, nothing is saved.
            val bitmap = fl_content.create(isHD, isBG, true)

            if (null != bitmap) {
                savePhoto(bitmap)
            }
        }

    }

    inner class DoubleTapCallback : BackgroupFrameLayout.DoubleTapListener {

        override fun onDoubleTap() {
        }

    }

    /**
     * Fetches path with a new OkHttpClient, and DownloadCallback receives the result on OkHttp's
     * worker thread.
     */
    internal fun download(path: String) {
        val request = Request.Builder()
            .url(path)
            .build()
        OkHttpClient().newCall(request).enqueue(DownloadCallback())
    }

    inner class DownloadCallback :
        Callback {
        override fun onFailure(call: Call, e: IOException) {
        }

        override fun onResponse(call: Call, response: Response) {
            // The whole body is read into memory and written to a file before the person is
            // swapped.
            createFileWithByte(response.body!!.bytes())
        }


    }

    /**
     * Writes bytes to a timestamp-named .png directly in cacheDir. localPerson is set and the
     * handler is signalled only after the write and flush succeed; any exception is printed and
     * leaves localPerson unchanged.
     */
    internal fun createFileWithByte(bytes: ByteArray) {

        val dir = cacheDir.toString() + File.separator + "dashi"
        val dirFile = File(dir)
        if (!dirFile.exists()) {
            dirFile.mkdirs()
        }
        val imageFile = File(cacheDir, System.currentTimeMillis().toString() + ".png")
        var fos: FileOutputStream? = null
        var bos: BufferedOutputStream? = null
        try {
            if (imageFile.exists()) {
                imageFile.delete()
            }
            imageFile.createNewFile()
            fos = FileOutputStream(imageFile)
            bos = BufferedOutputStream(fos)
            bos.write(bytes)
            bos.flush()

            localPerson = imageFile.absolutePath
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
     * Requests the background category list relative to MeijConfig.BASE_URL, and TabCallback
     * handles the reply.
     */
    private fun tab(){
        val request = Request.Builder()
            .url("${MeijConfig.BASE_URL}app/bgimg/u/typeList")
            .build()
        OkHttpClient().newCall(request).enqueue(TabCallback())
    }

    inner class TabCallback : Callback{
        override fun onFailure(call: Call, e: IOException) {
            runOnUiThread { ToastUtils.show(this@ZipTemplateMakeActivity, "加载失败") }
        }

        override fun onResponse(call: Call, response: Response) {
            // The reply's "data" field is parsed as a BackgroupSort list. A null result returns
            // without building the pager, and parsing runs on the OkHttp thread, so only initPager
            // is posted to the UI thread.
            val backgroup = JSON.parseArray(JSON.parseObject(response.body!!.string()).getString("data"), BackgroupSort::class.java) ?: return
            runOnUiThread(object : Runnable{
                override fun run() {
                    initPager(backgroup)
                }
            })

        }
    }

    /**
     * Connects the tabs and pager both ways: page changes move the tab indicator, and tab
     * selection scrolls the pager. There is one BackgroupSelectFragment per category id, titled by
     * the category title, and list must be non-null or the adapter's !! throws.
     */
    internal fun initPager(list: List<BackgroupSort>?){
        tabLayout.setIndicatorWidth(ScreenUtils.dp2px(20f))
        viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabLayout))
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                viewPager.setCurrentItem(tab.position, true)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
        viewPager.adapter = object : FragmentStatePagerAdapter(supportFragmentManager) {
            override fun getItem(position: Int): Fragment {
                return BackgroupSelectFragment.newInstance(list!![position].id)
            }

            override fun getCount(): Int {
                return list!!.size
            }

            override fun getPageTitle(position: Int): CharSequence {
                return list!![position].title
            }
        }
        tabLayout?.setupWithViewPager(viewPager)
    }

    /**
     * Uses the last path segment, with its leading slash, for file names. For example,
     * ".../t/abc.zip" gives saveDir + "/abc.zip" for the archive and saveDir + "/abc" for the
     * extracted folder. When both exist, template.json is loaded with no network call; otherwise
     * the archive is downloaded into saveDir.
     */
    private fun downloadZip(zipUrl: String) {
        LoadingDialog.showLoading(this)
        saveDir = ImageUtils.getExternalFilesDirEx(this, "zip").absolutePath
        // 本地压缩包路径
        val unZipPath = saveDir + getZipName(zipUrl)
        // 解压目录路径
        val unZipFilePath = saveDir + getUnZipName(zipUrl)
        if (File(unZipPath).exists() && File(unZipFilePath).exists()) {
            val json = FileUtils.readTxtFile(File("$unZipFilePath/template.json"))
            load(BackgroupTemplate.parse(json), zipUrl)
            LoadingDialog.cancelLoading()
        } else {
            DownloadUtil.get()
                .download(zipUrl, saveDir, ZipDownloadListener(this, zipUrl))
        }

    }

    /**
     * Keeps the template url so that the success callback can rebuild the extracted folder path.
     */
    inner class ZipDownloadListener : DownloadUtil.OnDownloadListener {
        private var zip: String
        constructor(context: Context, zip: String) {
            this.zip = zip
        }

        override fun onDownloadSuccess(mFileLocalPath: String) {
            LoadingDialog.cancelLoading()
            val unZipFilePath = saveDir + getUnZipName(zip)

            // The folder path gets a trailing slash here. Only when unZip returns true is the
            // archive deleted and template.json loaded; on failure nothing else happens after the
            // loading dialog closes.
            val state = FileUtils.unZip(mFileLocalPath, "$unZipFilePath/", false)
            if (state) {
                deleteFile(mFileLocalPath)
                val json = FileUtils.readTxtFile(File("$unZipFilePath/template.json"))
                load(BackgroupTemplate.parse(json), zip)
            }
        }

        override fun onDownloading(progress: Int) {

        }

        /**
         * A failed download only closes the loading dialog and leaves the current content as it
         * is.
         */
        override fun onDownloadFailed() {
            LoadingDialog.cancelLoading()
        }
    }

    /**
     * Overrides Context.deleteFile so it takes a full path rather than a name in the app's private
     * files directory. It returns false for null or empty input, for directories and for missing
     * files; otherwise it returns the result of File.delete.
     */
    override fun deleteFile(filePath: String?): Boolean {
        var flag = false
        if (TextUtils.isEmpty(filePath)) {
            return false
        }
        val file = File(filePath)
        if (file.isFile && file.exists()) {
            flag = file.delete()
        }
        return flag
    }

    /**
     * Builds the same archive path that downloadZip uses for its cache check.
     */
    internal fun getDownloadPath(url: String): String {
        return ImageUtils.getExternalFilesDirEx(this, "zip").absolutePath + File.separator + getZipName(url)
    }

    /**
     * Keeps everything from the last "/" onward, slash included. A url without "/" gives index -1,
     * and substring throws.
     */
    private fun getZipName(url: String): String {
        val index = url.lastIndexOf("/")
        return url.substring(index)
    }

    /**
     * Example: ".../t/abc.zip" becomes "/abc.zip" and then "/abc". If that segment has no ".",
     * lastIndexOf returns -1 and the second substring throws.
     */
    internal fun getUnZipName(url: String): String {
        val index = url.lastIndexOf("/")
        var s = url.substring(index)
        s = s.substring(0, s.lastIndexOf("."))
        return s;
    }

    /**
     * The work is posted to the UI thread, so callers on any thread are handled. fl_content
     * receives the template entries, the extracted folder resolved against saveDir, and the
     * current person path, which may be null.
     */
    internal fun load(mList: Array<TemplateEntity?>, zipUrl: String) {
        runOnUiThread(object : Runnable {
            override fun run() {
                val path = saveDir + getUnZipName(zipUrl)
                fl_content.addMView(mList, path, localPerson)
            }
        })
    }

    /**
     * On API 29 and later, an empty row is inserted into external images and the bitmap is
     * compressed into its stream at quality 100, as JPEG with a background or PNG without one. A
     * null insert result throws at the !!. Older versions use insertImage with fixed title and
     * description strings.
     */
    internal fun savePhoto(bitmap: Bitmap){
        val imageUri: Uri
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val values = ContentValues()
            imageUri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)!!
            contentResolver.openOutputStream(imageUri).use { outputStream ->
                val isSuccess = bitmap.compress(
                    if (isBG) Bitmap.CompressFormat.JPEG else Bitmap.CompressFormat.PNG,
                    100,
                    outputStream
                )
                if (isSuccess) {
                    Log.i("MyTAG", "------------------save:success")
                } else {
                    Log.i("MyTAG", "------------------save:fail")
                }
            }
        } else {
            MediaStore.Images.Media.insertImage(this.contentResolver, bitmap, "相册", "图片保存在相册")
            Log.i("MyTAG", "------------------save:success1")
        }
        // The bitmap is recycled after saving, so a caller must not use it again.
        bitmap.recycle()
    }

    /**
     * A touch-down that no child view consumed hides the overlay frame and its label, which
     * deselects the element visually.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            rl_cover.visibility = View.GONE
            tv_cover.visibility = View.INVISIBLE
        }
        return super.onTouchEvent(event)
    }
    private var space = 0
    /**
     * Delivered on the main thread. A non-empty url switches to that template; an empty one shows
     * the placeholder background and removes the other images from fl_content.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMessage(event: EventZip) {
        val zip = event.url
        if ("" != zip) {
            iv_bg.visibility = View.GONE
            isBG = true
            downloadZip(zip)
        } else {
            iv_bg.visibility = View.VISIBLE
            iv_bg.setImageResource(R.drawable.meij_icon_no_template_bg)
            isBG = false
            fl_content.deleteOtherImage()
        }
    }

    /**
     * Size of tv_cover, captured the first time it reads above zero and used to centre it. Before
     * layout the width reads 0, so the capture is tried again on a later event.
     */
    var tvWidth = 0
    var tvHeight = 0
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMessageCover(event: EventPointNew) {
        val l = event.x
        val t = event.y
        val w = event.width
        val h = event.height
        if (event.width == -1) {
            tv_cover.visibility = View.GONE
        } else {
            if (tv_cover.visibility != View.VISIBLE) {
                tv_cover.visibility = View.VISIBLE
            }
            if (tvWidth <= 0) {
                tvWidth = tv_cover.width
                tvHeight = tv_cover.height
            }
            when(event.flag){
                0 -> {
                    rl_cover.visibility = View.VISIBLE
                    tv_cover.visibility = View.INVISIBLE
                    rl_cover.getChildAt(2).visibility = View.INVISIBLE
                    // The frame extends space on every side. With space 30 and an element at (100,
                    // 200) sized 300x150, it gets margins (70, 170), a size of 360x210 and a pivot
                    // of (180, 105).
                    val layoutParams =
                        FrameLayout.LayoutParams(2 * space + w, 2 * space + h)
                    layoutParams.leftMargin = l - space
                    layoutParams.topMargin = t - space
                    layoutParams.width = w + 2 * space
                    layoutParams.height = h + 2 * space
                    rl_cover.layoutParams = layoutParams
                    // The pivot is the new frame's centre: width and height still hold the last
                    // layout pass's size, and the new layout params apply on the next pass.
                    rl_cover.pivotY = layoutParams.height / 2f
                    rl_cover.pivotX = layoutParams.width / 2f
                    rl_cover.rotation = event.angle
                }
                1 -> {
                    rl_cover.visibility = View.VISIBLE
                    tv_cover.visibility = View.VISIBLE
                    rl_cover.getChildAt(2).visibility = View.VISIBLE
                    rl_cover.getChildAt(1).visibility = if (event.delete) View.VISIBLE else View.INVISIBLE
                    val layoutParams =
                        FrameLayout.LayoutParams(2 * space + w, 2 * space + h)
                    layoutParams.leftMargin = l - space
                    layoutParams.topMargin = t - space
                    layoutParams.width = 2 * space + w
                    layoutParams.height = 2 * space + h
                    rl_cover.layoutParams = layoutParams

                    val layoutParamsTV = tv_cover.layoutParams as FrameLayout.LayoutParams
                    // Centres the label horizontally over the element, with its centre 2*space
                    // above the element's top. With tvWidth 80, tvHeight 40 and the numbers above,
                    // the margins are (210, 120).
                    layoutParamsTV.leftMargin = l + w / 2 - tvWidth / 2
                    layoutParamsTV.topMargin = t - 2 * space - tvHeight / 2
                    tv_cover.layoutParams = layoutParamsTV

                    rl_cover.pivotY = layoutParams.height / 2f
                    rl_cover.pivotX = layoutParams.width / 2f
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
     * Back does not finish directly. Only the dialog's confirm button calls finish, and cancel
     * keeps the user on the editor.
     */
    override fun onBackPressed() {
        onQuitAlert()
    }

    private fun onQuitAlert() {
        OptionsDialog.create(
            this, "退出", "确定放弃当前操作?",
            true, true,
            object : PopupDialogListener {
                override fun onDialogSure() {
                    finish()
                }

                override fun onDialogCancel() {
                }
            }).show()
    }
}
