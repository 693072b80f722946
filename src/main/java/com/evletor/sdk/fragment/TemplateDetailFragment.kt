/*
 * Shows a template cover, lets the user pick one image, and passes a processed copy of it to
 * MeijTemplateMakeActivity. After the picker returns, a worker thread passes the image path to
 * LoadingUtils.onSegmentHDCommonImage and reads an image URL from the JSON reply. download then
 * fetches that URL with OkHttp. The bytes are written to a timestamped PNG in the cache directory
 * on another thread, the path is stored in imgLocalPath, and an empty message to the main-looper
 * handler starts the activity. A loading dialog covers these steps, each failure branch cancels it
 * and shows a toast, and a separate self-reposting runnable pulses the ivUp hint.
 */
package com.evletor.sdk.fragment

import android.animation.ObjectAnimator
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import com.alibaba.fastjson.JSON
import com.bumptech.glide.Glide
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.dalrivio.publik.base.BaseFragment
import com.evletor.sdk.R
import com.evletor.sdk.aliyun.utils.LoadingUtils
import com.evletor.sdk.entity.TemplateModel
import com.evletor.sdk.meij.MeijTemplateMakeActivity
import com.evletor.sdk.util.LoadingDialog
import com.evletor.sdk.util.PictureGlideEngine
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class TemplateDetailFragment : BaseFragment() {

    /**
     * typePos and position come from the arguments and are only forwarded as extras to
     * MeijTemplateMakeActivity.
     */
    private var typePos=0
    private var position=0
    private lateinit var data: TemplateModel
    /**
     * Set on the file-writing thread in createFileWithByte and read on the main thread in
     * handleMessage; it stays null if the write fails.
     */
    private var imgLocalPath:String?=null
    lateinit var mAlbumActivityResultForEdit: ActivityResultLauncher<Void>
    lateinit var mEditResultContract : ActivityResultLauncher<String>
    companion object{
        // The bundle keys "typePos", "position" and "data" must match the ones initView reads
        // back; data travels as a Serializable, so TemplateModel must stay serializable.
        fun newInstance(typePos:Int, position: Int, data: TemplateModel): TemplateDetailFragment {
            val bundle = Bundle()
            Log.i("MyTAG", "---------------data1:"+data)
            bundle.putInt("typePos",typePos)
            bundle.putInt("position", position);
            bundle.putSerializable("data",data)
            val tabFragment = TemplateDetailFragment()
            tabFragment.arguments = bundle
            return tabFragment
        }

    }
    override fun initView(view: View) {
        ivUp =view.findViewById(R.id.ivUp)
        if (arguments != null) {
            typePos=requireArguments().getInt("typePos",0)
            position=requireArguments().getInt("position",0)
            data =requireArguments().getSerializable("data") as TemplateModel
            Log.i("MyTAG", "---------------data222222:")
            Log.i("MyTAG", "---------------data2:"+data)
            val ivCover =view.findViewById<ImageView>(R.id.ivCover)
            Glide.with(this).load(data.coverHd).into(ivCover)
            // Removing any earlier runnable before creating a new one keeps a second initView call
            // from running two pulse loops on the same handler.
            runnable?.let { mHanlder.removeCallbacks(it) }
            // Pulses the "up" hint every 2 seconds while the fragment is attached
            runnable = Runnable {
                // While an activity is attached, each run fades ivUp 1→0→1 over 2000 ms and
                // reposts itself 2000 ms later, so the pulses run back to back. Once
                // getLifecycleActivity returns null, the loop stops instead of reposting.
                val activity = getLifecycleActivity()
                if (activity != null) {
                    activity.runOnUiThread(object : Runnable {
                        override fun run() {
                            ObjectAnimator.ofFloat(ivUp, "alpha", 1f, 0f, 1f)
                                .setDuration(2000).start()
                        }
                    })
                    mHanlder.postDelayed(runnable!!, 2000)
                } else if (mHanlder != null) {
                    mHanlder.removeCallbacks(runnable!!)
                }
            }
            // Starts the loop; the first pulse comes 2000 ms after the view is set up.
            mHanlder.postDelayed(runnable!!, 2000)
        }
        val textMake =view.findViewById<TextView>(R.id.text_make)
        textMake.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                // Opens the gallery for images only, with at most one selection and the
                // original-size option hidden; images load through the Glide-based engine.
                PictureSelector.create(this@TemplateDetailFragment)
                    .openGallery(SelectMimeType.ofImage())
                    .setMaxSelectNum(1)
                    .isOriginalControl(false)
                    .setImageEngine(PictureGlideEngine.createPictureGlideEngine())
                    .forResult(object :OnResultCallbackListener<LocalMedia> {
                        override fun  onResult(result:ArrayList<LocalMedia>?) {
                            // A null or empty result does nothing, so no loading dialog is shown
                            // and nothing is launched.
                            if (result!=null){
                                if (!result.isEmpty()){
                                    val activity = getLifecycleActivity()
                                    activity?.runOnUiThread(object : Runnable {
                                        override fun run() {
                                            // Posted to the UI thread so the dialog is shown from
                                            // the main thread before the worker thread starts.
                                            LoadingDialog.showLoading(getLifecycleActivity())
                                        }

                                    })
                                    val first:LocalMedia=result[0]
                                    val realPath=first.realPath
                                    val thread: Thread = object : Thread() {
                                        override fun run() {
                                            // Called on a plain Thread, off the main thread. The
                                            // reply is expected to be JSON with a statusCode and,
                                            // on 200, a body.data object.
                                            val resultJson :String? = LoadingUtils.onSegmentHDCommonImage(realPath)
                                            if (!TextUtils.isEmpty(resultJson)) {
                                                var resultObject = JSON.parseObject(resultJson)
                                                val statusCode: Int = resultObject.getInteger("statusCode")
                                                if (statusCode == 200) {
                                                    var body = resultObject.getJSONObject("body")
                                                    var data = body.getJSONObject("data")
                                                    var url:String?=null
                                                    // isHD is a constant true, so the URL comes from
                                                    // data.result.imageUrl; if result is missing, url
                                                    // stays null and the error branch below runs.
                                                    if (isHD) {
                                                        var result = data.getJSONObject("result")
                                                        if (result != null) {
                                                            url=result.getString("imageUrl")
                                                        }
                                                    }else {
                                                        url=data.getString("imageURL")
                                                    }
                                                    if (url!=null){
                                                         // download returns at once because OkHttp runs the
                                                         // request asynchronously; the loading dialog stays
                                                         // up until its callbacks cancel it.
                                                         download(url)
                                                    }else {
                                                        // Reached when the reply is 200 but has no image
                                                        // URL. The two branches below handle a status other
                                                        // than 200 and an empty or null reply; all three
                                                        // cancel the dialog and show the same error toast on
                                                        // the UI thread.
                                                        val activity = getLifecycleActivity()
                                                        activity?.runOnUiThread(object : Runnable {
                                                            override fun run() {
                                                                LoadingDialog.cancelLoading()
                                                                Toast.makeText(
                                                                    getLifecycleActivity(),
                                                                    "识别结果有误",
                                                                    Toast.LENGTH_SHORT
                                                                ).show()
                                                            }
                                                        })
                                                    }
                                                }else{
                                                    val activity = getLifecycleActivity()
                                                    activity?.runOnUiThread(object : Runnable {
                                                        override fun run() {
                                                            LoadingDialog.cancelLoading()
                                                            Toast.makeText(
                                                                getLifecycleActivity(),
                                                                "识别结果有误",
                                                                Toast.LENGTH_SHORT
                                                            ).show()
                                                        }
                                                    })
                                                }
                                            }else{
                                                val activity = getLifecycleActivity()
                                                activity?.runOnUiThread(object : Runnable {
                                                    override fun run() {
                                                        LoadingDialog.cancelLoading()
                                                        Toast.makeText(
                                                            getLifecycleActivity(),
                                                            "识别结果有误",
                                                            Toast.LENGTH_SHORT
                                                        ).show()
                                                    }
                                                })
                                            }
                                        }
                                    }
                                    thread.start()
                                }
                            }
                        }
                        override fun onCancel() {}
                    })
            }
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.meij_fragment_template_detail
    }

    /**
     * Chooses which JSON field holds the processed image URL in the picker callback.
     */
    internal   val isHD = true

    /**
     * Builds a new OkHttpClient for each call. Both callbacks run on OkHttp's threads, so UI work
     * is posted through runOnUiThread.
     */
    internal fun download( path:String){
        val okHttpClient = OkHttpClient()
        val request: Request = Request.Builder().url(path).build()
        val call: Call = okHttpClient.newCall(request)
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                val activity = getLifecycleActivity()
                activity?.runOnUiThread(object : Runnable {
                    override fun run() {
                        LoadingDialog.cancelLoading()
                        // Used for network errors and for non-success HTTP codes routed here from
                        // onResponse.
                        Toast.makeText(activity, "图片加载失败", Toast.LENGTH_SHORT).show()
                    }
                })
            }

            override fun onResponse(call: Call, response: Response) {
                // A non-2xx reply, such as 404, is closed and sent to onFailure as
                // IOException("HTTP 404"), so it gets the same toast as a network error.
                if (!response.isSuccessful) {
                    response.close()
                    onFailure(call, IOException("HTTP " + response.code))
                    return
                }
                val activity = getLifecycleActivity()
                if (activity != null) {
                    // bytes() reads the whole body into memory and closes it; this happens on the
                    // OkHttp thread before any UI hop.
                    val bs = response.body!!.bytes()
                    activity.runOnUiThread(object : Runnable {
                        override fun run() {
                            LoadingDialog.cancelLoading()
                            // The file write goes to its own thread so disk I/O stays off the main
                            // thread, even though the dialog was cancelled on it.
                            Thread(object : Runnable {
                                override fun run() {
                                    createFileWithByte(bs)
                                }

                            }).start()
                        }

                    })
                } else {
                    // With no attached activity the body is discarded and the chain ends here.
                    response.close()
                }
            }

        })

    }



    /**
     * Bound to the main looper, so startActivity runs on the main thread even though the message
     * is sent from the file-writing thread; the message content is ignored.
     */
    private var handler: Handler = Handler(Looper.getMainLooper(), object : Handler.Callback {

        override fun handleMessage(msg: Message): Boolean {
            // A fileFront made only of whitespace, such as "  ", trims to "" and is replaced with
            // null before the template is sent on.
            if (data!!.fileFront!=null){
                var fileFront =data!!.fileFront
                if(""==fileFront!!.trim().toString()){
                    data!!.fileFront=null
                }
            }
            startActivity(Intent(getLifecycleActivity(), MeijTemplateMakeActivity::class.java)
                .putExtra("data",data)
                .putExtra("typePos",typePos)
                .putExtra("position", position)
                .putExtra("local", imgLocalPath))
            // Returning true marks the message as handled by this callback.
            return true
        }
    })

    /**
     * Does nothing if the fragment has no activity.
     */
    internal fun createFileWithByte(bytes: ByteArray) {
        val activity =getLifecycleActivity()
        if (activity != null) {
            val path = activity.cacheDir.toString()+File.separator+"dashi"
            val f: File = File(path)
            if (!f.exists()) {
                f.mkdirs()
            }

            // The file name is the current time in milliseconds, for example 1700000000000.png in
            // cacheDir; any file already at that name is deleted and recreated.
            var file = File(activity.cacheDir,System.currentTimeMillis().toString()+".png")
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
                // The path is set before the message is sent, so handleMessage always sees it. On
                // an exception neither step runs, and the activity is never started.
                imgLocalPath=file.absolutePath
                handler.sendEmptyMessage(11)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            } finally {

                try {
                    fos?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                try {
                    bos?.close()
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }

        }
    }

    internal lateinit var ivUp: ImageView
    /**
     * A main-looper handler used only by the pulse loop, separate from handler, which launches the
     * activity.
     */
    internal val mHanlder=Handler(Looper.getMainLooper())
    /**
     * Held in a field so initView and the runnable itself can remove it from mHanlder.
     */
    internal var runnable:Runnable?=null
}
