/*
 * Shows a paged grid of videos for one category named by the "name" argument, and caches each page
 * in Hawk under the name plus the page number (category "电影", page 2 gives key "电影2"). loadData
 * and onLoadMore first try a fresh, non-empty cache entry for the current page and otherwise call
 * requestPage. That method maps the category to one or two tags and asks for results at offset
 * page × 20. showVideos and showAndCache append results and store them, while restoreCache either
 * steps a page back or falls back to a cached first page. The fragment's page and the scroller's
 * page and loading fields must change together.
 */
package com.tornerix.android.tv.ui.fragment;

import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.tornerix.android.tv.bean.CacheBean;
import com.tornerix.android.tv.bean.CategoryDto;
import com.tornerix.android.tv.bean.CommonVideoVo;
import com.tornerix.android.tv.bean.Style;
import com.tornerix.android.tv.databinding.FragmentNewTypeBinding;
import com.tornerix.android.tv.ui.activity.CollectActivity;
import com.tornerix.android.tv.ui.adapter.NewVodAdapter;
import com.tornerix.android.tv.ui.adapter.VideoClickListener;
import com.tornerix.android.tv.ui.base.BaseFragment;
import com.tornerix.android.tv.ui.custom.CustomScroller;
import com.tornerix.android.tv.ui.custom.ProgressLayout;
import com.orhanobut.hawk.Hawk;

import callback.PageCallback;

import java.util.ArrayList;
import java.util.List;

import listener.LoadMoreListener;

import network.HttpClient;

import util.TimeUtil;
import util.ViewUtil;

public class NewTypeFragment extends BaseFragment implements LoadMoreListener, VideoClickListener, SwipeRefreshLayout.OnRefreshListener {

    public static final int DEFAULT_PAGE = 0;

    public FragmentNewTypeBinding binding;

    public NewVodAdapter adapter;
    public CustomScroller mCustomScroller;
    public ArrayList<String> mTags;
    /**
     * Zero-based page index, used both in the cache key and in the request offset.
     */
    public int page;

    // Falls back to cached data for the first page when a request fails
    public static void restoreCache(NewTypeFragment newTypeFragment) {
        // Later pages roll back the page counters and clear loading, so scrolling can ask for that
        // page again.
        if (newTypeFragment.page > 0) {
            newTypeFragment.page--;
            newTypeFragment.mCustomScroller.page--;
            newTypeFragment.mCustomScroller.loading = false;
        } else {
            if (Hawk.contains(newTypeFragment.getTypeName() + newTypeFragment.page)) {
                CacheBean cacheBean = Hawk.get(newTypeFragment.getTypeName() + newTypeFragment.page);
                if (cacheBean != null) {
                    ArrayList<CommonVideoVo> commonVideoVos = cacheBean.commonVideoVos;
                    // An entry with items is shown and returns here; an empty list falls through.
                    if (commonVideoVos.size() > 0) {
                        ProgressLayout progressLayout = newTypeFragment.binding.progressLayout;
                        commonVideoVos.size();
                        progressLayout.setState(1);
                        newTypeFragment.adapter.append(commonVideoVos);
                        return;
                    }
                }
            }
            // Reached when no entry with items exists for the first page.
            newTypeFragment.binding.progressLayout.setState(3);
        }
    }

    /**
     * Clears loading so the scroller may ask for more, appends the items, then stores a new list
     * holding the same items with the current time under name plus page. This overwrites any older
     * entry for that page.
     */
    public static void showAndCache(NewTypeFragment newTypeFragment, ArrayList<CommonVideoVo> vodInfos) {
        newTypeFragment.mCustomScroller.loading = false;
        newTypeFragment.mCustomScroller.loading = false;
        newTypeFragment.adapter.append(vodInfos);

        CacheBean cacheBean = new CacheBean();
        cacheBean.time = System.currentTimeMillis();
        cacheBean.commonVideoVos = new ArrayList<>();
        cacheBean.commonVideoVos.addAll(vodInfos);
        Hawk.put(newTypeFragment.getTypeName() + newTypeFragment.page, cacheBean);
    }

    @Override
    public final ViewBinding getBinding(LayoutInflater inflater, ViewGroup container) {
        return binding = FragmentNewTypeBinding.inflate(inflater, container);
    }

    @Override
    public final void initView() {
        binding.recycler.setHasFixedSize(true);
        adapter = new NewVodAdapter(this);
        binding.recycler.setAdapter(adapter);
        binding.recycler.setLayoutManager(new GridLayoutManager(getContext(), ViewUtil.getSpanCount(getContext())));
        // Item width and height come back as size[0] and size[1], worked out for a "rect" style
        // with ratio 0.65, and the adapter uses them for every cell.
        int[] size = ViewUtil.getItemSize(getActivity(), new Style("rect", 0.65f));
        adapter.itemWidth = size[0];
        adapter.itemHeight = size[1];
    }

    @Override
    public final void initState() {
        mCustomScroller = new CustomScroller(this);
        mTags = new ArrayList<>();

        // Refresh is turned off and onRefresh does nothing, so only loadData and onLoadMore fill
        // the grid.
        binding.swipeRefresh.setEnabled(false);
        binding.swipeRefresh.setOnRefreshListener(this);
        // The scroller registered here replaces the one created above in mCustomScroller, so the
        // loading and page fields set elsewhere act on the attached listener.
        binding.recycler.addOnScrollListener(mCustomScroller = new CustomScroller(this));
    }

