// Stand-in for StateLayout (com.drake.statelayout, not served): shows its content, or a plain
// loading / empty / error view in its place; a tap on the error view loads again.
package com.drake.statelayout

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView

enum class Status { LOADING, EMPTY, ERROR, CONTENT }

open class StateLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var status = Status.CONTENT
        private set
    private var refreshBlock: (StateLayout.(tag: Any?) -> Unit)? = null
    /**
     * Every state here is one lazily added TextView with fixed text, whereas StateLayout inflates
     * the loading, empty and error layouts configured for it.
     */
    private val stateView by lazy {
        TextView(context).also {
            it.gravity = Gravity.CENTER
            it.setOnClickListener { if (status == Status.ERROR) showLoading() }
            addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        }
    }

    fun onRefresh(block: StateLayout.(tag: Any?) -> Unit) = apply { refreshBlock = block }

    fun showLoading(tag: Any? = null, refresh: Boolean = true) {
        show(Status.LOADING, "加载中…")
        if (refresh) refreshBlock?.invoke(this, tag)
    }

    fun showEmpty(tag: Any? = null) = show(Status.EMPTY, "暂无数据")

    fun showError(tag: Any? = null) = show(Status.ERROR, "加载失败，点击重试")

    fun showContent(tag: Any? = null) = show(Status.CONTENT, "")

    private fun show(status: Status, text: String) {
        this.status = status
        val state = stateView
        state.text = text
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            child.visibility = if ((child === state) != (status == Status.CONTENT)) VISIBLE else GONE
        }
    }
}
