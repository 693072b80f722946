/*
 * Displays the image named by the required "path" extra and lets the user pick one of three output
 * formats, then opens MeijResultPageActivity with type 3, that path and the chosen index. The base
 * class calls initView before initData: initView creates the binding, and initData reads views
 * from it, registers this activity as the click listener for the three format views and then runs
 * init. onClick and the handle button's listener share selectedPosition, which is the only value
 * carried from the format choice into the result screen.
 */
package com.evletor.sdk.ui

import android.content.Intent
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.evletor.sdk.R
import com.evletor.sdk.base.MeijBaseHeadActivity
import com.evletor.sdk.databinding.MeijActivityFormatBinding
import com.evletor.sdk.meij.MeijResultPageActivity
import com.evletor.sdk.util.ScreenUtils

class MeijFormatActivity : MeijBaseHeadActivity(), View.OnClickListener {
    private lateinit var binding: MeijActivityFormatBinding

    private lateinit var iv_original: ImageView

    private lateinit var tv_handle: TextView

    private lateinit var ll_format: LinearLayout

    private lateinit var selectedDrawable: Drawable
    private lateinit var unSelectedDrawable: Drawable

    private lateinit var path: String

    private var selectedView: TextView? = null
    private var whiteColor: Int = 0
    private var textColor: Int = 0
    /**
     * Sent as the "value" extra; it stays 0 (the tv_png branch) until a format view is tapped.
     */
    private var selectedPosition = 0
    private var space = 0

    private lateinit var tv_png: TextView
    private lateinit var tv_jpg: TextView
    private lateinit var tv_webp: TextView

    private val mTitles = arrayListOf("JPG/JPEG", "PNG", "WEBP")

    override fun initView(): View {
        binding = MeijActivityFormatBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initData() {
        setTitle("格式转换")

        iv_original = binding.ivOriginal
        tv_handle = binding.tvHandle
        ll_format = binding.llFormat

        tv_png = binding.tvPng
        tv_jpg = binding.tvJpg
        tv_webp = binding.tvWebp

        tv_png.setOnClickListener(this)
        tv_jpg.setOnClickListener(this)
        tv_webp.setOnClickListener(this)

        // Must run after the views above are assigned, because init loads the image into
        // iv_original and adds a listener to tv_handle.
        init()
    }


    private fun init() {
        selectedDrawable = resources.getDrawable(R.drawable.icon_radio_checked, null)
        unSelectedDrawable = resources.getDrawable(R.drawable.icon_radio_unchecked, null)
        // setCompoundDrawables draws nothing for a drawable without bounds, so each drawable gets
        // its minimum size here once and both are reused for all three views.
        selectedDrawable.setBounds(
            0,
            0,
            selectedDrawable.minimumWidth,
            selectedDrawable.minimumHeight
        )
        unSelectedDrawable.setBounds(
            0,
            0,
            unSelectedDrawable.minimumWidth,
            unSelectedDrawable.minimumHeight
        )
        space = ScreenUtils.dp2px(10f)

        // The !! throws NullPointerException when the activity is started without a "path" extra.
        path = intent.getStringExtra("path")!!
        Glide.with(this).load(path).into(iv_original)

        // selectedPosition is read when the button is tapped, so the latest choice is sent; for
        // example, tapping tv_webp first sends value 2.
        tv_handle.setOnClickListener {
            startActivity(
                Intent(this, MeijResultPageActivity::class.java)
                    .putExtra("type", 3)
                    .putExtra("path", path)
                    .putExtra("value", selectedPosition)
            )
        }
    }

    override fun onClick(view: View) {
        // Resetting all three before setting one keeps exactly one indicator marked as selected,
        // whichever view was marked before.
        tv_png.setCompoundDrawables(unSelectedDrawable, null, null, null)
        tv_jpg.setCompoundDrawables(unSelectedDrawable, null, null, null)
        tv_webp.setCompoundDrawables(unSelectedDrawable, null, null, null)

        when (view.id) {
            R.id.tv_png -> {
                selectedPosition = 0
                tv_png.setCompoundDrawables(selectedDrawable, null, null, null)
            }
            R.id.tv_jpg -> {
                selectedPosition = 1
                tv_jpg.setCompoundDrawables(selectedDrawable, null, null, null)
            }
            R.id.tv_webp -> {
                selectedPosition = 2
                tv_webp.setCompoundDrawables(selectedDrawable, null, null, null)
            }
        }
    }
}
