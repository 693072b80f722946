package com.evletor.sdk.aliyun.utils;

import com.evletor.sdk.base.MeijConfig;
import com.evletor.sdk.util.ImageUtils;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** The cloud vision services (Aliyun imageseg): blocking calls that hand back the service's JSON answer. */
public class LoadingUtils {

    /**
     * Cuts the main subject out of the picture at path. The answer reads
     * {"statusCode":200,"body":{"data":{"result":{"imageUrl":…}}}} (a transparent PNG); null when the
     * service can't be reached.
     */
    public static String onSegmentHDCommonImage(String path) {
        try {
            Request request = new Request.Builder()
                    .url(MeijConfig.SEGMENT_URL + "?Action=SegmentHDCommonImage")
                    .post(new FormBody.Builder().add("ImageBase64", ImageUtils.INSTANCE.imageToBase64(path)).build())
                    .build();
            try (Response response = new OkHttpClient().newCall(request).execute()) {
                return response.body() == null ? null : response.body().string();
            }
        } catch (IOException e) {
            return null;
        }
    }
}
