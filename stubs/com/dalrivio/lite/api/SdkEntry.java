// Stand-in for the vendor video SDK's UI layer (com.dalrivio.*, handed out by the vendor, not served):
// only the members the project calls. Album and camera calls open the stand-in album/camera, the editing
// functions open the stand-in editor, which hands the chosen input back as "edit_result"; export copies
// the input to the output path.
package com.dalrivio.lite.api;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.dalrivio.api.BaseSdkEntry;
import com.dalrivio.publik.RecorderActivity;
import com.dalrivio.publik.SelectMediaActivity;
import com.vecore.VirtualVideo;
import com.vecore.listener.ExportListener;
import com.vecore.models.Trailer;
import com.vecore.models.VideoConfig;
import com.vecore.models.Watermark;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

public class SdkEntry extends BaseSdkEntry {
    private static volatile boolean exportCancelled;

    public static void openAlbum(Context context, int format, int requestCode) {
        openAlbum(context, 0, format, requestCode);
    }

    /** format: 0 videos and pictures, 1 videos, 2 pictures (clamped); limitMin: fewest items to pick. */
    public static void openAlbum(Context context, int limitMin, int format, int requestCode) {
        Intent intent = new Intent(context, SelectMediaActivity.class);
        intent.putExtra("album_format_type", Math.max(0, Math.min(format, 2)));
        intent.putExtra("param_limit_min", limitMin);
        start(context, intent, requestCode);
    }

    public static void selectMedia(Context context) {
        selectMedia(context, 0);
    }

    public static void gifOpen(Context context, int requestCode) {
        openAlbum(context, 0, requestCode);
    }

    public static void record(Context context, int requestCode) {
        start(context, new Intent(context, RecorderActivity.class), requestCode);
    }

    public static void recordTemp(Context context, int requestCode) {
        record(context, requestCode);
    }

    public static void reInitCameraConfig(int format) {
        getSdkService().getUIConfig().albumSupportFormat = format;
    }

    /**
     * Each of these functions only passes its own name and input to edit, unlike the real SDK,
     * where each opens its own editing screen.
     */
    public static void trimVideo(Context context, String path, int requestCode) { edit(context, "trimVideo", path, requestCode); }
    public static void silhouette(Context context, String path, int requestCode) { edit(context, "silhouette", path, requestCode); }
    public static void editPicture(Context context, String path, int requestCode) { edit(context, "editPicture", path, requestCode); }
    public static void extractSound(Context context, String path, int requestCode) { edit(context, "extractSound", path, requestCode); }
    public static void imageDuration(Context context, String path, int requestCode) { edit(context, "imageDuration", path, requestCode); }
    public static void videoTrans(Context context, String path, int requestCode) { edit(context, "videoTrans", path, requestCode); }
    public static void videoCrop(Context context, String path, int requestCode) { edit(context, "videoCrop", path, requestCode); }
    public static void videoTon(Context context, String path, int requestCode) { edit(context, "videoTon", path, requestCode); }
    public static void videoSpeed(Context context, String path, int requestCode) { edit(context, "videoSpeed", path, requestCode); }
    public static void videoSoundEffect(Context context, String path, int requestCode) { edit(context, "videoSoundEffect", path, requestCode); }
    public static void videoDubbing(Context context, String path, int requestCode) { edit(context, "videoDubbing", path, requestCode); }
    public static void videoReverse(Context context, String path, int requestCode) { edit(context, "videoReverse", path, requestCode); }
    public static void videoCover(Context context, String path, int requestCode) { edit(context, "videoCover", path, requestCode); }
    public static void videoIntercept(Context context, String path, int requestCode) { edit(context, "videoIntercept", path, requestCode); }
    public static void videoSubtitle(Context context, String path, int requestCode) { edit(context, "videoSubtitle", path, requestCode); }
    public static void videoStiker(Context context, String path, int requestCode) { edit(context, "videoStiker", path, requestCode); }
    public static void videoFilter(Context context, String path, int requestCode) { edit(context, "videoFilter", path, requestCode); }
    public static void videoEffect(Context context, String path, int requestCode) { edit(context, "videoEffect", path, requestCode); }
    public static void videoOSD(Context context, String path, int requestCode) { edit(context, "videoOSD", path, requestCode); }
    public static void videoCollage(Context context, String path, int requestCode) { edit(context, "videoCollage", path, requestCode); }
    public static void videoGraffiti(Context context, String path, int requestCode) { edit(context, "videoGraffiti", path, requestCode); }
    public static void videoCompress(Context context, String path, int requestCode) { edit(context, "videoCompress", path, requestCode); }

