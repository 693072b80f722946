package network;

import android.util.ArrayMap;

import com.github.catvod.utils.Prefs;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * GET requests with query parameters. Douban's address is replaced by the "doubanApi" setting
 * when that is set.
 */
public class HttpClient {

    private static final String DOUBAN = "https://movie.douban.com";
    private static OkHttpClient client;

    private static synchronized OkHttpClient client() {
        if (client == null) client = new OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS).readTimeout(10, TimeUnit.SECONDS).build();
        return client;
    }

    public static Call newCall(String url, ArrayMap<String, String> params) {
        String api = Prefs.getString("doubanApi");
        if (!api.isEmpty() && url.startsWith(DOUBAN)) url = api + url.substring(DOUBAN.length());
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) builder.addQueryParameter(param.getKey(), param.getValue());
        return client().newCall(new Request.Builder().url(builder.build()).header("User-Agent", "Mozilla/5.0").build());
    }
}
