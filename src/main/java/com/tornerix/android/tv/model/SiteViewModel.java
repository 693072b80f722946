package com.tornerix.android.tv.model;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.github.catvod.crawler.Spider;
import com.tornerix.android.tv.App;
import com.tornerix.android.tv.bean.Episode;
import com.tornerix.android.tv.bean.Result;
import com.tornerix.android.tv.bean.Vod;

import java.util.Collections;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs site calls off the main thread. A call's result goes to the given data; a failed call
 * posts its error to status and an empty result.
 */
public class SiteViewModel extends ViewModel {

    public final MutableLiveData<Result> result = new MutableLiveData<>();
    public final MutableLiveData<String> status = new MutableLiveData<>();
    public final MutableLiveData<Episode> episode = new MutableLiveData<>();
    public final MutableLiveData<Episode> download = new MutableLiveData<>();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public void execute(MutableLiveData<Result> data, Callable<Result> callable) {
        executor.execute(() -> {
            try {
                data.postValue(callable.call());
            } catch (Exception e) {
                status.postValue(String.valueOf(e.getMessage()));
                data.postValue(Result.empty());
            }
        });
    }

    /**
     * The detail of one title from the site of this key.
     */
    public static Result fetchDetail(SiteViewModel viewModel, String key, String id) throws Exception {
        Spider spider = Spider.get(key);
        Result result = App.instance.gson.fromJson(spider.detailContent(Collections.singletonList(id)), Result.class);
        for (Vod vod : result.getList()) vod.setSiteName(spider.getName());
        return result;
    }

    @Override
    protected void onCleared() {
        executor.shutdownNow();
    }
}
