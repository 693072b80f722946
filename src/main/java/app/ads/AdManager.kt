/*
 * Loads and shows splash, interstitial, reward video and native ads through the AnyThink ad SDK
 * for one Activity. When AdConfig.adShow is false, each load method reports a no-ad result at
 * once; for native ads it just returns. Otherwise it builds a new SDK object, attaches a listener
 * and starts loading. The listener reads the ad back from a field, shows it once it is loaded and
 * ready, and turns SDK events into the caller's callback. Reward video also counts earned rewards
 * into AdConfig.
 */
package app.ads

import android.app.Activity
import android.content.Context
import android.widget.FrameLayout
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATNetworkConfirmInfo
import com.anythink.core.api.AdError
import com.anythink.interstitial.api.ATInterstitial
import com.anythink.interstitial.api.ATInterstitialListener
import com.anythink.nativead.api.ATNative
import com.anythink.nativead.api.ATNativeNetworkListener
import com.anythink.nativead.api.ATNativeView
import com.anythink.nativead.api.NativeAd
import com.anythink.rewardvideo.api.ATRewardVideoAd
import com.anythink.rewardvideo.api.ATRewardVideoListener
import com.anythink.splashad.api.ATSplashAd
import com.anythink.splashad.api.ATSplashAdExtraInfo
import com.anythink.splashad.api.ATSplashExListener
import java.util.HashMap
import logging.log
import logging.logE

/**
 * AdManager
 *
 * 作用：广告能力的封装与调度。负责开屏广告、插屏广告、激励视频广告及原生广告的加载、展示、奖励回调与关闭事件处理。
 */
class AdManager(var mActivity: Activity) {
  /**
   * Assigned before loadAd, so onAdLoaded can read it back to check readiness and show it.
   */
  var splashAd: ATSplashAd? = null
  var interstitialLoading = false
  var rewardLoading = false
  /** 为 false 时开屏加载完成后不展示，只标记待展示。 */
  var splashShowable = false
  /**
   * Set by the splash load callback, in place of showing, when splashShowable is false.
   */
  var pendingSplashShow = false
  var interstitialAd: ATInterstitial? = null

  /** 释放原生广告及其加载器的监听。 */
  fun destroyNativeAd() {
    nativeLoader?.let {
      it.setAdListener(null)
      it.setAdSourceStatusListener(null)
    }
    nativeAd?.let { it.destory() }

  }

  /** 拉取并展示插屏广告。回调参数依次为：已点击、失败、已展示。 */
  fun loadInterstitial(adId: String, onComplete: ((Boolean, Boolean,Boolean) -> Unit)?) {
    // With ads off, failure is reported at once as (false, true, false).
    if (!AdConfig.adShow) {
      onComplete?.invoke(false, true,false)
      return
    }
    interstitialAd = ATInterstitial(mActivity, adId)
    interstitialAd!!.setAdListener(object : ATInterstitialListener {
      /**
       * 广告加载成功后即刻展示。
       */
      override fun onInterstitialAdLoaded() {
        val ad = interstitialAd
        if (ad != null) {
          if (ad.isAdReady()) {
            ad.show(mActivity)
          } else {
            onComplete?.invoke(false, true,false)
          }
        }
      }

      /**
       * 广告加载失败时回调失败。
       */
      override fun onInterstitialAdLoadFail(adError: AdError?) {
        onComplete?.invoke(false, true,false)
      }

      override fun onInterstitialAdVideoStart(info: ATAdInfo?) {}
      override fun onInterstitialAdVideoEnd(info: ATAdInfo?) {}
      override fun onInterstitialAdVideoError(adError: AdError?) {}
      /**
       * 广告展示时回调已展示。
       */
      override fun onInterstitialAdShow(info: ATAdInfo?) {
        onComplete?.invoke(false, false,true)
      }

      // Closing reports nothing, so the last callback the caller gets is the show or the click
      // one.
      override fun onInterstitialAdClose(info: ATAdInfo?) {

      }

      /**
       * 广告被点击时回调已点击。
       */
      override fun onInterstitialAdClicked(atAdInfo: ATAdInfo?) {
          // A shown ad that is then clicked calls onComplete twice: first (false, false, true),
          // then (true, false, false).
          onComplete?.invoke(true, false,false)
      }
    })
    interstitialAd?.load()
  }

  var rewardVideoAd: ATRewardVideoAd? = null
  /** Whether the user earned the reward of the reward video loaded last. */
  var rewarded = false

