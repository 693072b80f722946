/*
 * Base activity that wraps a subclass's view in a shared header layout. Its onCreate hides the
 * action bar, locks portrait, marks the window secure, inflates the header and puts the view from
 * initView into the header's content frame. It then styles the status bar and calls initData. The
 * header's left icon finishes the activity, and the protected helpers change the title and the
 * right-side button.
 */
package com.evletor.sdk.base

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.gyf.immersionbar.ImmersionBar
import com.evletor.sdk.R
import com.evletor.sdk.databinding.MeijCommonHeadBinding

/**
 * @DESC: 带头部的基础AvtivityClass
 */
abstract class MeijBaseHeadActivity : AppCompatActivity() {
    private lateinit var headBinding: MeijCommonHeadBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // FLAG_SECURE stops screenshots and keeps the window from appearing on non-secure
        // displays.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        headBinding = MeijCommonHeadBinding.inflate(layoutInflater)
        setContentView(headBinding.root)
        // initView runs only after headBinding is assigned, so subclasses may already call
        // setTitle or setRightText inside it.
        headBinding.flContent.addView(initView())
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarDarkFont(true)
            .statusBarColor(R.color.meij_text_btn)
            .init()
        // initData runs after the content view is attached and the status bar is styled.
        initData()
        headBinding.ivLeft.setOnClickListener {
            finish()
        }
    }

    /**
     * 初始化View.
     * 返回View树
     */
    abstract fun initView(): View?

    abstract fun initData()

    /**
     * 设置页面标题.
     *
     * @param title 标题.
     */
    protected fun setTitle(title: String) {
        headBinding.tvTitle.text = title
    }

    /**
     * 设置右侧按钮的状态.
     *
     * @param visible 按钮状态值
     */
    fun setRightVisible(visible: Int) {
        headBinding.tvRight.visibility = visible
    }

    /**
     * 设置右侧按钮的文字. 传null不显示.
     *
     * @param text 按钮文字
     */
    fun setRightText(text: String?) {
        // Passing null hides the button. Any non-null string, including an empty one, makes it
        // visible.
        if (text == null) headBinding.tvRight.visibility = View.GONE
        else {
            headBinding.tvRight.visibility = View.VISIBLE
            headBinding.tvRight.text = text
        }
    }

    protected fun setRightOnClickListener(listener: View.OnClickListener) {
        headBinding.tvRight.setOnClickListener(listener)
    }
}
