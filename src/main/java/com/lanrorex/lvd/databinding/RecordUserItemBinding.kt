/*
 * Binds a record row from the VideoRecordBean stored as m: the video's name and its image, loaded
 * by Glide; a null m leaves both views unchanged.
 */
package com.lanrorex.lvd.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import com.bumptech.glide.Glide
import com.lanrorex.lvd.BR
import com.lanrorex.lvd.bean.VideoRecordBean
import com.zenrolin.jianying.R

abstract class RecordUserItemBinding(component: Any?, root: View) : LayoutBinding(component, root) {
    @JvmField val ivImg: ImageView = root.findViewById(R.id.iv_img)
    @JvmField val tvName: TextView = root.findViewById(R.id.tv_name)

    var m: VideoRecordBean? by variable(BR.m)

    override fun executeBindings() {
        m?.let {
            tvName.text = it.videoName
            // Glide replaces any earlier request on ivImg, so a reused row does not keep loading
            // the previous item's image.
            Glide.with(ivImg).load(it.videoImg).into(ivImg)
        }
    }
}

class RecordUserItemBindingImpl(component: DataBindingComponent?, root: View) : RecordUserItemBinding(component, root)
