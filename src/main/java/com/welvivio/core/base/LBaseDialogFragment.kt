/*
 * A base dialog fragment that inflates its data-binding layout without attaching it to the
 * container, ties it to the view's lifecycle, then calls four setup hooks in turn.
 */
package com.welvivio.core.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment

/** A dialog on the data-binding layout [layoutId]: [createView], [initView], [initData] and [initListener] run once its views exist. */
abstract class LBaseDialogFragment<B : ViewDataBinding>(@LayoutRes private val layoutId: Int) : DialogFragment() {
    lateinit var mBinding: B

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        // The view's lifecycle owner rather than the fragment's, so data the layout observes stops
        // updating when the view is destroyed, even while the dialog object still exists.
        mBinding.lifecycleOwner = viewLifecycleOwner
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // mBinding is set by now, so every hook may use it; the hooks run again whenever a new
        // view is created.
        createView()
        initView(savedInstanceState)
        initData()
        initListener()
    }

    /** Sets up the dialog's window. */
    open fun createView() {}

    open fun initView(savedInstanceState: Bundle?) {}

    open fun initData() {}

    open fun initListener() {}
}
