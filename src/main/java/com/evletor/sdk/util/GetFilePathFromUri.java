package com.evletor.sdk.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/** A readable file path for a content:// or file:// Uri; content that has none is copied into the cache. */
public class GetFilePathFromUri {

    public static String getFileAbsolutePath(Context context, Uri uri) {
        if (uri == null) return null;
        if ("file".equals(uri.getScheme())) return uri.getPath();
        String name = null;
        try (Cursor c = context.getContentResolver().query(uri, null, null, null, null)) {
            if (c != null && c.moveToFirst()) {
                int data = c.getColumnIndex(MediaStore.MediaColumns.DATA);
                if (data >= 0 && c.getString(data) != null && new File(c.getString(data)).canRead()) return c.getString(data);
                int n = c.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (n >= 0) name = c.getString(n);
            }
        } catch (RuntimeException ignored) {
            // no columns to read: copy the content below
        }
        File file = new File(context.getCacheDir(), System.currentTimeMillis() + "_" + (name == null ? "image" : new File(name).getName()));
        try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return file.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }
}
