package com.zenrolin.jianying.face;

import com.google.gson.JsonParser;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Access to the face and photo services: the token call, and their address.
 */
public class AuthService {

    /**
     * Asks the token endpoint for an access token with the app's key and secret (blocking, so it is
     * called off the main thread); null when it can't be had.
     */
    public static String getAuth(String ak, String sk) {
        String url = "https://aip.baidubce.com/oauth/2.0/token?grant_type=client_credentials&client_id=" + ak + "&client_secret=" + sk;
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(api(url)).build()).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject().get("access_token").getAsString();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The service URL, or, when the system property "api.host" (scheme://host:port) is set, the same
     * URL on that host.
     */
    public static String api(String url) {
        String host = System.getProperty("api.host");
        if (host == null || host.isEmpty()) return url;
        HttpUrl to = HttpUrl.get(host);
        return HttpUrl.get(url.trim()).newBuilder().scheme(to.scheme()).host(to.host()).port(to.port()).build().toString();
    }
}