    public static void mvAlbum(Context context, ArrayList<String> media, int requestCode) { edit(context, "mvAlbum", media, requestCode); }
    public static void musicFilter(Context context, ArrayList<String> media, int requestCode) { edit(context, "musicFilter", media, requestCode); }
    public static void virtualAudioFilter(Context context, ArrayList<String> media, int requestCode) { edit(context, "virtualAudioFilter", media, requestCode); }
    public static void alien(Context context, ArrayList<String> media, int requestCode) { edit(context, "alien", media, requestCode); }
    public static void splice(Context context, ArrayList<String> media, int requestCode) { edit(context, "splice", media, requestCode); }
    public static void quik(Context context, ArrayList<String> media, int requestCode) { edit(context, "quik", media, requestCode); }
    public static void GIF(Context context, ArrayList<String> media, int requestCode) { edit(context, "GIF", media, requestCode); }
    public static void videoTransition(Context context, ArrayList<String> media, int requestCode) { edit(context, "videoTransition", media, requestCode); }
    public static void musicAlbum(Context context, ArrayList<String> media, int requestCode) { edit(context, "musicAlbum", media, requestCode); }
    public static void beautyAlbum(Context context, ArrayList<String> media, int requestCode) { edit(context, "beautyAlbum", media, requestCode); }
    public static void videoMattingAlbum(Context context, ArrayList<String> media, int requestCode) { edit(context, "videoMattingAlbum", media, requestCode); }

    public static void onAnimation(Context context, ArrayList<String> media, boolean filter, int requestCode) {
        edit(context, filter ? "onAnimation" : "pointF", media, requestCode);
    }

    /** Writes the first input to out on a worker thread; the listener hears it on the main thread. */
    public static void exportVideo(Context context, VideoConfig config, ArrayList<String> media, String out,
                                   Watermark watermark, Trailer trailer, ExportListener listener) {
        // The context, config, watermark and trailer are ignored, and so is every input after the
        // first; out becomes a byte copy of media.get(0), where the real SDK encodes all inputs
        // with these settings.
        if (media == null || media.isEmpty()) throw new com.vecore.exception.InvalidArgumentException("no media");
        copy(media.get(0), out, listener);
    }

    /** Shared with the draft export of the pro entry. */
    public static void copy(String in, String out, ExportListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        exportCancelled = false;
        listener.onExportStart();
        new Thread(() -> {
            int result = VirtualVideo.RESULT_SUCCESS;
            try (InputStream is = new FileInputStream(in); OutputStream os = new FileOutputStream(out)) {
                long total = Math.max(1, new java.io.File(in).length()), done = 0;
                byte[] buffer = new byte[64 * 1024];
                for (int n; (n = is.read(buffer)) > 0; ) {
                    os.write(buffer, 0, n);
                    done += n;
                    int progress = (int) (done * 100 / total);
                    // like an encoder, waits for the listener's answer before the next part; false stops
                    FutureTask<Boolean> step = new FutureTask<>(() -> listener.onExporting(progress, 100));
                    main.post(step);
                    if (!step.get() || exportCancelled) {
                        result = VirtualVideo.WHAT_EXPORT_CANCEL;
                        break;
                    }
                }
            } catch (IOException | InterruptedException | ExecutionException e) {
                result = -2;
            }
            if (result != VirtualVideo.RESULT_SUCCESS) new java.io.File(out).delete();
            int end = result;
            main.post(() -> listener.onExportEnd(end, 0, out));
        }).start();
    }

    public static void cancelExport() {
        exportCancelled = true;
    }

    /**
     * No compression runs in this stub, so this only sets the same flag as cancelExport and stops
     * a running copy.
     */
    public static void cancelCompressVideo() {
        exportCancelled = true;
    }
}
