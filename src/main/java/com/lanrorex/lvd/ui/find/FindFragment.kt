/*
 * Shows entry buttons that open the live, novel, comic and game screens, with two more that only
 * show a toast. It also manages a native ad in the frAd container. initBind sets the click
 * handlers once, onResume loads the ad only while the container is empty, and onDestroy releases
 * the ad.
 */
package com.lanrorex.lvd.ui.find

import app.ads.AdConfig
import app.ads.AdManager
import android.content.Intent
import clicks.clickNoRepeat as onClick
import com.welvivio.core.base.LazyBaseFragment
import com.lanrorex.lvd.databinding.FragmentFindBinding
import com.lanrorex.lvd.ui.comic.ComicListActivity
import com.lanrorex.lvd.ui.game.GameActivity
import com.lanrorex.lvd.ui.live.LiveActivity
import com.lanrorex.lvd.ui.novel.NovelListActivity
import com.zenrolin.jianying.R
import intents.putExtras
import toast.ToastUtils

class FindFragment : LazyBaseFragment<FragmentFindBinding>(R.layout.fragment_find) {
    /**
     * Stays null until the first resume that needs an ad, then is reused; the safe call in
     * onDestroy covers the null case.
     */
    private var adController: AdManager? = null

    companion object {}

    override fun initBind() {
        with(mBinding) {
            // Each launcher builds an Intent for its activity from the fragment's context. Because
            // params is empty, no extras are added. Without a context, a blank Intent is started
            // instead.
            ivLive.onClick {
                val params = arrayOf<Pair<String, Any?>>()
                val context = context
                val intent = if (context != null) {
                    Intent(context, LiveActivity::class.java).also {
                        if (params.isNotEmpty()) it.putExtras(*params)
                    }
                } else Intent()
                startActivity(intent)
            }
            ivNovel.onClick {
                val params = arrayOf<Pair<String, Any?>>()
                val context = context
                val intent = if (context != null) {
                    Intent(context, NovelListActivity::class.java).also {
                        if (params.isNotEmpty()) it.putExtras(*params)
                    }
                } else Intent()
                startActivity(intent)
            }
            ivComic.onClick {
                val params = arrayOf<Pair<String, Any?>>()
                val context = context
                val intent = if (context != null) {
                    Intent(context, ComicListActivity::class.java).also {
                        if (params.isNotEmpty()) it.putExtras(*params)
                    }
                } else Intent()
                startActivity(intent)
            }
            // This entry and ivWait only show a toast and start no screen.
            ivShort.onClick { ToastUtils.show("敬请期待~") }
            ivGame.onClick {
                val params = arrayOf<Pair<String, Any?>>()
                val context = context
                val intent = if (context != null) {
                    Intent(context, GameActivity::class.java).also {
                        if (params.isNotEmpty()) it.putExtras(*params)
                    }
                } else Intent()
                startActivity(intent)
            }
            ivWait.onClick { ToastUtils.show("敬请期待~") }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        adController?.destroyNativeAd()
    }

    override fun onResume() {
        super.onResume()
        with(mBinding) {
            setTitleView(rankBar, true)
            // An ad is loaded only when the container has no children. For example, after a resume
            // where frAd already holds one child view, no second ad is requested.
            if (frAd.childCount == 0) {
                if (adController == null) {
                    adController = AdManager(requireActivity())
                }
                adController?.loadNativeAd(AdConfig.nativeId, frAd)
            }
        }
    }
}
