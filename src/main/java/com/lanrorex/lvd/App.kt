package com.lanrorex.lvd

import android.app.Application
import app.storage.LocalDataManager
import com.lanrorex.lvd.bean.MyObjectBox
import manager.ActivityStack

/** 影视应用的 Application：打开本地数据库。 */
class App : Application() {

    override fun onCreate() {
        super.onCreate()
        app = this
        registerActivityLifecycleCallbacks(ActivityStack)
        LocalDataManager.boxStore = MyObjectBox.builder().androidContext(this).build()
    }

    companion object {
        private lateinit var app: App

        @JvmStatic
        fun instance(): App = app
    }
}
