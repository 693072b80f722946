/*
 * Base for screens that fill the page, locked to portrait with no action bar: onCreate installs
 * the subclass's initView() as content and only then calls initData, so initData can use those
 * views.
 */
package com.evletor.sdk.base

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity

/**
 * @DESC: 不带头部的基础Activity: 子类的View铺满页面
 */
abstract class MeijBaseActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        setContentView(initView())
        initData()
    }

    abstract fun initView(): View?

    abstract fun initData()
}
