package com.lanrorex.lvd

import app.storage.LocalDataManager
import com.lanrorex.lvd.bean.MyObjectBox
import com.zenrolin.jianying.AppImpl
import manager.ActivityStack

/** 影视应用的 Application：打开本地数据库。 */
// One Application for both apps: the editing app's screens read theirs as an AppImpl.
class App : AppImpl() {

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
