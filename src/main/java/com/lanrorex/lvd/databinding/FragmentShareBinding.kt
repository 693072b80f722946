/*
 * Holds the share screen's views: a TitleBar from the hjq library and four text views for invite,
 * rules, share message and share action; it declares no variables.
 */
package com.lanrorex.lvd.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import com.hjq.bar.TitleBar
import com.zenrolin.jianying.R

abstract class FragmentShareBinding(component: Any?, root: View) : LayoutBinding(component, root) {
    @JvmField val titleBar: TitleBar = root.findViewById(R.id.title_bar)
    @JvmField val tvInvite: TextView = root.findViewById(R.id.tv_invite)
    @JvmField val tvRules: TextView = root.findViewById(R.id.tv_rules)
    @JvmField val tvShareMsg: TextView = root.findViewById(R.id.tv_share_msg)
    @JvmField val tvShare: TextView = root.findViewById(R.id.tv_share)
}

class FragmentShareBindingImpl(component: DataBindingComponent?, root: View) : FragmentShareBinding(component, root)
