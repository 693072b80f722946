/*
 * Holds the mine screen's views (settings, login row with avatar and time, VIP badge, record and
 * common lists, notice and web containers, a native ad view) and stores a UserInfo variable.
 */
package com.lanrorex.lvd.databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.recyclerview.widget.RecyclerView
import com.anythink.nativead.api.ATNativeView
import com.lanrorex.lvd.BR
import com.lanrorex.lvd.bean.UserInfo
import com.zenrolin.jianying.R

abstract class FragmentMineBinding(component: Any?, root: View) : LayoutBinding(component, root) {
    @JvmField val statueView: View = root.findViewById(R.id.statue_view)
    @JvmField val ivSetting: ImageView = root.findViewById(R.id.iv_setting)
    @JvmField val llLogin: LinearLayout = root.findViewById(R.id.ll_login)
    @JvmField val ivHeader: ImageView = root.findViewById(R.id.iv_header)
    @JvmField val tvLogin: TextView = root.findViewById(R.id.tv_login)
    @JvmField val tvTime: TextView = root.findViewById(R.id.tv_time)
    @JvmField val ivVip: ImageView = root.findViewById(R.id.iv_vip)
    @JvmField val llRecord: LinearLayout = root.findViewById(R.id.ll_record)
    @JvmField val recyclerRecord: RecyclerView = root.findViewById(R.id.recycler_record)
    @JvmField val recyclerCommon: RecyclerView = root.findViewById(R.id.recycler_common)
    @JvmField val frNotice: FrameLayout = root.findViewById(R.id.fr_notice)
    @JvmField val frWeb: FrameLayout = root.findViewById(R.id.fr_web)
    /**
     * ATNativeView is the AnyThink SDK's container for a native ad.
     */
    @JvmField val frAdContent: ATNativeView = root.findViewById(R.id.fr_ad_content)

    /**
     * Setting user stores it under BR.user and requests a rebind, but this class has no
     * executeBindings of its own, so no view changes from it.
     */
    var user: UserInfo? by variable(BR.user)
}

class FragmentMineBindingImpl(component: DataBindingComponent?, root: View) : FragmentMineBinding(component, root)
