/*
 * Shows one category's feed in a refreshable vertical list whose rows are a banner or one of three
 * section kinds, each section holding its own nested grid of videos. Row layouts are registered
 * first, nested grids are configured when a row view is created, and binding goes to
 * HomeItemBinder. Data comes from HomeDataLoader on each pull to refresh, and the first load
 * starts at once. AdManager objects added to controllers have their native ads destroyed with the
 * fragment.
 */
package com.lanrorex.lvd.ui.home

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdManager
import com.drake.brv.utils.divider
import com.drake.brv.utils.grid
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.drake.net.utils.scope
import com.lanrorex.lvd.bean.HomeBean
import com.lanrorex.lvd.bean.LandList
import com.lanrorex.lvd.bean.Type
import com.lanrorex.lvd.bean.VerLand
import com.lanrorex.lvd.bean.VerticalList
import com.lanrorex.lvd.databinding.FragmentTypeBinding
import com.lanrorex.lvd.ui.classify.MoreActivity
import com.welvivio.core.base.LazyBaseFragment
import com.zenrolin.jianying.R
import intents.putExtras

/** A video category's home feed (argument "type"): the banner, then its sections, each with a "more" list. */
class TypeFragment : LazyBaseFragment<FragmentTypeBinding>(R.layout.fragment_type) {
    /**
     * Read once from the arguments; the cast throws if "type" is missing or holds another class.
     */
    val type: Type by lazy { requireArguments().getSerializable("type") as Type }

    /** The ads of the feed, destroyed with it. */
    val controllers: MutableList<AdManager> = mutableListOf()

    var isResume = false

    override fun initBind() {
        mBinding.recyclerHome.linear().setup {
            addType<HomeBean>(R.layout.home_header_banner)
            addType<VerLand>(R.layout.binder_ver_land_item)
            addType<VerticalList>(R.layout.binder_vertical_item)
            addType<LandList>(R.layout.binder_land_item)
            onCreate {
                when (it) {
                    // Runs once per created row view, not per bind, so each nested grid gets its
                    // column count, divider and adapter a single time: three columns for the mixed
                    // and vertical sections, two for the landscape one.
                    R.layout.binder_ver_land_item -> findView<RecyclerView>(R.id.rec_home_item).grid(3).divider(HomeDividerInit)
                        .setup(VerticalLandAdapterSetup(this@TypeFragment))
                    R.layout.binder_vertical_item -> findView<RecyclerView>(R.id.rec_home_item).grid(3).divider(HomeDividerInit)
                        .setup(VerticalAdapterSetup(this@TypeFragment))
                    R.layout.binder_land_item -> findView<RecyclerView>(R.id.rec_home_item).grid(2).divider(HomeDividerInit)
                        .setup(LandAdapterSetup(this@TypeFragment))
                }
            }
            onBind(HomeItemBinder(this@TypeFragment))
            onClick(R.id.tv_more) {
                val section = getModel<VerLand>()
                startActivity(Intent(requireContext(), MoreActivity::class.java).putExtras("typeId" to type.type_id, "hotvod" to section.hotvod))
            }
        }
        mBinding.refreshType.onRefresh { scope { HomeDataLoader(this@TypeFragment, this@onRefresh).load(this) } }.refresh()
    }

    override fun onResume() {
        // Set before super.onResume, so code the base class runs there already sees true.
        isResume = true
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
        // Cleared only after super.onPause, so it is still true while the base class pauses.
        isResume = false
    }

    override fun onDestroy() {
        super.onDestroy()
        controllers.forEach { it.destroyNativeAd() }
    }
}
