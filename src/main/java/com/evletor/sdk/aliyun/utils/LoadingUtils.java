package com.evletor.sdk.aliyun.utils;

import com.evletor.sdk.base.MeijConfig;
import com.evletor.sdk.util.ImageUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** The cloud vision services (Aliyun viapi): blocking calls that hand back the service's JSON answer. */
public class LoadingUtils {

    /**
     * Cuts the main subject out of the picture at path. The answer reads
     * {"statusCode":200,"body":{"data":{"result":{"imageUrl":…}}}} (a transparent PNG); null when the
     * service can't be reached.
     */
    public static String onSegmentHDCommonImage(String path) {
        return effect("SegmentHDCommonImage", path);
    }

    /**
     * Runs the service action on the picture at path, with its parameters as name, value pairs. The
     * answer reads {"statusCode":200,"body":{"data":{"imageURL":…}}}; null when the service can't be reached.
     */
    public static String effect(String action, String path, String... params) {
        try {
            FormBody.Builder form = new FormBody.Builder().add("ImageBase64", ImageUtils.INSTANCE.imageToBase64(path));
            for (int i = 0; i + 1 < params.length; i += 2) form.add(params[i], params[i + 1]);
            Request request = new Request.Builder()
                    .url(MeijConfig.SEGMENT_URL + "?Action=" + action)
                    .post(form.build())
                    .build();
            try (Response response = new OkHttpClient().newCall(request).execute()) {
                return response.body() == null ? null : response.body().string();
            }
        } catch (IOException e) {
            return null;
        }
    }

    /** The result image's address in a service answer, or null when the answer is an error. */
    public static String imageUrl(String answer) {
        try {
            JsonObject o = JsonParser.parseString(answer).getAsJsonObject();
            if (o.get("statusCode").getAsInt() != 200) return null;
            JsonObject data = o.getAsJsonObject("body").getAsJsonObject("data");
            if (data.has("imageURL")) return data.get("imageURL").getAsString();
            // the result comes as an object or as its JSON text
            JsonElement result = data.get("result");
            if (result.isJsonPrimitive()) result = JsonParser.parseString(result.getAsString());
            return result.getAsJsonObject().get("imageUrl").getAsString();
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The bytes at url, or null. */
    public static byte[] download(String url) {
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            return response.isSuccessful() && response.body() != null ? response.body().bytes() : null;
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }
}
