// Stand-in for BRV's RecyclerView helpers (com.drake.brv.utils, not served).
package com.drake.brv.utils

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.drake.brv.DefaultDecoration

fun RecyclerView.linear(@RecyclerView.Orientation orientation: Int = RecyclerView.VERTICAL, reverseLayout: Boolean = false) =
    apply { layoutManager = LinearLayoutManager(context, orientation, reverseLayout) }

fun RecyclerView.grid(spanCount: Int = 1, @RecyclerView.Orientation orientation: Int = RecyclerView.VERTICAL, reverseLayout: Boolean = false) =
    apply { layoutManager = GridLayoutManager(context, spanCount, orientation, reverseLayout) }

fun RecyclerView.divider(block: DefaultDecoration.() -> Unit) = apply { addItemDecoration(DefaultDecoration(context).apply(block)) }

fun RecyclerView.setup(block: BindingAdapter.(RecyclerView) -> Unit): BindingAdapter =
    BindingAdapter().also {
        it.block(this)
        adapter = it
    }

val RecyclerView.bindingAdapter: BindingAdapter
    get() = adapter as? BindingAdapter ?: throw NullPointerException("RecyclerView without BindingAdapter")

var RecyclerView.models: List<Any?>?
    get() = bindingAdapter.models
    set(value) {
        bindingAdapter.models = value
    }
