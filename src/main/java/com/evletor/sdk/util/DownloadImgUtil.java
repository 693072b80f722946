package com.evletor.sdk.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Fetches an image on the calling (worker) thread; the callback gets null when it can't be had. */
public class DownloadImgUtil {
    public interface ISetCallback {
        void onCallback(Bitmap bitmap);
    }

    public static void getImage(String url, ISetCallback callback) {
        Bitmap bitmap = null;
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            if (response.isSuccessful() && response.body() != null) {
                byte[] bytes = response.body().bytes();
                bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            }
        } catch (Exception ignored) {
            // no image: the callback hears null
        }
        callback.onCallback(bitmap);
    }
}
