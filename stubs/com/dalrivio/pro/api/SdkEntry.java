// Stand-in for the vendor video SDK's UI layer (com.dalrivio.*, handed out by the vendor, not served):
// only the members the project calls. Album and camera calls open the stand-in album/camera, the editing
// functions open the stand-in editor, which hands the chosen input back as "edit_result"; export copies
// the input to the output path.
// Drafts are kept in memory while the app runs; the stand-in editor saves one on request.
package com.dalrivio.pro.api;

import android.content.Context;

import com.dalrivio.api.BaseSdkEntry;
import com.dalrivio.api.IShortVideoInfo;
import com.vecore.listener.ExportListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SdkEntry extends BaseSdkEntry {
    private static final List<IShortVideoInfo> DRAFTS = new ArrayList<>();

    public static void editMedia(Context context, ArrayList<String> media, int requestCode) {
        edit(context, "editMedia", media, requestCode);
    }

    public static void addDraft(IShortVideoInfo draft) {
        DRAFTS.add(0, draft);
    }

    public static List<IShortVideoInfo> getDraftList(Context context) {
        return new ArrayList<>(DRAFTS);
    }

    public static void onEditDraft(Context context, IShortVideoInfo draft, int requestCode) {
        edit(context, "editMedia", draft.getMedia(), requestCode);
    }

    /** Exports the draft's first medium next to the SDK's media; returns the output path. */
    public static String onExportDraft(Context context, IShortVideoInfo draft, ExportListener listener) {
        if (draft.getMedia().isEmpty()) throw new com.vecore.exception.InvalidArgumentException("empty draft");
        String out = new File(getCustomPath(context), "draft_" + draft.getId() + "_" + System.currentTimeMillis() + ".mp4").getPath();
        com.dalrivio.lite.api.SdkEntry.copy(draft.getMedia().get(0), out, listener);
        return out;
    }

    public static boolean deleteDraft(Context context, IShortVideoInfo draft) {
        return DRAFTS.remove(draft);
    }

    public static void cancelExport() {
        com.dalrivio.lite.api.SdkEntry.cancelExport();
    }
}
