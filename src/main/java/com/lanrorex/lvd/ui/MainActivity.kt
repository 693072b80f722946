/*
 * Hosts the app's main screen: bottom navigation tabs over a paged fragment container, plus
 * startup housekeeping, popups and interstitial ads. initData runs a background pass that
 * reconciles files in the download directory with the stored download records, then tells
 * downViewModel whether the current network is WiFi. initView forwards certain intent actions to
 * other activities, builds the tabs and registers back handling. observerData shows notice and
 * update popups and subscribes to the "record" and "insert" bus events, which onDestroy
 * unsubscribes along with clearing the interstitial's listeners.
 */
package com.lanrorex.lvd.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

import app.ads.AdConfig
import app.ads.AdManager
import appinfo.getVersionName
import coroutine.onSuccess
import files.deletePath
import store.AppStore as GlobalData
import logging.log
import manager.ActivityStack as ActivityStackManager
import network.NetworkType
import player.PlayerConfig
import com.drake.net.utils.scopeLife as launchScope
import app.storage.LocalDataManager
import viewmodel.obtainViewModel

import com.anythink.interstitial.api.ATInterstitial
import com.bumptech.glide.manager.g
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welvivio.core.base.LFragmentAdapter
import com.welvivio.core.bean.UpdateBean
import com.welvivio.core.weight.dialog.UpdatePopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.PopupInfo
import com.lanrorex.lvd.base.LBaseActivity
import com.lanrorex.lvd.bean.DBDownLoadBean_
import com.lanrorex.lvd.bean.DBSource
import com.lanrorex.lvd.databinding.ActivityMainBinding
import com.lanrorex.lvd.ui.dialog.ExitPopup
import com.lanrorex.lvd.ui.dialog.NoticePopup
import com.lanrorex.lvd.ui.home.HomeFragment
import com.lanrorex.lvd.ui.home.HomeViewModel
import com.lanrorex.lvd.ui.home.RankFragment
import com.lanrorex.lvd.ui.home.SchedulingFragment
import com.lanrorex.lvd.ui.mine.MineFragment
import com.lanrorex.lvd.ui.mine.download.DownActivity
import com.lanrorex.lvd.ui.mine.download.DownViewModel
import com.lanrorex.lvd.ui.novel.SearchNovelActivity
import com.lanrorex.lvd.ui.search.SearchActivity
import com.lanrorex.lvd.ui.share.ShareFragment
import com.lanrorex.lvd.ui.topic.TopicFragment
import com.zenrolin.jianying.R

import io.objectbox.query.QueryBuilder

import java.io.File

import kotlinx.coroutines.delay

