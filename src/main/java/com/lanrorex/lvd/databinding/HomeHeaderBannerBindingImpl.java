/*
 * The concrete home banner header binding, adding nothing to its abstract base.
 */
package com.lanrorex.lvd.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class HomeHeaderBannerBindingImpl extends HomeHeaderBannerBinding {
    public HomeHeaderBannerBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
