package app.common.main.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;

import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.zenrolin.jianying.utils.SDKUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.common.main.callback.OnSuccessCallback;

/** Helpers of the drafts list: cover, time, saving a video to the gallery and sharing it. */
public class DraftUtils {
    public static void loadImage(ImageView view, String path) {
        Glide.with(view).load(path).into(view);
    }

    public static String formatTime(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(time));
    }

    /** Copies the video into the gallery; the callback gets the copy's path. */
    public static void saveVideo(Context context, String path, OnSuccessCallback callback) {
        SDKUtils.onVideoExport(context, path, callback::onSuccess);
    }

    public static void shareVideo(Context context, String path) {
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(path));
        Intent send = new Intent(Intent.ACTION_SEND).setType("video/*").putExtra(Intent.EXTRA_STREAM, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
