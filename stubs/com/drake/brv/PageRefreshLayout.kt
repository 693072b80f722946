// Stand-in for BRV's paging refresh layout (com.drake.brv, not served), on androidx SwipeRefreshLayout:
// pull or refresh() loads page 1, scrolling to the end loads the next page while there is more.
package com.drake.brv

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.drake.brv.utils.bindingAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

open class PageRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SwipeRefreshLayout(context, attrs) {

    /** The page to load: 1 on a refresh, one more after each page added. */
    var index = 1
    private var refreshBlock: (PageRefreshLayout.() -> Unit)? = null
    private var loadMoreBlock: (PageRefreshLayout.() -> Unit)? = null
    private var loading = false
    private var hasMore = true
    /** The scope of the load under way (see com.drake.net.utils.scope); a refresh cancels it, so that its reply changes nothing. */
    var loadScope: CoroutineScope? = null

    init {
        setOnRefreshListener { refresh() }
    }

    fun onRefresh(block: PageRefreshLayout.() -> Unit) = apply { refreshBlock = block }

    fun onLoadMore(block: PageRefreshLayout.() -> Unit) = apply { loadMoreBlock = block }

    fun refresh() {
        loadScope?.cancel()
        loadScope = null
        index = 1
        loading = true
        isRefreshing = true
        refreshBlock?.invoke(this)
    }

    /** Shows [data] as page [index] (page 1 replaces the list) and tells with [hasMore] whether another page follows. */
    fun addData(data: List<Any?>?, adapter: BindingAdapter? = null, hasMore: BindingAdapter.() -> Boolean = { true }) {
        val target = adapter ?: findList(this)!!.bindingAdapter
        if (index == 1) target.models = data else target.addModels(data)
        this.hasMore = target.hasMore()
        index++
        finish()
    }

    /** Ends the refresh or page load under way. */
    fun finish() {
        loading = false
        isRefreshing = false
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        findList(this)?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                if (!loading && hasMore && index > 1 && !rv.canScrollVertically(1)) {
                    loading = true
                    (loadMoreBlock ?: refreshBlock)?.invoke(this@PageRefreshLayout)
                }
            }
        })
    }

    private fun findList(view: View): RecyclerView? = when (view) {
        is RecyclerView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findList(view.getChildAt(it)) }
        else -> null
    }
}
