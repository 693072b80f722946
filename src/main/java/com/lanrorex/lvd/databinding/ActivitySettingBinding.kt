/*
 * Collects eleven views under the root at construction (a TitleBar, two TextViews, six
 * LinearLayouts and two CompoundButtons), each stored in a @JvmField that is never reassigned.
 */
package com.lanrorex.lvd.databinding

import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import com.hjq.bar.TitleBar
import com.zenrolin.jianying.R

abstract class ActivitySettingBinding(component: Any?, root: View) : LayoutBinding(component, root) {
    @JvmField val titleBar: TitleBar = root.findViewById(R.id.title_bar)
    @JvmField val tvAppVersion: TextView = root.findViewById(R.id.tv_app_version)
    @JvmField val tvAppCacheSize: TextView = root.findViewById(R.id.tv_app_cache_size)
    @JvmField val llUesrMz: LinearLayout = root.findViewById(R.id.ll_uesr_mz)
    @JvmField val llUesrYhgy: LinearLayout = root.findViewById(R.id.ll_uesr_yhgy)
    @JvmField val llUesrYhxy: LinearLayout = root.findViewById(R.id.ll_uesr_yhxy)
    @JvmField val llUesrYsxy: LinearLayout = root.findViewById(R.id.ll_uesr_ysxy)
    @JvmField val llUpApp: LinearLayout = root.findViewById(R.id.ll_up_app)
    @JvmField val llClear: LinearLayout = root.findViewById(R.id.ll_clear)
    /**
     * kg1 and kg2 are typed as CompoundButton, so the layout may place any subclass of it under
     * these ids. Code reading these fields gets the checked-state API of CompoundButton but
     * nothing specific to the subclass.
     */
    @JvmField val kg1: CompoundButton = root.findViewById(R.id.kg1)
    @JvmField val kg2: CompoundButton = root.findViewById(R.id.kg2)
}

class ActivitySettingBindingImpl(component: DataBindingComponent?, root: View) : ActivitySettingBinding(component, root)
