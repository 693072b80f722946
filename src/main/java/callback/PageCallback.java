package callback;

import android.os.Handler;
import android.os.Looper;

import com.orhanobut.hawk.Hawk;
import com.tornerix.android.tv.App;
import com.tornerix.android.tv.bean.CacheHomeBean;
import com.tornerix.android.tv.bean.CategoryDto;
import com.tornerix.android.tv.bean.CommonVideoVo;
import com.tornerix.android.tv.bean.HomeMainDto;
import com.tornerix.android.tv.ui.base.BaseFragment;
import com.tornerix.android.tv.ui.fragment.NewHomeTypeFragment;
import com.tornerix.android.tv.ui.fragment.NewTypeFragment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Answer of a Douban page, handled on the main thread: kind 5 is a section of NewHomeTypeFragment,
 * kind 6 a page of NewTypeFragment.
 */
public class PageCallback implements Callback {

    private final int kind;
    private final BaseFragment fragment;

    public PageCallback(int kind, BaseFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        post(null);
    }

    @Override
    public void onResponse(Call call, Response response) {
        String body = null;
        try (Response closed = response) {
            if (closed.isSuccessful()) body = closed.body().string();
        } catch (IOException ignored) {
        }
        post(body);
    }

    private void post(String body) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fragment.getView() == null) return;
            if (kind == 5) home((NewHomeTypeFragment) fragment, parse(body, HomeMainDto.class, dto -> dto.subjects));
            else type((NewTypeFragment) fragment, parse(body, CategoryDto.class, dto -> dto.data));
        });
    }

    private static <T, D> List<D> parse(String body, Class<T> type, Function<T, List<D>> list) {
        try {
            T dto = body == null ? null : App.instance.gson.fromJson(body, type);
            return dto == null ? null : list.apply(dto);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * Adds the section and asks for the next; after the sixth the page is cached under "主页". A
     * failure stops the requests, showing the empty state if no section came.
     */
    private static void home(NewHomeTypeFragment f, List<HomeMainDto.DataBean> data) {
        if (data == null) {
            if (f.adapter.getItemCount() == 0) f.binding.progressLayout.setState(3);
            return;
        }
        f.binding.progressLayout.showContent();
        f.adapter.addSection(f.toVideoList(data), f.tabs.get(f.page));
        f.page++;
        if (f.page == 6) {
            CacheHomeBean cache = new CacheHomeBean();
            cache.time = System.currentTimeMillis();
            cache.cacheHomeDateBean = new ArrayList<>(f.adapter.sections);
            Hawk.put("主页", cache);
        }
        f.requestPage();
    }

    /**
     * Shows and caches the page; a failed or empty page falls back to the cache.
     */
    private static void type(NewTypeFragment f, List<CategoryDto.DataBean> data) {
        if (data == null || data.isEmpty()) {
            NewTypeFragment.restoreCache(f);
            return;
        }
        ArrayList<CommonVideoVo> items = f.toVideoList(data);
        if (f.page == 0) f.showVideos(items);
        else NewTypeFragment.showAndCache(f, items);
    }
}
