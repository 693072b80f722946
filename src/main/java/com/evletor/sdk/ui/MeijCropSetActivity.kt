/*
 * Lets the user choose a target pixel size for an image and opens CropActivity with the image path
 * and that size as a Point. The image path comes from the launching intent, is shown in a preview,
 * and has its bounds and file length read to fill the info text. A segmented control switches
 * between a horizontal list of preset sizes and width and height inputs. Tapping a preset stores
 * its pixel size in point, but a positive custom width and height takes priority when the button
 * is pressed. Only users who are logged in and VIP reach the crop screen.
 */
package com.evletor.sdk.ui

import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Point
import android.view.View
import android.view.ViewTreeObserver
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dld.view.SegmentedControlItem
import com.dld.view.SegmentedControlView
import com.evletor.common.Config
import com.zenrolin.mycommon.UserManager
import com.evletor.sdk.adapter.CropSizeAdapter
import com.evletor.sdk.base.MeijBaseHeadActivity
import com.evletor.sdk.databinding.MeijActivityCropSetBinding
import com.evletor.sdk.editimg.bean.IDPhotoBean
import com.evletor.sdk.meij.CropActivity
import java.io.File
import java.text.DecimalFormat

class MeijCropSetActivity : MeijBaseHeadActivity() {
    private lateinit var iv_original: ImageView
    private lateinit var tv_image_info: TextView
    private lateinit var et_width: EditText
    private lateinit var et_height: EditText
    private lateinit var tv_handle: TextView
    private lateinit var scv_tab: SegmentedControlView
    private lateinit var rv_size: RecyclerView
    private lateinit var ll_coustom_size: LinearLayout
    private lateinit var adapter: CropSizeAdapter
    private lateinit var path: String
    /**
     * Pixel size of the last tapped preset; it stays null until a preset is tapped, so with no
     * valid custom input the button shows a toast instead of navigating.
     */
    private var point: Point? = null
    private lateinit var binding: MeijActivityCropSetBinding

    override fun initView(): View {
        binding = MeijActivityCropSetBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initData() {
        setTitle("修改尺寸")

        iv_original = binding.ivOriginal
        tv_image_info = binding.tvImageInfo
        tv_handle = binding.tvHandle
        et_width = binding.etWidth
        et_height = binding.etHeight
        scv_tab = binding.scvTab
        rv_size = binding.rvSize
        ll_coustom_size = binding.llCoustomSize

        init()
    }

    private fun init() {
        // The launching intent must carry a "path" extra, or the non-null assertion throws here.
        path = intent.getStringExtra("path")!!
        Glide.with(this).load(path).into(iv_original)

        tv_handle.setOnClickListener {
            // Users who fail either check get a local broadcast with Config.LOGIN_VIP_BROAD
            // instead of any navigation.
            if (UserManager.getInstance().isLogin && UserManager.getInstance().isVip) {

                var width = 0
                var height = 0
                try {
                    width = et_width.text.toString().trim().toInt()
                    height = et_height.text.toString().trim().toInt()
                } catch (e: Exception) {
                    // Invalid custom input falls back to the selected preset size
                    height = 0
                }

                // Both values must be positive, so width 300 with height 0 falls through to the
                // preset branch.
                if (width > 0 && height > 0) {
                    startActivity(
                        Intent(
                            this@MeijCropSetActivity, CropActivity::class.java
                        ).putExtra("path", path).putExtra("size", Point(width, height))
                    )
                } else {
                    if (point != null) {
                        startActivity(
                            Intent(
                                this@MeijCropSetActivity, CropActivity::class.java
                            ).putExtra("path", path).putExtra("size", point)
                        )
                    } else Toast.makeText(this@MeijCropSetActivity, "请选择或输入尺寸", Toast.LENGTH_SHORT)
                        .show()
                }
            } else LocalBroadcastManager.getInstance(this@MeijCropSetActivity)
                .sendBroadcast(Intent(Config.LOGIN_VIP_BROAD))
        }

        scv_tab.addItems(arrayListOf(SegmentedControlItem("常用尺寸"), SegmentedControlItem("自定义")))
        scv_tab.setOnSegItemClickListener(object : SegmentedControlView.OnSegItemClickListener {
            override fun onItemClick(item: SegmentedControlItem?, i: Int) {
                // Index 0 shows the preset list and index 1 the custom inputs, matching the order
                // of the items added above.
                when (i) {
                    0 -> {
                        ll_coustom_size.visibility = View.GONE
                        rv_size.visibility = View.VISIBLE
                    }
                    1 -> {
                        ll_coustom_size.visibility = View.VISIBLE
                        rv_size.visibility = View.GONE
                    }
                }
            }
        })

        adapter = CropSizeAdapter(this)
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        rv_size.layoutManager = linearLayoutManager
        rv_size.adapter = adapter
        adapter.listener = object : CropSizeAdapter.ItemClickListener {
            override fun onClick(item: IDPhotoBean, i: Int) {
                // Each tap replaces the previous choice, so only the most recent preset is sent.
                point = Point(item.widthPx, item.heightPx)
            }
        }
        // After the first layout the custom-size container takes the list's measured height, so
        // both tabs occupy the same height; the listener removes itself so this runs once.
        rv_size.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                rv_size.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val params =
                    LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,rv_size.height)
                ll_coustom_size.layoutParams = params
            }
        })
        // Must follow the adapter assignment above, since initSize fills that adapter.
        initSize()

        val options = BitmapFactory.Options()
        // With bounds-only decoding, decodeFile allocates no pixels and only fills outWidth and
        // outHeight in options.
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(path, options)
        val imageFile = File(path)
        val text =
            "原图分辨率 ${options.outWidth}X${options.outHeight} 像素 大小 ${getSize(imageFile.length())}"
        tv_image_info.text = text
    }

    /**
     * The presets appear in the horizontal list in the order they are added here.
     */
    private fun initSize() {
        val list: MutableList<IDPhotoBean> = ArrayList()
        list.add(
            IDPhotoBean(
                "一寸", 25, 35, 295, 413
            )
        )
        list.add(
            IDPhotoBean(
                "小一寸", 22, 32, 260, 378
            )
        )
        list.add(
            IDPhotoBean(
                "大一寸", 33, 48, 390, 567
            )
        )
        list.add(
            IDPhotoBean(
                "二寸", 35, 49, 413, 579
            )
        )
        list.add(
            IDPhotoBean(
                "小二寸", 35, 45, 413, 531
            )
        )
        list.add(
            IDPhotoBean(
                "大二寸", 35, 53, 413, 625
            )
        )
        adapter.addAll(list)
    }

    /**
     * Converts bytes to KB with at most one decimal and switches to MB once the value reaches 1024
     * KB; for example 1572864 bytes gives 1536 KB and so "1.5MB", while 2048 bytes gives "2KB"
     * because "#.#" drops a zero decimal.
     */
    fun getSize(size: Long): String {
        val df = DecimalFormat("#.#")
        val kb = size.toFloat() / 1024
        var fileSizeStr = df.format(kb.toDouble()) + "KB"
        if (kb >= 1024) {
            val mb = kb / 1024
            fileSizeStr = df.format(mb.toDouble()) + "MB"
        }
        return fileSizeStr
    }
}
