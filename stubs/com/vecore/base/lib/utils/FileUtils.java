// Stand-in for the vendor video SDK core (com.vecore, handed out by the vendor, not served): only the
// members the project calls.
package com.vecore.base.lib.utils;

import android.os.StatFs;
import android.text.TextUtils;

import java.io.File;

public class FileUtils {
    public static boolean isExist(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    public static boolean deleteAll(String path) {
        return !TextUtils.isEmpty(path) && deleteAll(new File(path));
    }

    private static boolean deleteAll(File file) {
        File[] children = file.listFiles();
        if (children != null) for (File child : children) deleteAll(child);
        return file.delete();
    }

    /** Free space in MB on the volume holding path (or its nearest existing parent). */
    public static long getAvailableMB(String path) {
        File dir = new File(path);
        while (dir != null && !dir.exists()) dir = dir.getParentFile();
        if (dir == null) return 0;
        StatFs stat = new StatFs(dir.getPath());
        return stat.getAvailableBytes() / (1024 * 1024);
    }
}
