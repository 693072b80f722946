/*
 * Feeds a ViewPager one page per drawable resource id in the array. Each page is inflated from the
 * item layout and shows the image at its position. The pager's container gets each page added or
 * removed on demand.
 */
package com.zenrolin.jianying.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.zenrolin.jianying.R;

public class BannerAdapter extends PagerAdapter {

    int[] resIds;

    public BannerAdapter(int[] resIds) {
        this.resIds = resIds;
    }

    @Override
    public int getCount() {
        return resIds.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as its key, so an identity comparison is
        // enough to match a page to its key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = View.inflate(container.getContext(), R.layout.item_viewpager, null);
        ((ImageView)view.findViewById(R.id.item_image)).setImageResource(resIds[position]);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View)object);
    }
}
