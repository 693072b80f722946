/*
 * Writes a bitmap as a full-quality PNG into the shared Pictures directory, then asks the media
 * scanner to index the file so gallery apps list it. Callers get the file's path, or null when
 * writing fails.
 */
package app.common.base.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class ImageSaver {
    /** Saves the bitmap as a PNG in the gallery (Pictures); returns its path, or null on failure. */
    public static String saveToAlbum(Bitmap bitmap, String fileName, Context context) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // If the directory can't be created, opening the stream below throws and the method
        // returns null.
        dir.mkdirs();
        File file = new File(dir, fileName);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            return null;
        }
        // The scan runs only after the try block has closed the stream, so it sees the complete
        // file.
        MediaScannerConnection.scanFile(context, new String[]{file.getPath()}, null, null);
        return file.getPath();
    }
}
