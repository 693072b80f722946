/*
 * Helpers for finished media: onVideoExport checks the file, copies it into DCIM/Camera on a pool
 * thread, then has it scanned and reports the copy's path; onPlayVideo opens the preview screen;
 * createVideoTrailerImage renders text to a cached PNG.
 */
package com.zenrolin.jianying.utils;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.text.TextUtils;

import com.dalrivio.publik.VideoPreviewActivity;
import com.vecore.base.lib.utils.CoreUtils;
import com.vecore.base.lib.utils.ThreadPoolUtils;
import com.zenrolin.jianying.R;
import com.zenrolin.jianying.listener.SaveMediaListener;
import com.zenrolin.mycommon.util.Tt;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class SDKUtils {

    /** Copies an edited video into the gallery (DCIM/Camera) and hands the copy's path to the listener. */
    public static void onVideoExport(Context context, String path, SaveMediaListener listener) {
        // An empty path, a missing file or a zero-byte file (File.length gives 0 for a missing
        // one) fails at once with a toast.
        if (!isValidFile(path)) {
            Tt.show(context, R.string.export_failed);
            return;
        }
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        String name = new File(path).getName();
        // Keeps the source extension: "clip.mp4" gives VID_<millis>.mp4; a name with no dot makes
        // lastIndexOf return -1, clamped to 0, so the whole name is appended.
        File target = new File(dir, "VID_" + System.currentTimeMillis() + name.substring(Math.max(0, name.lastIndexOf('.'))));
        ThreadPoolUtils.executeEx(new ThreadPoolUtils.ThreadPoolRunnable() {
            // Set in the background step and read in onEnd to choose between the failure toast and
            // success.
            private boolean saved;

            @Override
            public void onBackground() {
                dir.mkdirs();
                try (InputStream in = new FileInputStream(path); OutputStream out = new FileOutputStream(target)) {
                    byte[] buffer = new byte[64 * 1024];
                    // Copies in 64 KB chunks until read returns -1 at the end.
                    for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
                    saved = true;
                } catch (IOException e) {
                    // A failed copy removes the partial file so no broken video stays in the
                    // camera folder.
                    target.delete();
                }
            }

            @Override
            public void onEnd() {
                if (!saved) {
                    Tt.show(context, R.string.export_failed);
                    return;
                }
                // The media scan makes the new file visible to gallery apps.
                MediaScannerConnection.scanFile(context, new String[]{target.getPath()}, null, null);
                listener.onSuccess(target.getPath());
            }
        });
    }

    /** Opens the preview player on a video. */
    public static void onPlayVideo(Context context, String path) {
        Intent intent = new Intent(context, VideoPreviewActivity.class);
        intent.putExtra(VideoPreviewActivity.ACTION_PATH, path);
        // NEW_TASK lets a non-activity Context, such as the application, start the screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Draws text centred on a width × height transparent image (PNG in the cache); returns its path. */
    public static String createVideoTrailerImage(Context context, String text, int width, int height, int textSize) {
        // Height is raised to at least twice the text size: width 720, height 40 and size 30 give
        // a 720×60 image.
        Bitmap bitmap = Bitmap.createBitmap(width, Math.max(height, textSize * 2), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        // x is the centre because of Align.CENTER; in that example the baseline is (60 + 30) / 2 =
        // 45.
        new Canvas(bitmap).drawText(text, width / 2f, (bitmap.getHeight() + textSize) / 2f, paint);
        // Named by the text's hash, so the same text overwrites the same file whatever the size.
        File file = new File(context.getCacheDir(), "trailer_" + text.hashCode() + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            return null;
        } finally {
            // The bitmap is recycled whether or not writing succeeded.
            bitmap.recycle();
        }
        return file.getPath();
    }

    public static boolean isValidFile(String path) {
        return !TextUtils.isEmpty(path) && new File(path).length() > 0;
    }

    public static void assetRes2File(AssetManager assets, String asset, String path) {
        CoreUtils.assetRes2File(assets, asset, path);
    }
}
