/*
 * Resolves fourteen views under the root in declaration order when constructed: LinearLayouts,
 * ImageViews, an EditText, a TextView, a PageRefreshLayout, RecyclerViews, a KDTabLayout, a
 * ViewPager2, a StateLayout, a FrameLayout and an ATNativeView. All are non-null public fields
 * fixed for the binding's lifetime. Nothing in this class reads or writes them after construction.
 */
package com.lanrorex.lvd.databinding

import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.anythink.nativead.api.ATNativeView
import com.welvivio.core.weight.kdtablelayout.KDTabLayout
import com.drake.brv.PageRefreshLayout
import com.drake.statelayout.StateLayout
import com.zenrolin.jianying.R

abstract class ActivitySearchBinding(component: Any?, root: View) : LayoutBinding(component, root) {
    @JvmField val searchBack: LinearLayout = root.findViewById(R.id.search_back)
    @JvmField val ivBack: ImageView = root.findViewById(R.id.iv_back)
    @JvmField val editQuery: EditText = root.findViewById(R.id.edit_query)
    @JvmField val ivClose: ImageView = root.findViewById(R.id.iv_close)
    @JvmField val tvSearchCancel: TextView = root.findViewById(R.id.tv_search_cancel)
    @JvmField val refreshSearch: PageRefreshLayout = root.findViewById(R.id.refresh_search)
    @JvmField val recyclerSearchHot: RecyclerView = root.findViewById(R.id.recycler_search_hot)
    @JvmField val llContent: LinearLayout = root.findViewById(R.id.ll_content)
    @JvmField val tabSearch: KDTabLayout = root.findViewById(R.id.tab_search)
    @JvmField val pagerSearch: ViewPager2 = root.findViewById(R.id.pager_search)
    @JvmField val stateTip: StateLayout = root.findViewById(R.id.state_tip)
    @JvmField val recyclerSearchTip: RecyclerView = root.findViewById(R.id.recycler_search_tip)
    @JvmField val frWeb: FrameLayout = root.findViewById(R.id.fr_web)
    /**
     * The view under fr_ad has to be an ATNativeView, because the lookup result is cast to that
     * class. Putting a different view type under this id breaks construction of the whole binding,
     * not just this field.
     */
    @JvmField val frAd: ATNativeView = root.findViewById(R.id.fr_ad)
}

class ActivitySearchBindingImpl(component: DataBindingComponent?, root: View) : ActivitySearchBinding(component, root)
