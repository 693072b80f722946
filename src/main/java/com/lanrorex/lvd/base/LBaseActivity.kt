package com.lanrorex.lvd.base

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import com.welvivio.core.base.BaseActivity
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** A screen of the streaming app: [initView], [initData], [initListener], then [observerData], once created. */
abstract class LBaseActivity<B : ViewDataBinding>(@LayoutRes layoutId: Int) : BaseActivity<B>(layoutId) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initData()
        initListener()
        observerData()
    }

    open fun initData() {}

    open fun initListener() {}

    open fun observerData() {}

    fun setTitleView(view: View) = setTitleBar(view)

    /** Runs [block] off the main thread for as long as this screen lives; a failure is logged. */
    fun execute(block: suspend CoroutineScope.() -> Unit): Job =
        lifecycleScope.launch(CoroutineExceptionHandler { _, e -> e.printStackTrace() }) {
            withContext(Dispatchers.IO, block)
        }
}
