// Stand-in for the vendor video SDK's UI layer (com.dalrivio.*, handed out by the vendor, not served):
// only the members the project calls.
package com.dalrivio.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.dalrivio.publik.EditActivity;
import com.dalrivio.publik.SelectMediaActivity;

import java.io.File;
import java.util.ArrayList;

public class BaseSdkEntry {
    private static final SdkService SERVICE = new SdkService();
    static boolean initialized;
    static String customPath;

    public static SdkService getSdkService() {
        return SERVICE;
    }

    public static void initialize(Context context, String path, String appKey, String appSecret) {
        customPath = path;
        new File(path).mkdirs();
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void onExitApp(Context context) {
        initialized = false;
    }

    /** Folder the SDK keeps its media in; the album lists it. */
    public static String getCustomPath(Context context) {
        return customPath != null ? customPath : context.getExternalFilesDir(null).getAbsolutePath();
    }

    /**
     * The app key is checked against the vendor's licence server, which can't be reached: the key
     * is never valid.
     */
    public static boolean appKeyIsInvalid(Context context) {
        return true;
    }

    /** The album, then the editor with the picked media; the edit result comes back under requestCode. */
    public static void selectMedia(Context context, int requestCode) {
        Intent intent = new Intent(context, SelectMediaActivity.class);
        intent.putExtra(SelectMediaActivity.EXTRA_EDIT, true);
        start(context, intent, requestCode);
    }

    /** Opens the stand-in editor on media for one SDK function; it returns "edit_result". */
    protected static void edit(Context context, String function, ArrayList<String> media, int requestCode) {
        if (media == null || media.isEmpty() || media.get(0) == null || media.get(0).isEmpty()) {
            throw new com.vecore.exception.InvalidArgumentException(function + ": no media");
        }
        Intent intent = new Intent(context, EditActivity.class);
        intent.putExtra(EditActivity.EXTRA_FUNCTION, function);
        intent.putStringArrayListExtra(EditActivity.EXTRA_MEDIA, media);
        start(context, intent, requestCode);
    }

    protected static void edit(Context context, String function, String path, int requestCode) {
        ArrayList<String> media = new ArrayList<>();
        media.add(path);
        edit(context, function, media, requestCode);
    }

    /** For a result the context must be an activity; otherwise the screen starts in a new task. */
    public static void start(Context context, Intent intent, int requestCode) {
        if (context instanceof Activity && requestCode > 0) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
