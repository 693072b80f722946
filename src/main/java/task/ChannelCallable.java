package task;

import android.util.ArrayMap;

import com.tornerix.android.tv.App;
import com.tornerix.android.tv.bean.Channel;
import com.tornerix.android.tv.bean.Epg;
import com.tornerix.android.tv.model.LiveViewModel;

import java.text.ParseException;
import java.util.concurrent.Callable;

import network.HttpClient;
import okhttp3.Response;

/**
 * Fetches a channel's programme guide for a day (kind 0) and marks the programme on air now.
 */
public class ChannelCallable implements Callable<Epg> {

    private final LiveViewModel viewModel;
    private final Channel channel;
    private final String date;
    private final String url;
    private final int kind;

    public ChannelCallable(LiveViewModel viewModel, Channel channel, String date, String url, int kind) {
        this.viewModel = viewModel;
        this.channel = channel;
        this.date = date;
        this.url = url;
        this.kind = kind;
    }

    @Override
    public Epg call() throws Exception {
        Epg epg;
        try (Response response = HttpClient.newCall(url, new ArrayMap<>()).execute()) {
            epg = App.instance.gson.fromJson(response.body().string(), Epg.class);
        }
        epg.key = channel.getName();
        epg.date = date;
        long now = System.currentTimeMillis();
        for (Epg.Data item : epg.list) item.selected = now >= time(item.start) && now < time(item.end);
        return epg;
    }

    private long time(String hhmm) throws ParseException {
        synchronized (viewModel.dateTimeFormat) {
            return viewModel.dateTimeFormat.parse(date + hhmm).getTime();
        }
    }
}
