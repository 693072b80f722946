/*
 * Builds a vertical home list of video sections, taken from a cached snapshot when it is fresh and
 * otherwise from remote listing requests. loadData shows progress, then either adds one adapter
 * section per cached entry with its title or calls requestPage. requestPage turns the page index
 * into query parameters and enqueues an HTTP call whose result comes back through PageCallback,
 * which is given this fragment. toVideoList turns response data beans into CommonVideoVo items
 * with a fixed origin tag.
 */
package com.tornerix.android.tv.ui.fragment;

import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.tornerix.android.tv.bean.AppUpdate;
import com.tornerix.android.tv.bean.CacheHomeBean;
import com.tornerix.android.tv.bean.CacheHomeDateBean;
import com.tornerix.android.tv.bean.CommonVideoVo;
import com.tornerix.android.tv.bean.HomeMainDto;
import com.tornerix.android.tv.databinding.FragmentNewTypeBinding;
import com.tornerix.android.tv.ui.adapter.VodNewHomeAdapter;
import com.tornerix.android.tv.ui.base.BaseFragment;
import com.github.catvod.utils.Prefs;
import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;

import callback.PageCallback;
import network.HttpClient;
import util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

public class  NewHomeTypeFragment extends BaseFragment {

    /**
     * Six section labels, in the same order as the page indices 0 to 5 in requestPage.
     */
    public ArrayList<String> tabs;
    public FragmentNewTypeBinding binding;
    public static final int DEFAULT_PAGE = 0;
    /**
     * Picks which section requestPage asks for; 0 to 5 map to one section each, and 6 marks the
     * end of the run.
     */
    public int page = 0;
    public VodNewHomeAdapter adapter;
    public final ArrayList<CommonVideoVo> items = new ArrayList<>();

    public NewHomeTypeFragment() {
        new AppUpdate();
    }

    @Override
    public final ViewBinding getBinding(LayoutInflater inflater, ViewGroup container) {
        return binding = FragmentNewTypeBinding.inflate(inflater, container);
    }

    @Override
    public final void initView() {
        // Stored JSON is parsed only when the saved string is not empty; the default value is the
        // empty string.
        String appUpdateString = Prefs.getString("appUpdate", "");
        if (!TextUtils.isEmpty(appUpdateString)) {
            AppUpdate appUpdate = new Gson().fromJson(appUpdateString, AppUpdate.class);
        }
        binding.recycler.setHasFixedSize(true);
        adapter = new VodNewHomeAdapter();
        binding.recycler.setAdapter(adapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        binding.recycler.setLayoutManager(linearLayoutManager);
    }

    @Override
    public final void initState() {
        // Pull-to-refresh is switched off, so a swipe gesture never reloads this screen.
        binding.swipeRefresh.setEnabled(false);
    }

    @Override
    public final void loadData() {
        binding.progressLayout.showProgress();

        tabs = new ArrayList<>();
        tabs.add("热门");
        tabs.add("国产剧");
        tabs.add("美剧");
        tabs.add("韩剧");
        tabs.add("日剧");
        tabs.add("港剧");

        // The cache is used only when the key exists, the entry is non-null and TimeUtil.isFresh
        // accepts its time. A stale or null entry falls back to a network request. Sections are
        // added in the stored order.
        if (Hawk.contains("主页")) {
            CacheHomeBean cacheBean = (CacheHomeBean) Hawk.get("主页");
            if (cacheBean != null && TimeUtil.isFresh(cacheBean.time)) {
                binding.progressLayout.showContent();
                ArrayList<CacheHomeDateBean> cacheHomeDateBean = cacheBean.cacheHomeDateBean;
                for (int i = 0; i < cacheHomeDateBean.size(); i++) {
                    CacheHomeDateBean cacheHomeDateBean1 = cacheHomeDateBean.get(i);
                    adapter.addSection(cacheHomeDateBean1.commonVideoVos, cacheHomeDateBean1.title);
                }
            } else {
                requestPage();
            }
        } else {
            requestPage();
        }
    }

    public final void requestPage() {
        // Page 6 is one past the last section, so the counter goes back to 0 and no request is
        // sent; the next call starts again with the first section. A value outside 0 to 6 would
        // send only the paging parameters below.
        if (page == 6) {
            page = 0;
            return;
        }
        ArrayMap<String, String> params = new ArrayMap<>();
        if (page == 0) {
            params.put("type", "movie");
            params.put("tag", "热门");
            params.put("sort", "recommend");
        } else if (page == 1) {
            params.put("type", "tv");
            params.put("tag", "国产剧");
            params.put("sort", "recommend");
        } else if (page == 2) {
            params.put("type", "tv");
            params.put("tag", "美剧");
            params.put("sort", "recommend");
        } else if (page == 3) {
            params.put("type", "tv");
            params.put("tag", "韩剧");
            params.put("sort", "recommend");
        } else if (page == 4) {
            params.put("type", "tv");
            params.put("tag", "日剧");
            params.put("sort", "recommend");
        } else if (page == 5) {
            params.put("sort", "recommend");
            params.put("type", "tv");
            params.put("tag", "港剧");
        }
        // Each request asks for up to six items from offset 0, whatever the section.
        params.put("page_limit", "6");
        params.put("page_start", "0");
        // The call is enqueued, so its result arrives later on the callback and not in this
        // method.
        HttpClient.newCall("https://movie.douban.com/j/search_subjects", params).enqueue(new PageCallback(5, this));
    }

    /**
     * Only title, cover and rate are copied. The list keeps the input order, and empty input gives
     * an empty list.
     */
    public final ArrayList<CommonVideoVo> toVideoList(List<HomeMainDto.DataBean> dataBeans) {
        ArrayList<CommonVideoVo> commonVideoVos = new ArrayList<>();
        for (HomeMainDto.DataBean dataBean : dataBeans) {
            CommonVideoVo videoInfo = new CommonVideoVo();
            videoInfo.setOriginTag("豆瓣");
            videoInfo.setMovName(dataBean.getTitle());
            videoInfo.setMovPoster(dataBean.getCover());
            videoInfo.setScore(dataBean.getRate());
            commonVideoVos.add(videoInfo);
        }
        return commonVideoVos;
    }
}
