package com.welvivio.core.base

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import com.welvivio.core.R

/** An activity whose content is the data-binding layout [layoutId], bound through the mapper into [mBinding]. */
abstract class BaseActivity<B : ViewDataBinding>(@LayoutRes private val layoutId: Int) : AppCompatActivity() {
    lateinit var mBinding: B

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, layoutId)
        mBinding.lifecycleOwner = this
        initView(savedInstanceState)
    }

    open fun initView(savedInstanceState: Bundle?) {}

    fun requireActivity(): FragmentActivity = this

    /** Moves a title bar below the status bar. */
    fun setTitleBar(view: View) = view.padStatusBar()
}

/** Status bar height in pixels. */
val View.statusBarHeight: Int
    @SuppressLint("InternalInsetResource", "DiscouragedApi")
    get() = resources.getIdentifier("status_bar_height", "dimen", "android")
        .let { if (it > 0) resources.getDimensionPixelSize(it) else 0 }

/** Adds the status bar height above the view's content, once. */
internal fun View.padStatusBar() {
    if (getTag(R.id.status_padded) != null) return
    setPadding(paddingLeft, paddingTop + statusBarHeight, paddingRight, paddingBottom)
    layoutParams?.let { if (it.height > 0) it.height += statusBarHeight }
    setTag(R.id.status_padded, true)
}
