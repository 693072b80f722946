/*
 * Runs the splash screen: it waits for privacy consent if needed, resolves the API hosts, loads
 * the remote configuration, then either shows a splash ad or opens MainActivity. The order is
 * fixed: requestBaseApi first finds a host list, either the stored one or one fetched from an
 * encrypted backup list. getConfig then posts the config request and copies the result into
 * AppStore, PlayerSettings, AdSettings and DanmuSettings. It ends by calling requestAd or jump.
 * The index and isFirst fields drive the retry loops. The flags on adController, toggled by the
 * lifecycle callbacks, decide when jump may really navigate.
 */
package com.lanrorex.lvd.ui

import app.ads.AdConfig as AdSettings
import app.ads.AdManager as SplashAdController
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import com.alley.openssl.util.JniManager
import com.anythink.core.api.ATSDK
import com.drake.net.Get
import com.drake.net.Post
import com.drake.net.time.Interval
import com.drake.net.utils.scopeNetLife
import com.drake.net.utils.withIO
import com.google.gson.Gson
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.welvivio.core.base.BaseActivity
import com.welvivio.core.weight.dialog.PrivacyPopup
import com.lxj.xpopup.core.PopupInfo
import com.lanrorex.lvd.bean.ConfigBean
import com.lanrorex.lvd.bean.Host
import com.lanrorex.lvd.bean.UserInfo
import com.lanrorex.lvd.databinding.ActivitySplashBinding
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.zenrolin.jianying.R
import converter.JsonConverter
import files.FileUtils
import host.HostConfig
import java.io.File
import java.util.concurrent.TimeUnit
import manager.ActivityStack
import net.NetHelper
import player.DanmuSettings
import player.PlayerConfig as PlayerSettings
import startup.AppInitializer
import store.AppStore
import store.preload
import utils.AesUtil
import clicks.clickNoRepeat as setClickNoRepeat

class FirstActivity : BaseActivity<ActivitySplashBinding>(R.layout.activity_splash) {

