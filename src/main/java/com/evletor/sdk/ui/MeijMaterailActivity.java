/*
 * Builds a tabbed pager of material categories fetched from the server. initData wires the back
 * button and calls requestTag, which posts the user id and app id and parses the reply with
 * fastjson on OkHttp's callback thread. A non-empty tag list goes to initPager on the UI thread,
 * which makes one MaterialChildFragment per tag and links tabs and pager in both directions. An
 * error code other than "0" or an unparsable body opens WXLoginActivity and closes this screen.
 */
package com.evletor.sdk.ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.zenrolin.mycommon.UserManager;
import com.evletor.sdk.adapter.MyPagerAdapter;
import com.evletor.sdk.base.MeijBaseActivity;
import com.evletor.sdk.base.MeijConfig;
import com.evletor.sdk.databinding.MeijActivityMaterialBinding;
import com.evletor.sdk.entity.TagListModel;
import com.evletor.sdk.entity.TagListResp;
import com.evletor.sdk.fragment.MaterialChildFragment;
import com.evletor.sdk.widget.tab.TabLayout;
import com.zenrolin.jianying.login.WXLoginActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 素材
 */
public class MeijMaterailActivity extends MeijBaseActivity {
    TabLayout tabLayout;
    ViewPager viewPager;
    View ivBack;
    private MeijActivityMaterialBinding binding;

    @Override
    public View initView() {
        binding = MeijActivityMaterialBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        tabLayout = binding.tabLayout;
        viewPager = binding.viewPager;
        ivBack = binding.ivBack;
        ivBack.setOnClickListener(view1 -> finish());
        requestTag();
    }

    /**
     * Titles and fragments are filled in the same loop, so index i of both refers to tag i.
     */
    final void initPager(List<TagListModel> tagListModels) {
        String[] mTitles = new String[tagListModels.size()];
        ArrayList<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < mTitles.length; i++) {
            mTitles[i] = tagListModels.get(i).getName();
            fragments.add(MaterialChildFragment.newInstance(tagListModels.get(i).getId()));
        }
        //给ViewPager添加页面动态监听器(为了让Tab标签和ViewPager联动)
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        // Tab taps drive the pager with a smooth scroll, the other half of the two-way link.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition(), true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab p0) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        MyPagerAdapter mAdapter = new MyPagerAdapter(getSupportFragmentManager(), mTitles, fragments);
        viewPager.setAdapter(mAdapter);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(0);
    }

    private void requestTag() {
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody form = new FormBody.Builder()
                .add("uid", UserManager.getInstance().getUserId())
                .add("appexpId", MeijConfig.APP_ID)
                .add("facilityId", "")
                .build();
        Request request = new Request.Builder()
                .url(MeijConfig.BASE_EVLETOR + "app/aepsd/u/taglist")
                .post(form)
                .build();
        // enqueue calls back off the main thread, so UI work must go through runOnUiThread;
        // onFailure is empty, so a network failure leaves the screen without tabs.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {

            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                String str;
                try {
                    assert response.body() != null;
                    str = response.body().string();
                    TagListResp tagResp;
                    try {
                        // A parse failure becomes null, which falls into the else branch that
                        // sends the user to login.
                        tagResp = JSON.parseObject(str, TagListResp.class);
                    } catch (JSONException e) {
                        tagResp = null;
                    }
                    if (null != tagResp && "0".equals(tagResp.getError_code())) {
                        List<TagListModel> tagList = tagResp.getTagList();
                        // Code "0" with a null or empty list leaves the screen empty and does not
                        // go to login.
                        if (null != tagList && !tagList.isEmpty()) {
                            runOnUiThread(() -> initPager(tagList));
                        }
                    } else {
                        // Reached for a null parse or any error code other than "0"; this screen
                        // finishes right after starting login.
                        WXLoginActivity.startActiviy(MeijMaterailActivity.this);
                        finish();
                    }
                } catch (IOException e) {
                    // Only a failure reading the body ends here, and it is just logged.
                    e.printStackTrace();
                }
            }
        });
    }
}
