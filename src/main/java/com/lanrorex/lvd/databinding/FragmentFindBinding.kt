/*
 * Holds the find screen's views: a rank bar, six image entries and an ATNativeView, the AnyThink
 * SDK's container for a native ad.
 */
package com.lanrorex.lvd.databinding

import android.view.View
import android.widget.ImageView
import androidx.databinding.DataBindingComponent
import com.anythink.nativead.api.ATNativeView
import com.zenrolin.jianying.R

abstract class FragmentFindBinding(component: Any?, root: View) : LayoutBinding(component, root) {
    /**
     * Typed as a plain View, so whichever widget has this id is accepted.
     */
    @JvmField val rankBar: View = root.findViewById(R.id.rank_bar)
    @JvmField val ivLive: ImageView = root.findViewById(R.id.iv_live)
    @JvmField val ivNovel: ImageView = root.findViewById(R.id.iv_novel)
    @JvmField val ivComic: ImageView = root.findViewById(R.id.iv_comic)
    @JvmField val ivShort: ImageView = root.findViewById(R.id.iv_short)
    @JvmField val ivGame: ImageView = root.findViewById(R.id.iv_game)
    @JvmField val ivWait: ImageView = root.findViewById(R.id.iv_wait)
    @JvmField val frAd: ATNativeView = root.findViewById(R.id.fr_ad)
}

class FragmentFindBindingImpl(component: DataBindingComponent?, root: View) : FragmentFindBinding(component, root)
