/*
 * Binds comic recommendation rows through show: grid and landscape items share NgItemBinding,
 * which shows a comic's title and cover, and section titles set the root TextView's text. Two
 * plain screen bindings hold the comic list and the search box.
 */
package com.lanrorex.lvd.databinding

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.lanrorex.lvd.bean.NGBean
import com.zenrolin.jianying.R

/** A recommended comic: its cover and title. */
abstract class NgItemBinding(component: Any?, root: View) : ModelItemBinding(component, root) {
    @JvmField val ivPic: ImageView = root.findViewById(R.id.iv_pic)
    @JvmField val tvName: TextView = root.findViewById(R.id.tv_name)

    override fun show(model: Any) {
        // A model that is not NGBean.Content.Model fails here with ClassCastException.
        val comic = model as NGBean.Content.Model
        tvName.text = comic.title
        // Glide loads the cover asynchronously and, being tied to ivPic, replaces any earlier
        // request on it, so a reused row does not end up with a stale cover.
        Glide.with(ivPic).load(comic.cover).into(ivPic)
    }
}

abstract class NgGridItemBinding(c: Any?, r: View) : NgItemBinding(c, r)
class NgGridItemBindingImpl(c: DataBindingComponent?, r: View) : NgGridItemBinding(c, r)

abstract class NgLandItemBinding(c: Any?, r: View) : NgItemBinding(c, r)
class NgLandItemBindingImpl(c: DataBindingComponent?, r: View) : NgLandItemBinding(c, r)

/** A section title of the comic recommendations. */
abstract class NovelTitleItemBinding(component: Any?, root: View) : ModelItemBinding(component, root) {
    /**
     * The root must be a TextView and the model an NGBean.Content, or a cast fails with
     * ClassCastException.
     */
    override fun show(model: Any) {
        (root as TextView).text = (model as NGBean.Content).title
    }
}

class NovelTitleItemBindingImpl(c: DataBindingComponent?, r: View) : NovelTitleItemBinding(c, r)

abstract class FragmentComicBinding(component: Any?, root: View) : LayoutBinding(component, root) {
    @JvmField val recyclerComic: RecyclerView = root.findViewById(R.id.recycler_comic)
}

class FragmentComicBindingImpl(c: DataBindingComponent?, r: View) : FragmentComicBinding(c, r)

abstract class ActivityComicSearchBinding(component: Any?, root: View) : LayoutBinding(component, root) {
    @JvmField val editQuery: EditText = root.findViewById(R.id.edit_query)
}

class ActivityComicSearchBindingImpl(c: DataBindingComponent?, r: View) : ActivityComicSearchBinding(c, r)
