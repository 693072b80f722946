/*
 * Gives the generated list-row bindings their behavior. ModelItemBinding reads the row's `m`
 * variable on each binding pass and keeps a property-change callback on it when it is Observable.
 * It then hands the model to `show`. VodItemBinding fills the poster and name views from a Vod.
 * Each item layout's abstract-plus-Impl pair inherits that unchanged, so every one of those rows
 * expects a Vod as `m`.
 */
package com.lanrorex.lvd.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.Observable
import com.bumptech.glide.Glide
import com.lanrorex.lvd.BR
import com.lanrorex.lvd.bean.Vod
import com.zenrolin.jianying.R

/** A list row that shows its model `m`; an observable model is shown again when it tells of a change. */
abstract class ModelItemBinding(component: Any?, root: View) : LayoutBinding(component, root) {
    /**
     * The model the callback is currently registered on; null while no model is bound or when the
     * bound model is not Observable.
     */
    private var observed: Observable? = null
    private val changed = object : Observable.OnPropertyChangedCallback() {
        // Any property change, whatever its id, marks the whole binding dirty, so the next pass
        // runs `show` again.
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) = invalidateAll()
    }

    override fun executeBindings() {
        // With no model set, nothing is shown and the observed model stays as it was.
        val model = getVariable<Any>(BR.m) ?: return
        // Identity check: binding the same model again does not register the callback twice. A new
        // model, as in a recycled row, first unregisters from the old one so the old model stops
        // invalidating this row.
        if (model !== observed) {
            observed?.removeOnPropertyChangedCallback(changed)
            observed = (model as? Observable)?.apply { addOnPropertyChangedCallback(changed) }
        }
        // Runs on every pass, not only when the model changes, so an invalidation redraws the same
        // model.
        show(model)
    }

    abstract fun show(model: Any)
}

/** A video row: its poster and name. */
abstract class VodItemBinding(component: Any?, root: View) : ModelItemBinding(component, root) {
    @JvmField val ivPic: ImageView = root.findViewById(R.id.iv_pic)
    @JvmField val tvName: TextView = root.findViewById(R.id.tv_name)

    override fun show(model: Any) {
        // A row on these bindings given anything but a Vod throws ClassCastException here.
        val vod = model as Vod
        tvName.text = vod.vod_name
        // Glide is tied to the image view, so a recycled row's new load replaces the earlier
        // request into that same view.
        Glide.with(ivPic).load(vod.vod_pic).into(ivPic)
    }
}

abstract class VerticalItemBinding(c: Any?, r: View) : VodItemBinding(c, r)
class VerticalItemBindingImpl(c: DataBindingComponent?, r: View) : VerticalItemBinding(c, r)

abstract class LandItemBinding(c: Any?, r: View) : VodItemBinding(c, r)
class LandItemBindingImpl(c: DataBindingComponent?, r: View) : LandItemBinding(c, r)

abstract class VerLandItemBinding(c: Any?, r: View) : VodItemBinding(c, r)
class VerLandItemBindingImpl(c: DataBindingComponent?, r: View) : VerLandItemBinding(c, r)

abstract class MoreItemBinding(c: Any?, r: View) : VodItemBinding(c, r)
class MoreItemBindingImpl(c: DataBindingComponent?, r: View) : MoreItemBinding(c, r)

abstract class ClassifyContentItemBinding(c: Any?, r: View) : VodItemBinding(c, r)
class ClassifyContentItemBindingImpl(c: DataBindingComponent?, r: View) : ClassifyContentItemBinding(c, r)

abstract class TopicDetailsItemBinding(c: Any?, r: View) : VodItemBinding(c, r)
class TopicDetailsItemBindingImpl(c: DataBindingComponent?, r: View) : TopicDetailsItemBinding(c, r)
