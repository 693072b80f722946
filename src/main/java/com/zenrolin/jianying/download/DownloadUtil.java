/*
 * Downloads a URL into a directory and reports progress, the saved path or failure through
 * OnDownloadListener. get() hands out one shared instance holding a single OkHttpClient.
 * download() enqueues the request, and OkHttp runs the callback on its own worker thread. That
 * callback makes the directory, picks a file name from the URL, streams the body to disk in
 * 2048-byte chunks and calls the listener along the way.
 */
package com.zenrolin.jianying.download;

import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadUtil {
    /**
     * Created on the first get() call and reused by every later one.
     */
    private static DownloadUtil downloadUtil;
    private final OkHttpClient okHttpClient;

    /**
     * Returns the shared instance, creating it and its client on the first call.
     */
    public static DownloadUtil get() {
        if (downloadUtil == null) {
            downloadUtil = new DownloadUtil();
        }
        return downloadUtil;
    }

    private DownloadUtil() {
        okHttpClient = new OkHttpClient();
    }

    /**
     * Returns at once; the outcome reaches listener later from the callback, and every path calls
     * it, so listener must not be null.
     */
    public void download(final String url, final String saveDir, final OnDownloadListener listener) {
        Request request = new Request.Builder().url(url).build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            // Reached when no response arrived at all, such as a connection error or timeout; no
            // file has been created yet.
            @Override
            public void onFailure(Call call, IOException e) {
                // 下载失败
                listener.onDownloadFailed();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;
                // 储存下载文件的目录
                String savePath = isExistDir(saveDir);
                try {
                    // A non-2xx status is turned into an exception, so the catch below reports
                    // failure before any file is opened.
                    if (!response.isSuccessful()) {
                        response.close();
                        throw new IOException("HTTP " + response.code());
                    }
                    is = response.body().byteStream();
                    // contentLength is -1 when the server sends no length; progress then stays 0
                    // for the whole download.
                    long total = response.body().contentLength();
                    String fileName = getNameFromUrl(url);
                    File file = new File(savePath, fileName);
                    fos = new FileOutputStream(file);
                    long sum = 0;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        // Example: 1,024 of 4,096 bytes gives 1024/4096*100 = 25; a total of 0 or
                        // -1 gives 0.
                        int progress = total > 0 ? (int) (sum * 1.0f / total * 100) : 0;
                        // 下载中
                        listener.onDownloading(progress);
                    }
                    // Success is reported with the absolute path only after every chunk is
                    // written. Any exception while writing, including the HTTP one above, leads to
                    // onDownloadFailed instead.
                    fos.flush();
                    // 下载完成
                    listener.onDownloadSuccess(file.getAbsolutePath());
                } catch (Exception e) {
                    // 下载失败
                    listener.onDownloadFailed();
                } finally {
                    // The two streams are closed in separate try blocks, so an error closing one
                    // still lets the other close; close errors are ignored.
                    try {
                        if (is != null)
                            is.close();
                    } catch (IOException e) {
                    }
                    try {
                        if (fos != null)
                            fos.close();
                    } catch (IOException e) {
                    }
                }
            }
        });
    }

    /**
     * 判断下载目录是否存在，不存在则创建
     *
     * @return 下载目录的绝对路径
     */
    private String isExistDir(String saveDir) throws IOException {
        // 下载位置
        File downloadFile = new File(saveDir);
        // mkdirs also creates missing parents. Its result is not checked, so if creation fails,
        // opening the file later throws and the download reports failure.
        if (!downloadFile.exists()) {
            downloadFile.mkdirs();
        }
        return downloadFile.getAbsolutePath();
    }

    /**
     * @param url
     * @return 从下载连接中解析出文件名
     */
    private String getNameFromUrl(String url) {
        // URLs containing .mp4 keep the parsed name as it is. For others, an empty name becomes
        // "douying" plus the current milliseconds, and a name without a dot gets ".mp4". Example:
        // ".../clip?id=3" gives "clip", then "clip.mp4".
        if (url.contains(".mp4")) {
            return getFileNameByUrl(url);
        } else {
            String name = getFileNameByUrl(url);
            if (TextUtils.isEmpty(name)) {
                name = "douying" + System.currentTimeMillis();
            }
            if (name.indexOf(".") == -1) {
                name += ".mp4";
            }
            return name;
        }
    }

    public String getFileNameByUrl(String url) {
        String fileName = url.substring(url.lastIndexOf("/") + 1);
        return fileName.substring(0, fileName.indexOf("?") == -1 ? fileName.length() : fileName.indexOf("?"));
    }

    /**
     * Callbacks arrive on OkHttp's worker thread, so an implementation that updates views has to
     * move that work to the main thread.
     */
    public interface OnDownloadListener {
        /**
         * 下载成功
         */
        void onDownloadSuccess(String path);

        /**
         * @param progress 下载进度
         */
        void onDownloading(int progress);

        /**
         * 下载失败
         */
        void onDownloadFailed();
    }
}
