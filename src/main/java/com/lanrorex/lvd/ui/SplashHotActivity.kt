/*
 * Shows a splash screen when the app comes back to the front: it hides the system bars and either
 * loads a splash ad into the content container or heads straight to closing. A six-second
 * countdown bound to the activity lifecycle also calls jump when it finishes. jump, onPause and
 * onResume share the manager's rewardLoading and interstitialLoading flags as a gate, so the
 * screen finishes on a later call rather than the first.
 */
package com.lanrorex.lvd.ui

import android.os.Bundle
import app.ads.AdConfig
import app.ads.AdManager
import com.bumptech.glide.manager.g
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.welvivio.core.base.BaseActivity
import com.lanrorex.lvd.databinding.ActivitySplashBinding
import com.zenrolin.jianying.R
import com.drake.net.time.Interval as CountdownTimer
import java.util.concurrent.TimeUnit

class SplashHotActivity : BaseActivity<ActivitySplashBinding>(R.layout.activity_splash) {

    private val countdown by lazy { CountdownTimer(6, TimeUnit.SECONDS) }

    private val adController: AdManager by lazy { AdManager(requireActivity()) }

    override fun initView(savedInstanceState: Bundle?) {

        // Immersion bar
        ImmersionBar.with(this)
            .hideBar(BarHide.FLAG_HIDE_BAR)
            .init()
        countdown.life(requireActivity())
        countdown.finishListeners.add { jump() }

        // In the else branch, this single jump only arms the flag, so closing waits for onResume
        // or the countdown to call jump again.
        if (AdConfig.adSplash && !g.b()) {
            requestAd()
        } else {
            jump()
        }
    }

    private fun requestAd() {
        val spContent = mBinding.spContent

        // The countdown is held while the ad loads and is restarted by the load callback.
        countdown.pause()
        val placementId = AdConfig.splashId
        adController.loadSplashAd(placementId, spContent) {
            countdown.start()
            jump()
        }
    }

    // The first call only arms the flag; a later call closes the splash once.
    private fun jump() {
        if (!adController.rewardLoading) {
            adController.rewardLoading = true
        } else if (!adController.interstitialLoading) {
            adController.interstitialLoading = true
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mBinding.spContent.removeAllViews()
        adController.splashAd?.apply {
            setAdListener(null)
            setAdDownloadListener(null)
            setAdSourceStatusListener(null)
        }
    }

    override fun onPause() {
        super.onPause()
        adController.splashShowable = false
        // Clearing the flag means a jump made while paused only re-arms it instead of finishing.
        adController.rewardLoading = false
    }

    override fun onResume() {
        super.onResume()
        adController.splashShowable = true
        // A jump armed before the pause is completed here, which can finish the screen.
        if (adController.rewardLoading) {
            jump()
        }
        adController.rewardLoading = true

        // Shows an ad whose display was deferred, but only if it is ready.
        if (adController.pendingSplashShow) {
            adController.pendingSplashShow = false
            adController.splashAd?.let {
                if (it.isAdReady) {
                    it.show(requireActivity(), mBinding.spContent)
                }
            }
        }
    }
}
