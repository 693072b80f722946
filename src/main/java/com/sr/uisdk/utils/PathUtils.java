/*
 * Holds a static work directory and builds timestamped output paths inside it, such as
 * "Video_<date>_<time>.mp4" and "IMG_<date>_<time>.jpg". initilize must be called first; otherwise
 * new File(null) throws a NullPointerException. Each path request also creates the directory and
 * manages a ".nomedia" marker inside it.
 */
package com.sr.uisdk.utils;

import android.text.TextUtils;
import android.text.format.DateFormat;

import java.io.File;
import java.io.IOException;
import java.util.Date;

public class PathUtils {

    private static String mWorkDir;

    /**
     * The directory is stored even when empty, but it is created only when the string is
     * non-empty.
     */
    public static void initilize(String workDir) {
        mWorkDir = workDir;
        if (!TextUtils.isEmpty(workDir)) {
            File file = new File(workDir);
            if (!file.exists()) {
                file.mkdirs();
            }
        }
    }

    public static String getWorkDir() {
        return mWorkDir;
    }

    public static String getSavePath() {
        return getTempFileNameForSdcard(mWorkDir, "Video", "mp4", true);
    }

    public static String getShotPath() {
        return getTempFileNameForSdcard(mWorkDir, "IMG", "jpg", true);
    }

    private static String getTempFileNameForSdcard(String pathDir, String prefix, String extension, boolean showCate) {
        File file = new File(pathDir);
        checkPath(file, showCate);
        // The pattern kk gives the hour from 1 to 24. Two calls within the same second return the
        // same path.
        return new File(file, String.format("%s_%s.%s", prefix, DateFormat.format("yyyyMMdd_kkmmss", new Date()), extension)).toString();
    }

    /**
     * When showCate is true, ".nomedia" is deleted so media scanners can index the files; when
     * false, it is created. Both public callers pass true.
     */
    private static void checkPath(File pathDir, boolean showCate) {
        if (!pathDir.exists()) {
            pathDir.mkdirs();
        }
        File file = new File(pathDir, ".nomedia");
        if (showCate) {
            if (file.exists()) {
                file.delete();
            }
        } else if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException ignored) {

            }
        }
    }

}