class MainActivity :
    LBaseActivity<ActivityMainBinding>(R.layout.activity_main) {
    /**
     * Built on the first back press and reused afterwards, so only one exit popup instance ever
     * exists.
     */
    private var exitPopup: BasePopupView? = null
    private val fragmentAdapter by lazy {
        LFragmentAdapter(this)
    }
    /**
     * Page order matches menu item ids, since both come from the same index in navigationList.
     */
    private val fragmentList: ArrayList<Fragment> = ArrayList()
    private val viewModel by lazy {
        obtainViewModel(this, HomeViewModel::class.java)
    }
    private val downViewModel by lazy {
        obtainViewModel(this, DownViewModel::class.java)
    }
    private val navigationList: ArrayList<String> = ArrayList()

    override fun initData() {
        // Two cleanup passes run here in order: first delete stray files, then delete records
        // whose files are gone; the network check in onSuccess runs only after both finish without
        // error.
        execute {
            val file1 = File(PlayerConfig.downloadDir)
            // listFiles returns null when the directory is missing or unreadable, and the first
            // pass is then skipped.
            val list = file1.listFiles()
            if (list != null) {
                for (item in list) {
                    val path = item.absolutePath
                    //若找不到下载数据 则删除文件
                    val downBox = LocalDataManager.downBox().query()
                    // An exact, case-sensitive match of the absolute path against savePath; a file
                    // with no matching record is treated as orphaned and deleted.
                    downBox.equal(DBDownLoadBean_.savePath, path, QueryBuilder.StringOrder.CASE_SENSITIVE)
                    if(downBox.build().find().isEmpty()){
                        deletePath(item.absolutePath)
                    }
                }
            }
            val downloadList = LocalDataManager.getAllDownloads()
            for (item in downloadList) {
                // For records with downState 5 the localUrl is checked, otherwise savePath; e.g.
                // state 5 with localUrl "/a/b.mp4" missing on disk causes removal.
                val path = if (item.downState == 5) item.localUrl else item.savePath
                // Records with an empty path are kept, since there is nothing on disk to compare
                // against.
                if (path.isNotEmpty() && !File(path).exists()) {
                    "不存在：删除$path".log()
                    val builder = LocalDataManager.downBox().query()
                    builder.equal(DBDownLoadBean_.id, item.id)
                    // The record is fetched again by id so its dbSourceList can be removed from
                    // the DBSource box before the record itself, leaving no source rows behind.
                    val bean = builder.build().findFirst()
                    if (bean != null) {
                        LocalDataManager.boxStore!!.boxFor(DBSource::class.java).remove(bean.dbSourceList)
                        LocalDataManager.downBox().remove(bean.id)
                    }
                }
            }
        }.onSuccess {
            //设置下载配置
            val manager = downViewModel
            val context: Context? = requireActivity()
            //判断当前网络类型
            var networkType = NetworkType.NONE
            try {
                val connectivityManager =
                    context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                // From API 23 the active network's capabilities are read; older versions fall back
                // to the legacy activeNetworkInfo type.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (connectivityManager != null) {
                        val activeNetwork = connectivityManager.activeNetwork
                        if (activeNetwork != null) {
                            val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
                            if (capabilities != null) {
                                // WiFi is tested first, so a network reporting both WiFi and
                                // cellular transport counts as WIFI.
                                networkType = when {
                                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NetworkType.WIFI
                                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> NetworkType.CELLULAR
                                    else -> NetworkType.NONE
                                }
                            }
                        }
                    }
                } else {
                    val type = connectivityManager?.activeNetworkInfo?.type
                    networkType = when (type) {
                        ConnectivityManager.TYPE_MOBILE -> NetworkType.CELLULAR
                        ConnectivityManager.TYPE_WIFI -> NetworkType.WIFI
                        else -> NetworkType.NONE
                    }
                }
            } catch (e: Exception) {
            }
            // Only WIFI yields true; CELLULAR and NONE both pass false.
            manager.setDownloadBean(networkType == NetworkType.WIFI)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Launch actions open the matching screen on top of this one; any other or null action
        // just shows the main tabs.
        when (intent.action) {
            "search_video" -> {
                startActivity(Intent(this, SearchActivity::class.java))
            }

            "search_novel" -> {
                startActivity(Intent(this, SearchNovelActivity::class.java))
            }

            "down" -> startActivity(Intent(this, DownActivity::class.java))
        }
        navigationList.add("首页")
        navigationList.add("排行")
        navigationList.add("推广")
        navigationList.add("我的")
        //view pager
        mBinding.apply {
            // The index doubles as menu item id and order, and each label appends one fragment, so
            // with these four labels page 3 holds MineFragment and has item id 3.
            for ((index, viewName) in navigationList.withIndex()) {
                mainNav.menu.add(0, index, index, viewName)
                val item = mainNav.menu.findItem(index)
                when (viewName) {
                    "首页" -> {
                        this@MainActivity.fragmentList.add(HomeFragment())
                        item.setIcon(R.drawable.ic_home)
                    }

                    "排行" -> {
                        this@MainActivity.fragmentList.add(RankFragment())
                        item.setIcon(R.drawable.ic_rank)
                    }

                    "推广" -> {
                        val scheduleFragment = ShareFragment()
                        this@MainActivity.fragmentList.add(scheduleFragment)
                        item.setIcon(R.drawable.ic_share)
                    }

                    "专题" -> {
                        this@MainActivity.fragmentList.add(TopicFragment())
                        item.setIcon(R.drawable.ic_rank)
                    }
                    "排期表" -> {
                        this@MainActivity.fragmentList.add(SchedulingFragment())
                        item.setIcon(R.drawable.ic_paiqi)
                    }
                    "我的" -> {
                        this@MainActivity.fragmentList.add(MineFragment())
                        item.setIcon(R.drawable.ic_user)
                    }
                }
            }
            fragmentAdapter.setFragmentList(this@MainActivity.fragmentList)
            mainNav.itemIconTintList = null
            mainPager.isUserInputEnabled = false
            // Keeping every page alive means switching tabs never recreates a fragment.
            mainPager.offscreenPageLimit = this@MainActivity.fragmentList.size
            mainPager.adapter = fragmentAdapter
            // Selecting a tab jumps straight to the page whose position equals the item id,
            // without animation; returning true marks the item as selected.
            mainNav.setOnItemSelectedListener {
                mainPager.setCurrentItem(it.itemId, false)
                true
            }
        }
        //返回键
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
        //插屏
        val data = AdConfig
        // The interstitial is loaded only when the ad config enables main-screen inserts and g.b()
        // returns false; the same check is repeated in insertObserver.
        if (data.adMainInsert && !g.b()) {
            adController.loadInterstitial(data.insertId, null)
        }
    }

    override fun observerData() {
        //公告
        val config = GlobalData.config
        // Both dismiss options are turned off, so the notice can only be closed from inside the
        // popup itself.
        if (config.showArt && config.artContent.isNotEmpty()) {
            val popupInfo = PopupInfo()
            popupInfo.isDismissOnTouchOutside = false
            popupInfo.isDismissOnBackPressed = false
            val notice = NoticePopup(requireActivity(), config.artContent)
            notice.popupInfo = popupInfo
            notice.show()
        }
        //更新
        val update = UpdateBean(
            config.versionName,
            config.content,
            config.isForce,
            config.isUpdate,
            config.updateUrl,
            config.gxfs
        )
        // Shown only when the config flags an update, names a version and that version differs
        // from the installed one; e.g. config "2.1" against installed "2.0" shows it, "2.0"
        // against "2.0" does not.
        if (update.isUpdate && update.version.isNotEmpty() && update.version != getVersionName(this)){
            val popupInfo = PopupInfo()
            // A forced update cannot be dismissed by back press or outside touch; an optional one
            // can.
            popupInfo.isDismissOnBackPressed = if (config.isForce) false else true
            popupInfo.isDismissOnTouchOutside = if (config.isForce) false else true
            val updatePopup = UpdatePopup(requireActivity(), update)
            updatePopup.popupInfo = popupInfo
            updatePopup.show()
        }
        // Both observers are fields initialised when the activity is constructed, so they exist
        // before this registration.
        LiveEventBus.get<Int>("record").observe(this, recordObserver)
        LiveEventBus.get<Boolean>("insert").observe(this, insertObserver)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the listeners keeps the ad object from calling back into this destroyed
        // activity.
        val interstitial: ATInterstitial? = adController.interstitialAd
        if (interstitial != null) {
            interstitial.setAdListener(null)
            interstitial.setAdDownloadListener(null)
            interstitial.setAdSourceStatusListener(null)
        }
        LiveEventBus.get<Int>("record").removeObserver(recordObserver)
        LiveEventBus.get<Boolean>("insert").removeObserver(insertObserver)
    }

    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (exitPopup == null) {
                val popupInfo = PopupInfo()
                val popup = ExitPopup(requireActivity())
                popup.popupInfo = popupInfo
                exitPopup = popup
            }
            exitPopup?.let {
                // show is called only while the popup is dismissed, so repeated back presses while
                // it is open do nothing more.
                if (it.isDismiss) it.show()
            }
        }
    }
    /**
     * Waits 400 ms in a lifecycle-bound coroutine before deciding; a false event loads nothing.
     */
    private val insertObserver = Observer<Boolean> { result ->
        //插屏
        launchScope {
            delay(400)
            if (result) {
                val data = AdConfig
                if (data.adMainInsert && !g.b()) {
                    adController.loadInterstitial(data.insertId, null)
                }
            }
        }
    }

    private val recordObserver = Observer<Int> {
        // A value of 1 posts video data; every other value, including 0 or negative numbers, posts
        // collect data.
        if (it == 1) {
            viewModel.postVideo()
        } else {
            viewModel.postCollect()
        }
    }
    //插屏
    private val adController: AdManager by lazy {
        // Created on first use from the last element of the activity stack at that moment, and
        // that same AdManager is reused for every later load and in onDestroy.
        val currentActivity: Activity = ActivityStackManager.activityStack.lastElement() as Activity
        AdManager(currentActivity)
    }
}
