package com.lanrorex.lvd.databinding;

import android.view.View;

import com.youth.banner.Banner;
import com.zenrolin.jianying.R;

/** In Java: the generic youth Banner is held raw, so any BannerAdapter can be set on it. */
public abstract class HomeHeaderBannerBinding extends LayoutBinding {
    @SuppressWarnings("rawtypes")
    public final Banner bannerHome;

    public HomeHeaderBannerBinding(Object component, View root) {
        super(component, root);
        bannerHome = root.findViewById(R.id.banner_home);
    }

    public static HomeHeaderBannerBinding bind(View view) {
        return LayoutBindingKt.bindView(view);
    }
}
