/*
 * Shows the template screen: a search entry that opens the search screen, and either a single AE
 * page list or one tab per template category. On view creation, requestData reads the SDK UI
 * configuration. In one case it puts an AEPagesFragment straight into the viewPager container
 * through changeFragment. Otherwise TypeDataModel fetches the category list, and its success
 * callback hands that list to initPager. initPager builds one AEPagesFragment per category and
 * links the tabs to the pager; tab styling works by swapping in custom TextViews, larger accent
 * text for the selected tab and smaller dark text for the others.
 */
package com.zenrolin.jianying.template;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dalrivio.api.manager.UIConfiguration;
import com.dalrivio.lite.api.SdkEntry;
import com.dalrivio.publik.adapter.MyPagerAdapter;
import com.dalrivio.publik.base.BaseFragment;
import com.dalrivio.publik.model.bean.TypeBean;
import com.dalrivio.publik.mvp.model.ICallBack;
import com.dalrivio.publik.mvp.model.TypeDataModel;
import com.zenrolin.jianying.AEPagesFragment;
import com.zenrolin.jianying.R;
import com.zenrolin.jianying.search.SearchActivity;
import com.zenrolin.mycommon.util.ScreenUtils;
import com.zenrolin.mycommon.widget.tab.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class TemplateFragment extends BaseFragment {
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.set)
    ImageView ivSet;
    @BindView(R.id.edtSearch)
    View edtSearch;
    /**
     * Filled in requestData; only its resource-type URL and AE URL are consulted.
     */
    private UIConfiguration uiConfiguration;

    /**
     * Category loader, created only on the tabbed path of requestData.
     */
    private TypeDataModel mModel;//分类模块

    /**
     * No arguments are set, so the fragment carries nothing in its bundle.
     */
    public static TemplateFragment newInstance() {
        TemplateFragment fragment = new TemplateFragment();
        return fragment;
    }

    /**
     * Returned by ButterKnife.bind in initView; unbinding it nulls the bound views, and a second
     * unbind throws IllegalStateException.
     */
    Unbinder unbinder;

    @Override
    public void initView(View parent) {
        unbinder = ButterKnife.bind(this, parent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling the bound views here is what lets the tabLayout check in the category callback
        // stop a late result from touching a destroyed view.
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The request starts on every view creation, so a recreated view fetches the categories
        // again.
        requestData();
        // edtSearch must already be bound by initView; it acts as a button, and a click starts
        // SearchActivity with no extras.
        edtSearch.setOnClickListener(v -> {
            startActivity(new Intent(getLifecycleActivity(),SearchActivity.class));
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_template;
    }

    private void requestData(){
        uiConfiguration = SdkEntry.getSdkService().getUIConfig();
        // The whole test reduces to "resource-type URL empty and AE URL non-empty", because the
        // bracket's first half is false whenever the first clause is true. Example: mResTypeUrl
        // empty and mAEUrl set gives the single-page branch; both empty, or mResTypeUrl set, gives
        // the tabbed branch.
        if (TextUtils.isEmpty(uiConfiguration.mResTypeUrl) &&
                (!TextUtils.isEmpty(uiConfiguration.mResTypeUrl) || !TextUtils.isEmpty(uiConfiguration.mAEUrl))) {
            // Passing null instead of a TypeBean puts one AE list straight into the viewPager
            // container, with no tabs.
            changeFragment(R.id.viewPager, AEPagesFragment.newInstance(null
                    , "http://api.vendor.example/appManage/app/ae/u/aelist"));
        } else {
            //获取模版分类
            mModel = new TypeDataModel(new ICallBack<TypeBean>() {
                @Override
                public void onSuccess(List<TypeBean> data) {
                    // tabLayout is nulled by unbind in onDestroyView, so this stops a result that
                    // arrives after the view is gone from building pages.
                    if (tabLayout == null) {
                        return;
                    }
                    initPager(data,"http://api.vendor.example/appManage/app/ae/u/aelist"
                    );
                }

                @Override
                public void onFailed() {

                }
            });
            // Categories are requested for the videoae type; every tab's page then uses the aelist
            // URL passed in onSuccess.
            mModel.getTypeList("http://api.vendor.example/appManage/app/ae/u/catlist",
                    "videoae");
        }

    }

    /**
     * Titles and fragments are filled in the same index order, so tab i and page i refer to the
     * same category. With an empty list no tab exists and the first-tab styling below is skipped.
     */
    private void initPager(List<TypeBean> data, String url) {
        int size = data.size();
        String[] title = new String[size];
        ArrayList<Fragment> mFragments = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            title[i] = data.get(i).getName();
            mFragments.add(AEPagesFragment.newInstance(data.get(i), url));
        }
        // The child fragment manager ties the page fragments to this fragment's lifecycle.
        MyPagerAdapter myPagerAdapter = new MyPagerAdapter(getChildFragmentManager(),title,mFragments);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.setIndicatorWidth(ScreenUtils.dp2px(40.0F));
        viewPager.setAdapter(myPagerAdapter);
        tabLayout.getTabAt(0);
        tabLayout.setupWithViewPager(viewPager);
        // The first tab is styled by hand because the listener below is added afterwards and so
        // does not receive the initial selection.
        if (tabLayout.getTabAt(0) != null) {
            selectTab(tabLayout.getTabAt(0));
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tab.setCustomView(null);

                // A selected tab gets the larger accent style; the else branch applies the same
                // plain style as onTabUnselected.
                if (tab.isSelected()) {
                    selectTab(tab);
                } else {
                    TextView textView = new TextView(getLifecycleActivity());
                    // applyDimension with COMPLEX_UNIT_PX returns the value unchanged, so the text
                    // size is 14 sp.
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX
                            , 14, getLifecycleActivity().getResources().getDisplayMetrics()
                    ));
                    textView.setTypeface(Typeface.DEFAULT);
                    textView.setTextColor(getLifecycleActivity().getResources().getColor(R.color.color_202020));
                    textView.setText(tab.getText());
                    textView.setGravity(Gravity.CENTER);
                    tab.setCustomView(textView);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // The old custom view is dropped and replaced by a fresh centred TextView at 14 sp
                // in color_202020 showing the tab's own text.
                tab.setCustomView(null);
                TextView textView = new TextView(getLifecycleActivity());
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX
                        , 14, getLifecycleActivity().getResources().getDisplayMetrics()
                ));
                textView.setTypeface(Typeface.DEFAULT);
                textView.setTextColor(getLifecycleActivity().getResources().getColor(R.color.color_202020));
                textView.setText(tab.getText());
                textView.setGravity(Gravity.CENTER);
                tab.setCustomView(textView);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                Log.i("sleeeee","onTabReselected==");
            }
        });

    }

    /**
     * Selected style: a fresh centred TextView at 16 sp (the PX conversion leaves 16 as is) in
     * color_FF4D4F with the tab's text, set as the tab's custom view.
     */
    private void selectTab(TabLayout.Tab tab){
        TextView textView = new TextView(getLifecycleActivity());
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX
                , 16, getLifecycleActivity().getResources().getDisplayMetrics()
        ));
        textView.setTypeface(Typeface.DEFAULT);
        textView.setTextColor(getLifecycleActivity().getResources().getColor(R.color.color_FF4D4F));
        textView.setText(tab.getText());
        textView.setGravity(Gravity.CENTER);
        tab.setCustomView(textView);
    }

    /**
     * Replaces whatever sits in container id within the child fragment manager.
     * commitAllowingStateLoss lets this run even after state was saved, at the cost that the
     * change may be lost if that state is restored.
     */
    protected void changeFragment(int id, Fragment fragment) {
        FragmentManager manager = getChildFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(id, fragment);
        transaction.commitAllowingStateLoss();
    }

}
