/*
 * Builds a screen where two text labels act as tabs over a ViewPager2, whose adapter holds a
 * single MaterialFragment page. initView binds the views, installs the adapter and turns off edge
 * glow and swiping. It then wires each label to recolor both labels and select a page. getLayoutId
 * names the layout for this screen.
 */
package com.zenrolin.jianying.find;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalrivio.publik.base.BaseFragment;
import com.zenrolin.jianying.R;
import com.zenrolin.jianying.adapter.ViewPager2Adapter;
import com.zenrolin.jianying.material.MaterialFragment;

import java.util.ArrayList;

public class FindFragment extends BaseFragment {

    @BindView(R.id.tvChange)
    TextView tvChange;
    @BindView(R.id.tvMaterial)
    TextView tvMaterial;
    @BindView(R.id.viewPager)
    ViewPager2 viewPager;

    public static FindFragment newInstance() {
        return new FindFragment();
    }


    @Override
    public void initView(View contentView) {
        // Binding has to come first, because the view fields used below are null until it runs.
        ButterKnife.bind(this, contentView);

        ArrayList<Fragment> mFragment = new ArrayList<>();
        mFragment.add(MaterialFragment.newInstance());
        viewPager.setAdapter(new ViewPager2Adapter(requireActivity(), mFragment));
        // 消除手滑到边界时的效果
        viewPager.getChildAt(0).setOverScrollMode(View.OVER_SCROLL_NEVER);

        // ViewPager2's first child is its internal RecyclerView, which is the view that draws the
        // edge glow.
        View child = viewPager.getChildAt(0);
        if (child instanceof RecyclerView) {
            // 消除手滑到边界时的效果
            (child).setOverScrollMode(View.OVER_SCROLL_NEVER);
        }

        viewPager.setOffscreenPageLimit(1);
        // With swiping off, the page changes only through the label clicks below.
        viewPager.setUserInputEnabled(false);
        viewPager.setCurrentItem(0);

        // Each label turns itself black and the other grey, so only one label looks selected at a
        // time.
        tvChange.setOnClickListener(v -> {
            tvChange.setTextColor(getResources().getColor(R.color.black));
            tvMaterial.setTextColor(getResources().getColor(R.color.color_858B9C));
            viewPager.setCurrentItem(0);
        });

        tvMaterial.setOnClickListener(v -> {
            tvMaterial.setTextColor(getResources().getColor(R.color.black));
            tvChange.setTextColor(getResources().getColor(R.color.color_858B9C));
            viewPager.setCurrentItem(1);
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_find_new;
    }
}
