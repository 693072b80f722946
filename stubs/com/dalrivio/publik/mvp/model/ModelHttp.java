// Stand-in for the vendor video SDK's UI layer (com.dalrivio.*, handed out by the vendor, not served):
// only the members the project calls.
// Requests of the models: GET with query parameters, JSON {"code":0,"data":[...]} back, callbacks on the
// main thread. The system property "api.host" (scheme://host:port), when set, replaces the host of the
// URLs the app gives, so a local server can answer them.
package com.dalrivio.publik.mvp.model;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.function.Consumer;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class ModelHttp {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static HttpUrl url(String url) {
        HttpUrl parsed = HttpUrl.get(url);
        String host = System.getProperty("api.host");
        if (host == null || host.isEmpty()) return parsed;
        HttpUrl to = HttpUrl.get(host);
        return parsed.newBuilder().scheme(to.scheme()).host(to.host()).port(to.port()).build();
    }

    /** params: name, value, name, value...; onData gets the "data" array, or null on any failure. */
    public static void get(String url, Consumer<JsonArray> onData, String... params) {
        Handler main = new Handler(Looper.getMainLooper());
        HttpUrl.Builder builder = url(url).newBuilder();
        for (int i = 0; i + 1 < params.length; i += 2) builder.addQueryParameter(params[i], params[i + 1]);
        CLIENT.newCall(new Request.Builder().url(builder.build()).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> onData.accept(null));
            }

            @Override
            public void onResponse(Call call, Response response) {
                JsonArray data = null;
                try {
                    if (response.isSuccessful()) {
                        JsonObject body = JsonParser.parseString(response.body().string()).getAsJsonObject();
                        if (body.get("code").getAsInt() == 0) data = body.getAsJsonArray("data");
                    }
                } catch (IOException | RuntimeException ignored) {
                } finally {
                    response.close();
                }
                JsonArray result = data;
                main.post(() -> onData.accept(result));
            }
        });
    }
}