    @Override
    public final void onRefresh() {
    }

    @Override
    public final void onLoadMore(String total) {
        // loading is set before the page moves on and is cleared only when data or a rollback
        // arrives. The page is increased first so the cache key and offset use the new page: going
        // from page 0 gives key name+"1" and start 20.
        mCustomScroller.loading = true;
        page++;
        if (Hawk.contains(getTypeName() + page)) {
            CacheBean cacheBean = Hawk.get(getTypeName() + page);
            // A stale, empty or null entry is treated like a missing one and triggers a request.
            if (cacheBean != null && TimeUtil.isFresh(cacheBean.time) && cacheBean.commonVideoVos.size() > 0) {
                ArrayList<CommonVideoVo> commonVideoVos = cacheBean.commonVideoVos;
                mCustomScroller.loading = false;
                mCustomScroller.loading = false;
                adapter.append(commonVideoVos);
            } else {
                requestPage();
            }
        } else {
            requestPage();
        }
    }

    @Override
    public final void loadData() {
        binding.progressLayout.showProgress();
        // On first load page is 0, so this reads or fills the name+"0" entry.
        if (Hawk.contains(getTypeName() + page)) {
            CacheBean cacheBean = Hawk.get(getTypeName() + page);
            if (cacheBean != null && TimeUtil.isFresh(cacheBean.time) && cacheBean.commonVideoVos.size() > 0) {
                ArrayList<CommonVideoVo> commonVideoVos = cacheBean.commonVideoVos;
                binding.progressLayout.setState(1);
                adapter.append(commonVideoVos);
            } else {
                requestPage();
            }
        } else {
            requestPage();
        }
    }

    public final void requestPage() {
        mTags.clear();
        // A name that matches no case leaves mTags empty, and then only "start" is sent. A null
        // name makes this switch throw NullPointerException.
        switch (getTypeName()) {
            case "电影":
                mTags.add("电影");
                break;
            case "综艺":
                mTags.add("综艺");
                break;
            case "动漫":
                mTags.add("动漫");
                break;
            case "纪录片":
                mTags.add("纪录片");
                break;
            case "韩剧":
                mTags.add("电视剧");
                mTags.add("韩国");
                break;
            case "日剧":
                mTags.add("电视剧");
                mTags.add("日本");
                break;
            case "美剧":
                mTags.add("电视剧");
                mTags.add("美国");
                break;
            case "泰剧":
                mTags.add("电视剧");
                mTags.add("泰国");
                break;
            case "国产":
                mTags.add("电视剧");
                mTags.add("中国大陆");
                break;
            default:
                break;
        }

        ArrayMap<String, String> params = new ArrayMap<>();
        // One tag sends sort "U", range "0,10" and tags. Two tags send the first as tags and the
        // second as countries, with no sort or range: "韩剧" gives tags "电视剧" and countries "韩国".
        if (mTags.size() == 1) {
            params.put("sort", "U");
            params.put("range", "0,10");
            params.put("tags", mTags.get(0));
        } else if (mTags.size() == 2) {
            params.put("tags", mTags.get(0));
            params.put("countries", mTags.get(1));
        }
        // Pages are 20 items apart: page 3 asks for start 60.
        params.put("start", String.valueOf(page * 20));
        HttpClient.newCall("https://movie.douban.com/j/new_search_subjects", params).enqueue(new PageCallback(6, this));
    }

    /**
     * Sets the progress layout to state 1 instead of touching the scroller's loading flag, then
     * caches the items under the current page the same way showAndCache does.
     */
    public final void showVideos(ArrayList<CommonVideoVo> vodInfos) {
        ProgressLayout progressLayout = binding.progressLayout;
        vodInfos.size();
        progressLayout.setState(1);
        adapter.append(vodInfos);

        CacheBean cacheBean = new CacheBean();
        cacheBean.time = System.currentTimeMillis();
        cacheBean.commonVideoVos = new ArrayList<>();
        cacheBean.commonVideoVos.addAll(vodInfos);
        Hawk.put(getTypeName() + page, cacheBean);
    }

    /**
     * Reads the category from the arguments on every call, so the arguments must still hold "name"
     * whenever the cache key or request is built.
     */
    public final String getTypeName() {
        return getArguments().getString("name");
    }

    /**
     * Only title, cover and rate are carried over, with a fixed origin tag, and the input order is
     * kept.
     */
    public final ArrayList<CommonVideoVo> toVideoList(List<CategoryDto.DataBean> dataBeans) {
        ArrayList<CommonVideoVo> commonVideoVos = new ArrayList<>();
        for (CategoryDto.DataBean dataBean : dataBeans) {
            CommonVideoVo videoInfo = new CommonVideoVo();
            videoInfo.setMovName(dataBean.getTitle());
            videoInfo.setMovPoster(dataBean.getCover());
            videoInfo.setScore(dataBean.getRate());
            videoInfo.setOriginTag("豆瓣");
            commonVideoVos.add(videoInfo);
        }
        return commonVideoVos;
    }

    /**
     * Details and a plain click do the same thing: they open CollectActivity with only the video's
     * name.
     */
    @Override
    public final void onVideoDetail(CommonVideoVo vodInfo) {
        CollectActivity.start(getActivity(), vodInfo.getMovName());
    }

    @Override
    public final void onVideoClick(CommonVideoVo vodInfo) {
        CollectActivity.start(getActivity(), vodInfo.getMovName());
    }
}