    /**
     * Position in HostConfig.backupHosts of the backup address to try next. It is advanced on each
     * failed fetch and reset to 0 by the retry button.
     */
    private var index: Int = 0
    /**
     * Timer with a six-second period, bound to this activity's lifecycle in initView. Its finish
     * callback calls jump. It is started only on the splash-ad path, and requestAd cancels it once
     * the ad callback fires.
     */
    private val internal by lazy { Interval(6, TimeUnit.SECONDS) }
    /**
     * True until getConfig has failed once. The first failure switches to backup hosts; a second
     * failure shows the error view.
     */
    private var isFirst: Boolean = true
    private val adController by lazy { SplashAdController(requireActivity()) }

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_BAR).init()
        // AppInitializer runs only after consent on the first launch. Later launches go straight
        // to requestBaseApi.
        if (AppStore.showPrivacy) {
            PrivacyPopup(requireActivity(), object : PrivacyPopup.OnPrivacyListener {
                override fun agree() {
                    AppInitializer.init(application)
                    AppStore.showPrivacy = false
                    requestBaseApi()
                }

                override fun cancel() {
                    ActivityStack.exitApp(requireActivity())
                }
            }).apply {
                popupInfo = PopupInfo().apply {
                    isDismissOnTouchOutside = false
                    isDismissOnBackPressed = false
                }
                show()
            }
        } else {
            requestBaseApi()
        }
        // The callback is enabled and does nothing, so back presses are swallowed while the splash
        // is shown.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
            }
        })
        internal.life(requireActivity())
        internal.finish {
            jump()
        }
        mBinding.apply {
            // The retry button restores the initial state, so both the backup-host loop and the
            // one-time host switch in getConfig start over.
            tvAgent.setClickNoRepeat {
                isFirst = true
                index = 0
                llError.visibility = View.GONE
                requestBaseApi()
            }
            tvGo.setClickNoRepeat { onGoClick(this@FirstActivity, it) }
        }
    }

    /**
     * Navigates at most once. The first call that finds interstitialLoading false sets it and
     * opens MainActivity, and any later call does nothing.
     */
    private fun jump() {
        val controller = adController
        // While the screen is not in front only re-arm the flag; onResume navigates later
        if (!controller.rewardLoading) {
            controller.rewardLoading = true
            return
        }
        if (!controller.interstitialLoading) {
            controller.interstitialLoading = true
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }
    }

    private fun requestBaseApi() {
        // With a known host list the backup lookup is skipped entirely.
        if (!HostConfig.hosts.isEmpty()) {
            getConfig()
        } else {
            scopeNetLife {
                preload()
                // The encrypted backup list is decrypted only once; later retries reuse the parsed
                // list.
                if (HostConfig.backupHosts.isEmpty()) {
                    val data = AesUtil.decrypt(HostConfig.backupHostData, NetHelper.aesKey)
                    HostConfig.backupHosts = Gson().fromJson(data, Host::class.java)
                }
                val hosts = HostConfig.backupHosts
                // Every backup address has failed, for example index 3 with three hosts, so the
                // loop stops and the error view is shown.
                if (index >= hosts.size) {
                    mBinding.llError.visibility = View.VISIBLE
                    return@scopeNetLife
                }
                val url = hosts[index]
                val response = Get<String>(url).await()
                val aesData = AesUtil.decrypt(response, NetHelper.aesKey)
                HostConfig.hosts = Gson().fromJson(aesData, Host::class.java)
                getConfig()
            }.catch {
                index += 1
                requestBaseApi()
            }
        }
    }

    private fun getConfig() {
        scopeNetLife {
            preload()
            // NetHelper must be initialised with the resolved hosts before the relative Post below
            // can be sent.
            NetHelper.init(application, JsonConverter(), HostConfig.hosts)
            val user = AppStore.getUser()
            val configBean = Post<ConfigBean>("/shark/api.php?action=configs") {
                param("username", user.account)
                param("token", user.token)
            }.await()

            /**处理用户 vip时间*/
            user.vip = configBean.persion.vip
            user.invNumber = configBean.persion.invNumber
            // When persion.load is false the stored user is replaced by an empty UserInfo. The vip
            // and invNumber values just copied are then not kept.
            if (configBean.persion.load) {
                AppStore.saveUser(user)
            } else {
                AppStore.saveUser(UserInfo())
            }

            AppStore.config = configBean.config
            AppStore.hulueKey = JniManager.stringKey(requireActivity(), configBean.config.hulue)

            // The network cache directory is wiped when the server value changes or none was
            // stored yet. Stored 24 with server 24 keeps the cache; stored 0 always wipes it.
            if (configBean.config.cacheTime != AppStore.cacheTime || AppStore.cacheTime <= 0) {
                withIO {
                    FileUtils.delete(File(NetHelper.application.getExternalFilesDir("Cache"), "net"))
                }
                AppStore.cacheTime = configBean.config.cacheTime
            }

            PlayerSettings.shareUrl = configBean.config.shareUrl
            PlayerSettings.shareMsg = configBean.config.shareMsg
            PlayerSettings.artContent = configBean.config.artContent
            PlayerSettings.dmTxt = configBean.config.dmTxt
            PlayerSettings.dmUrl = configBean.config.dmUrl
            PlayerSettings.dmShow = configBean.config.dmShow
            PlayerSettings.comment = configBean.config.comment
            PlayerSettings.vipTime = configBean.config.vipTime
            PlayerSettings.yqNumberYi = configBean.config.yqNumberYi
            PlayerSettings.yqTimeYi = configBean.config.yqTimeYi
            PlayerSettings.yqNumberEr = configBean.config.yqNumberEr
            PlayerSettings.yqTimeEr = configBean.config.yqTimeEr
            PlayerSettings.yqNumberSan = configBean.config.yqNumberSan
            PlayerSettings.yqTimeSan = configBean.config.yqTimeSan
            PlayerSettings.yqNumberSi = configBean.config.yqNumberSi
            PlayerSettings.rulecontent = configBean.config.rulecontent
            //默认弹幕
            if (PlayerSettings.dmTxt.isNotEmpty()) {
                DanmuSettings.danmuList.clear()
                DanmuSettings.danmuList.addAll(PlayerSettings.dmTxt.split("#"))
            }
            // Analytics is set up only when the server supplies a key, with preInit called before
            // init.
            if (configBean.config.umkey.isNotEmpty()) {
                val activity = requireActivity()
                val umkey = configBean.config.umkey
                UMConfigure.preInit(activity, umkey, "\u63a8\u5e7f")
                UMConfigure.init(activity, umkey, null, 1, null)
                MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
                UMConfigure.setLogEnabled(false)
            }
            /**获取广告参数*/
            val adBean = configBean.adconfig
            AdSettings.adShow = adBean.adShow
            AdSettings.adSplash = adBean.adSplash
            AdSettings.adDownReward = adBean.adDownReward
            AdSettings.adClingReward = adBean.adClingReward
            AdSettings.adPlayerInsert = adBean.adPlayerInsert
            AdSettings.adMainInsert = adBean.adMainInsert
            AdSettings.adHomeNative = adBean.adHomeNative
            AdSettings.adMineNative = adBean.adMineNative
            AdSettings.adSearchNative = adBean.adSearchNative
            AdSettings.adPlayerNative = adBean.adPlayerNative
            AdSettings.adRewardCount = adBean.adRewardCount
            AdSettings.adRewardTime = adBean.adRewardTime
            AdSettings.adPlayerReward = adBean.adPlayerReward
            AdSettings.appid = adBean.appid
            AdSettings.appkey = adBean.appkey
            AdSettings.splashId = adBean.splashId
            AdSettings.insertId = adBean.insertId
            AdSettings.nativeId = adBean.nativeId
            AdSettings.rewardId = adBean.rewardId
            AppStore.notice = configBean.tongzhi
            // The player list is replaced, not merged, so entries from an earlier run do not
            // remain.
            AppStore.playerInfos.clear()
            AppStore.playerInfos.addAll(configBean.playerinfos)
            // The ad SDK is started and the timer armed only when splash ads are enabled and the
            // second check is false. Otherwise navigation happens at once.
            if (AdSettings.adSplash && !com.bumptech.glide.manager.g.b()) {
                internal.start()
                //初始化广告
                ATSDK.init(applicationContext, AdSettings.appid, AdSettings.appkey)
                ATSDK.start()
                requestAd()
            } else {
                jump()
            }
        }.catch {
            // On the first failure the host list is replaced with a new Host and requestBaseApi
            // runs again, so the hosts are resolved anew. A second failure only shows the error
            // view, until the retry button resets isFirst.
            if (isFirst) {
                isFirst = false
                //切换备用地址
                HostConfig.hosts = Host()
                requestBaseApi()
            } else {
                mBinding.llError.visibility = View.VISIBLE
            }
        }
    }

    private fun requestAd() {
        // The callback stops the timer so jump is not reached a second time from the timer.
        adController.loadSplashAd(AdSettings.splashId, mBinding.spContent) {
            internal.cancel()
            jump()
        }
    }

    override fun onPause() {
        super.onPause()
        // Clearing rewardLoading makes a jump call made while paused only set the flag again, as
        // the comment in jump describes.
        adController.splashShowable = false
        adController.rewardLoading = false
    }

    override fun onResume() {
        super.onResume()
        adController.splashShowable = true
        // A jump requested while paused left rewardLoading true, so navigation happens now. The
        // flag is set afterwards so later jump calls navigate directly.
        if (adController.rewardLoading) {
            jump()
        }
        adController.rewardLoading = true
        // A splash ad held back while the screen was hidden is shown now, but only if the SDK
        // reports it ready.
        if (adController.pendingSplashShow) {
            adController.pendingSplashShow = false
            val splashAd = adController.splashAd
            if (splashAd != null && splashAd.isAdReady) {
                splashAd.show(this, mBinding.spContent)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The ad views are removed and the listeners cleared, so the ad object no longer calls
        // back into this destroyed activity.
        mBinding.spContent.removeAllViews()
        val splashAd = adController.splashAd
        if (splashAd != null) {
            splashAd.setAdListener(null)
            splashAd.setAdDownloadListener(null)
            splashAd.setAdSourceStatusListener(null)
        }
    }

    companion object {
        /** The skip button: goes on to the main screen. */
        @JvmStatic
        fun onGoClick(activity: FirstActivity, view: View) = activity.jump()
    }
}
