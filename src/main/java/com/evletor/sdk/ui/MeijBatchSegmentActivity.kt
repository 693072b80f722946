/*
 * Cuts out a batch of photos and saves them. initData builds a three-column grid over paths and a
 * colour strip. One background thread then fetches the extra pure colours and runs each photo
 * through cloud segmentation and a download, writing every cut-out into cacheDir. The UI thread
 * fills the colours and the grid together, and shows the save button when at least one photo
 * succeeded. A colour tap sets bgColor and tints the grid as a preview. Saving requires login and
 * VIP, then starts SaveBatchRunnable with the activity, a fresh counter and the number of
 * cut-outs.
 */
package com.evletor.sdk.ui

import android.content.Intent
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.evletor.common.Config
import com.evletor.sdk.R
import com.evletor.sdk.adapter.ColorBGAdapter
import com.evletor.sdk.adapter.OnItemClickListener
import com.evletor.sdk.aliyun.utils.LoadingUtils
import com.evletor.sdk.base.MeijBaseHeadActivity
import com.evletor.sdk.base.MeijConfig
import com.evletor.sdk.entity.ColorEntity
import com.evletor.sdk.util.LoadingDialog
import com.evletor.sdk.util.ScreenUtils
import com.evletor.sdk.util.ToastUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zenrolin.mycommon.UserManager
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import kotlin.jvm.internal.Ref

/**
 * 批量抠图: each photo given ("paths") is cut out in the cloud; the cut-outs are saved to the gallery
 * over the chosen colour, or transparent.
 */
class MeijBatchSegmentActivity : MeijBaseHeadActivity() {
    /** The cut-outs. */
    val paths = ArrayList<String>()
    /** The background colour; -2 keeps it transparent. */
    var bgColor = -2
    /**
     * Position 0 is the transparent entry, and the server colours are appended after it, so
     * adapter positions index this list directly.
     */
    private val colors = mutableListOf(ColorEntity("透明", "#00000000"))
    private lateinit var images: RecyclerView

    override fun initView(): View = layoutInflater.inflate(R.layout.meij_activity_batch_segment, null)

    override fun initData() {
        setTitle("批量抠图")
        images = findViewById(R.id.rv_images)
        images.layoutManager = GridLayoutManager(this, 3)
        // Square cells a third of the screen wide: a 1080-pixel screen gives 360-pixel cells.
        val size = ScreenUtils.getScreenWidth() / 3
        images.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(ImageView(parent.context).apply { layoutParams = ViewGroup.LayoutParams(size, size) }) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                Glide.with(this@MeijBatchSegmentActivity).load(paths[position]).into(holder.itemView as ImageView)
            }

            override fun getItemCount() = paths.size
        }
        val colorList = findViewById<RecyclerView>(R.id.rv_color)
        colorList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        val adapter = ColorBGAdapter()
        colorList.adapter = adapter
        adapter.setOnItemClickListener(object : OnItemClickListener<Any> {
            override fun onItemClick(position: Int, value: Any?) {
                // Position 0 stores the marker -2 rather than a parsed colour. Other entries are
                // parsed from their hex value, so "#FF0000" gives 0xFFFF0000.
                bgColor = if (position == 0) -2 else Color.parseColor(colors[position].colorValue)
                // The preview tint is 0, fully transparent, for the first entry.
                images.setBackgroundColor(if (position == 0) 0 else bgColor)
            }
        })
        setRightOnClickListener { save() }
        // Without the extra the list is empty: nothing is cut and the save button never appears.
        val photos = intent.getStringArrayListExtra("paths") ?: arrayListOf()
        LoadingDialog.showLoading(this)
        Thread {
            // A failed or unparsable colour request leaves only the transparent entry instead of
            // stopping the batch.
            val more: List<ColorEntity> = try {
                OkHttpClient().newCall(Request.Builder().url(MeijConfig.BASE_URL + "app/heandimg/u/pureColorList").build()).execute()
                    .use { Gson().fromJson(it.body!!.string(), object : TypeToken<List<ColorEntity>>() {}.type) }
            } catch (e: Exception) {
                emptyList()
            }
            // Photos are cut one after another on this thread. A photo whose segmentation, URL or
            // download gives null is dropped, so paths can end up shorter than photos. nanoTime
            // names keep two quick cuts in separate files.
            val cut = photos.mapNotNull { photo ->
                LoadingUtils.imageUrl(LoadingUtils.onSegmentHDCommonImage(photo))?.let { LoadingUtils.download(it) }
                    ?.let { File(cacheDir, "${System.nanoTime()}_batch.png").apply { writeBytes(it) }.path }
            }
            runOnUiThread {
                LoadingDialog.cancelLoading()
                // The colours arrive only now, so the strip is empty until the whole batch
                // finishes. Selecting position 0 matches bgColor's starting value of -2.
                colors.addAll(more)
                adapter.setList(colors)
                adapter.setSelectedPos(0)
                paths.addAll(cut)
                images.adapter?.notifyDataSetChanged()
                // Three photos with two cut-outs show the partial-failure toast, but the two
                // cut-outs can still be saved.
                if (cut.size < photos.size) ToastUtils.show(this, "部分图片抠图失败")
                if (cut.isNotEmpty()) setRightText("保存")
            }
        }.start()
    }

    private fun save() {
        // Without login or VIP, a local broadcast asks for sign-in or membership and nothing is
        // saved.
        if (!UserManager.getInstance().isLogin || !UserManager.getInstance().isVip) {
            LocalBroadcastManager.getInstance(this).sendBroadcast(Intent(Config.LOGIN_VIP_BROAD))
            return
        }
        LoadingDialog.showLoading(this)
        // The IntRef starts at 0 and is shared with the runnable along with the number of
        // cut-outs.
        Thread(SaveBatchRunnable(this, Ref.IntRef(), paths.size)).start()
    }
}
