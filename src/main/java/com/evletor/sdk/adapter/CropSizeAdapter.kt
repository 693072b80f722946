/*
 * RecyclerView adapter that shows each IDPhotoBean as a padded, centred TextView with its spec
 * name and pixel size. addAll appends to the list rather than replacing it. A tap stores the
 * holder's current position as the one selected index and rebinds everything, so only that chip is
 * drawn in the accent colour. It then passes the bean and the index to the listener.
 */
package com.evletor.sdk.adapter

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.evletor.sdk.R
import com.evletor.sdk.editimg.bean.IDPhotoBean
import com.evletor.sdk.util.ScreenUtils

/** The preset sizes as chips (name and pixels); the tapped one is marked and reported. */
class CropSizeAdapter(private val context: Context) : RecyclerView.Adapter<CropSizeAdapter.Holder>() {
    interface ItemClickListener {
        fun onClick(item: IDPhotoBean, i: Int)
    }

    class Holder(val tv: TextView) : RecyclerView.ViewHolder(tv)

    var listener: ItemClickListener? = null
    private val list = ArrayList<IDPhotoBean>()
    /**
     * -1 means no chip is highlighted until the first tap.
     */
    private var selected = -1

    fun addAll(items: List<IDPhotoBean>) {
        list.addAll(items)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val tv = TextView(context)
        val pad = ScreenUtils.dp2px(12f)
        tv.setPadding(pad, pad, pad, pad)
        tv.gravity = Gravity.CENTER
        return Holder(tv)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = list[position]
        // For example, a bean with specName "X", widthPx 295 and heightPx 413 shows "X" on one
        // line and "295x413px" on the next.
        holder.tv.text = "${item.specName}\n${item.widthPx}x${item.heightPx}px"
        holder.tv.setTextColor(ContextCompat.getColor(context, if (position == selected) R.color.meij_btn else R.color.meij_text))
        holder.tv.setOnClickListener {
            selected = holder.adapterPosition
            notifyDataSetChanged()
            // The listener gets the bean captured at bind time together with the position read at
            // click time.
            listener?.onClick(item, selected)
        }
    }

    override fun getItemCount() = list.size
}
