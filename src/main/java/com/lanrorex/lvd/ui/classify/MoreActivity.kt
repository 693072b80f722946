/*
 * Shows a home section's full list in a three-column grid. Paging is driven by refreshMore, whose
 * refresh listener runs MoreDataLoader with this activity, the refresh layout and the binding.
 * Both extras are read lazily, on first use.
 */
package com.lanrorex.lvd.ui.classify

import android.os.Bundle
import com.drake.brv.utils.divider
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import com.drake.net.utils.scope
import com.hjq.bar.OnTitleBarListener
import com.lanrorex.lvd.base.LBaseActivity
import com.lanrorex.lvd.bean.Morevod
import com.lanrorex.lvd.databinding.ActivityMoreBinding
import com.lanrorex.lvd.ui.home.VideoDividerInit
import com.zenrolin.jianying.R

/** A home section's whole list (extras "typeId", "hotvod"), page by page. */
class MoreActivity : LBaseActivity<ActivityMoreBinding>(R.layout.activity_more) {
    /**
     * A missing extra gives 0; the same holds for hotvod.
     */
    val typeId by lazy { intent.getIntExtra("typeId", 0) }
    val hotvod by lazy { intent.getIntExtra("hotvod", 0) }

    override fun initView(savedInstanceState: Bundle?) {
        setTitleView(mBinding.barMore)
        mBinding.barMore.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick() = finish()
        })
        mBinding.recyclerMore.grid(3).divider(VideoDividerInit).setup {
            addType<Morevod>(R.layout.more_item)
            onClick(R.id.item, MoreItemClickListener(this@MoreActivity))
        }
        // Calling refresh() right after registering starts the first load as the screen opens;
        // later pulls reuse the same listener.
        mBinding.refreshMore.onRefresh { scope { MoreDataLoader(this@MoreActivity, this@onRefresh, mBinding).load(this) } }.refresh()
    }
}
