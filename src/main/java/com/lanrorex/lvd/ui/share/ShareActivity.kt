/*
 * Hosts a ShareFragment. On first creation it adds one, with the "isShow" argument set to true,
 * into the fr_comic container.
 */
package com.lanrorex.lvd.ui.share

import android.os.Bundle
import com.lanrorex.lvd.base.LBaseActivity
import com.lanrorex.lvd.databinding.ActivityShareBinding
import com.zenrolin.jianying.R
import arguments.withArguments

class ShareActivity : LBaseActivity<ActivityShareBinding>(R.layout.activity_share) {
    override fun initView(savedInstanceState: Bundle?) {
        // A restored activity already holds its restored ShareFragment.
        if (savedInstanceState != null) return
        mBinding.apply {
            val transaction = supportFragmentManager.beginTransaction()
            val fragment = ShareFragment()
            fragment withArguments ("isShow" to true)
            // commitNow runs the add synchronously, so the fragment is attached before initView
            // returns.
            transaction.add(R.id.fr_comic, fragment).commitNow()
        }
    }
}
