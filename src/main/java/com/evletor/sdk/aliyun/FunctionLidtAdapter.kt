/*
 * Offers an extension giving a fragment's host activity (possibly null), and an adapter for one
 * row of effect choices. The adapter builds a fixed list of name, service key and sample image
 * triples from typeId. Each cell is drawn in code as a 64dp image above a caption, and one
 * selected index starts at 0, the original. Position 0 shows the user's own image from mPath
 * through Glide; the rest show bundled samples. A tap selects the cell and reports its key,
 * replaced by "need_vip" for non-members on every cell except the first.
 */
package com.evletor.sdk.aliyun

import android.app.Activity
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.evletor.sdk.R
import com.evletor.sdk.util.ScreenUtils
import com.zenrolin.mycommon.UserManager

/** jadx's name for the fragment's activity. */
internal val Fragment.lifecycleActivity: FragmentActivity? get() = activity

/**
 * The effects of one kind in a row: first the original ("-1"), then the styles, each with its
 * sample; a style reports its service key, or "need_vip" for a user who is not a member.
 */
class FunctionLidtAdapter(typeId: Int, private val mPath: String?, private val activity: Activity) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    interface ItemClickListener {
        fun onClick(position: Int, item: String)
    }

    /** name, service key, sample: style transfer (8) takes the image-process options, the others the cartoon styles. */
    val mList: List<Triple<String, String, Int>> = listOf(Triple("原图", "-1", 0)) + if (typeId == 8) listOf(
        Triple("彩色铅笔", "color_pencil", R.drawable.meij_img_fgzh_csqb), Triple("哥特油画", "gothic", R.drawable.meij_img_fgzh_gtyh),
        Triple("神奈川冲浪里", "wave", R.drawable.meij_img_fgzh_slcyh), Triple("卡通画", "cartoon", R.drawable.meij_img_fgzh_kth),
        Triple("奇异油画", "mononoke", R.drawable.meij_img_fgzh_qyyh)
    ) else listOf(
        Triple("日漫风", "anime", R.drawable.meij_befor_dm), Triple("3D特效", "3d", R.drawable.meij_rwdmh_after),
        Triple("手绘风", "handdrawn", R.drawable.meij_xbzh_after), Triple("铅笔画", "sketch", R.drawable.meij_fgzh_after)
    )
    var mListener: ItemClickListener? = null
    /**
     * 0 marks the original-image cell as chosen before any tap.
     */
    private var selected = 0

    fun setPosition(position: Int) {
        selected = position
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val size = ScreenUtils.dp2px(64f)
        val cell = LinearLayout(parent.context)
        cell.orientation = LinearLayout.VERTICAL
        // This padding is 4 raw pixels, not dp, unlike the 64dp image size.
        cell.setPadding(4, 4, 4, 4)
        cell.addView(ImageView(parent.context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }, LinearLayout.LayoutParams(size, size))
        // -2 is WRAP_CONTENT, so the caption's height follows its text while its width matches the
        // image.
        cell.addView(TextView(parent.context).apply { gravity = Gravity.CENTER; textSize = 12f }, LinearLayout.LayoutParams(size, -2))
        return object : RecyclerView.ViewHolder(cell) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val (name, key, sample) = mList[position]
        val cell = holder.itemView as LinearLayout
        // The selected cell gets an opaque red background; 0 is fully transparent.
        cell.setBackgroundColor(if (position == selected) 0xFFFF4D4F.toInt() else 0)
        val iv = cell.getChildAt(0) as ImageView
        // Only the first cell loads from mPath; the others use the sample resource from their
        // triple.
        if (position == 0) Glide.with(activity).load(mPath).into(iv) else iv.setImageResource(sample)
        (cell.getChildAt(1) as TextView).text = name
        cell.setOnClickListener {
            val p = holder.adapterPosition
            setPosition(p)
            // Selection moves to the tapped cell whatever the membership. For example, a
            // non-member tapping the cartoon style at position 4 gets "need_vip", while a tap on
            // position 0 gives "-1".
            mListener?.onClick(p, if (p == 0) key else if (!UserManager.getInstance().isVip) "need_vip" else key)
        }
    }

    override fun getItemCount() = mList.size
}