  /** 构建并加载激励视频广告。 */
  fun loadRewardVideo(adId: String, onComplete: ((Boolean) -> Unit)?) {
    // A new load starts unrewarded; with ads off the caller hears at once that there was none.
    rewarded = false
    if (!AdConfig.adShow) {
      onComplete?.invoke(rewarded)
      return
    }
    rewardVideoAd = ATRewardVideoAd(mActivity, adId)
    rewardVideoAd!!.setAdListener(object : ATRewardVideoListener {
      /**
       * 加载成功后即刻展示，未就绪时直接回调。
       */
      override fun onRewardedVideoAdLoaded() {
        rewardVideoAd?.let { ad ->
          if (ad.isAdReady()) {
            ad.show(mActivity)
          } else {
            // Reports rewarded, which is still false here unless onReward has run.
            onComplete?.invoke(rewarded)
          }
        }
      }

      override fun onRewardedVideoAdFailed(adError: AdError?) {
        onComplete?.invoke(rewarded)
      }

      /**
       * 发放奖励并更新奖励计数。
       */
      override fun onReward(info: ATAdInfo?) {
        // Set before the limit checks, so onRewardedVideoAdClosed reports true even when the count
        // is not raised.
        rewarded = true
        // 激励广告：累计奖励次数，达到上限时记录时间。
        val conf = AdConfig
        val maxDaily = conf.adRewardCount
        if (maxDaily > 0 && conf.adShow) {
          // Counting needs a positive limit, and once the count equals the limit it stops rising.
          // With a limit of 3, a count of 2 becomes 3, and a later reward leaves it at 3.
          if (maxDaily != conf.rewardCount) {
            var count = conf.rewardCount
            count++
            conf.rewardCount = count
            // The current time is stored only on the reward that reaches the limit, and only while
            // rewardLimitTime is still 0.
            if (conf.rewardLimitTime == 0L && conf.rewardCount == conf.adRewardCount) {
              val currentTime = System.currentTimeMillis()
              conf.rewardLimitTime = currentTime
            }
          }
        }
      }

      override fun onRewardedVideoAdPlayStart(info: ATAdInfo?) {}
      override fun onRewardedVideoAdPlayEnd(info: ATAdInfo?) {}
      override fun onRewardedVideoAdPlayFailed(adError: AdError?, info: ATAdInfo?) {}
      /**
       * 关闭时回调是否已获得奖励。
       */
      override fun onRewardedVideoAdClosed(info: ATAdInfo?) {
        onComplete?.invoke(rewarded)
      }

      override fun onRewardedVideoAdPlayClicked(info: ATAdInfo?) {}
    })
    rewardVideoAd?.load()
  }

  var nativeAd: NativeAd? = null
  var nativeLoader: ATNative? = null
  /**
   * Set on a load that is ready; while it is true, loadNativeAd returns at once.
   */
  var nativeLoaded = false
  /**
   * Blocks a second request while one is pending; it is cleared when the request succeeds or
   * fails.
   */
  var nativeLoading = false

  /**
   * Requests one native ad and renders it into adContainer when it is ready. Nothing is reported
   * back to the caller, and the call returns early when ads are off, an ad has already loaded, or
   * a request is pending.
   */
  fun loadNativeAd(nativeId: String, adContainer: ATNativeView) {
    if (!AdConfig.adShow) return
    if (nativeLoaded) return // 只加载一次
    if (nativeLoading) return // 正在加载
    nativeLoading = true
    if (adContainer.childCount > 0) {
      adContainer.removeAllViews()
    }
    nativeLoader = ATNative(mActivity, nativeId, object : ATNativeNetworkListener {

      /**
       * 加载成功后替换旧广告并渲染到容器中。
       */
      override fun onNativeAdLoaded() {
        // Cleared first, so a load that is not ready still allows a later request while
        // nativeLoaded stays false.
        nativeLoading = false
        nativeLoader?.let { loader ->

          if (loader.checkAdStatus().isReady()) {
            val ad = loader.nativeAd
            nativeAd?.destory()
            nativeAd = ad
            nativeLoaded = true
            nativeLoading = false
            nativeAd?.renderAdContainer(adContainer, null)
          }
        }
      }

      /**
       * 加载失败时重置加载状态。
       */
      override fun onNativeAdLoadFail(adError: AdError?) {
        nativeLoading = false
      }
    })
    // The SDK gets the display width in pixels, for example 1080 on a screen 1080 pixels wide, and
    // a height of 0.
    val extras = HashMap<String, Any>()
    extras["key_width"] = mActivity.resources.displayMetrics.widthPixels
    extras["key_height"] = 0
    nativeLoader?.setLocalExtra(extras)
    nativeLoader?.makeAdRequest()
  }
  /**
   * Shows a splash ad in container if splashShowable is true when loading ends. onDismiss fires
   * when ads are off, the ad closes, loading times out, no ad is available, or a loaded ad is not
   * ready. It does not fire when showing is deferred.
   */
  fun loadSplashAd(adId: String, container: FrameLayout?, onDismiss: (() -> Unit)?) {
    if (!AdConfig.adShow) {
      onDismiss?.invoke()
      return
    }
 
    splashAd = ATSplashAd(mActivity, adId, object : ATSplashExListener {
      /**
       * 开屏关闭后回调。
       */
      override fun onAdDismiss(atAdInfo: ATAdInfo?, atSplashAdExtraInfo: ATSplashAdExtraInfo?) {
        onDismiss?.invoke()
      }
      override fun onDownloadConfirm(context: Context?, atAdInfo: ATAdInfo?, atNetworkConfirmInfo: ATNetworkConfirmInfo?) {

      }
      override fun onAdLoadTimeout() {
        onDismiss?.invoke()
      }

      /**
       * 加载完成：允许展示时立即展示，否则标记为待展示。
       */
      override fun onAdLoaded(result: Boolean) {
        result.log()
        if (!splashShowable) {
          pendingSplashShow = true
          return
        }
        val ad = splashAd
        if (ad != null) {
          if (ad.isAdReady()) {
            ad.show(mActivity, container)
          } else {
            onDismiss?.invoke()
          }
        }
      }
      override fun onAdClick(info: ATAdInfo?) {
      }
      override fun onAdShow(info: ATAdInfo?) {
      }
      override fun onDeeplinkCallback(info: ATAdInfo?, success: Boolean) {
      }
      // A no-ad error is logged, then ends the splash through onDismiss.
      override fun onNoAdError(adError: AdError?) {
        "onNoAdError:${adError}".logE()
        onDismiss?.invoke()
      }

    }, 5000)
    splashAd?.loadAd()

  }
}
