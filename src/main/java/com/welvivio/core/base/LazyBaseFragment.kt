package com.welvivio.core.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.core.view.WindowCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

/** A fragment on the data-binding layout [layoutId] that binds its views ([initBind]) when it is first shown. */
abstract class LazyBaseFragment<B : ViewDataBinding>(@LayoutRes private val layoutId: Int) : Fragment() {
    lateinit var mBinding: B
    private var bound = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        mBinding.lifecycleOwner = viewLifecycleOwner
        bound = false
        return mBinding.root
    }

    override fun onResume() {
        super.onResume()
        if (!bound) {
            bound = true
            initBind()
        }
    }

    abstract fun initBind()

    /** Moves a title view below the status bar; [dark] gives the status bar dark icons. */
    fun setTitleView(view: View, dark: Boolean) {
        view.padStatusBar()
        darkStatusBar(view, dark)
    }

    /** Sizes a placeholder view to the status bar; [dark] gives the status bar dark icons. */
    fun setStatusView(view: View, dark: Boolean) {
        view.layoutParams = view.layoutParams.apply { height = view.statusBarHeight }
        darkStatusBar(view, dark)
    }

    private fun darkStatusBar(view: View, dark: Boolean) {
        WindowCompat.getInsetsController(requireActivity().window, view).isAppearanceLightStatusBars = dark
    }
}
