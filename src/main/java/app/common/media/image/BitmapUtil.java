package app.common.media.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

public class BitmapUtil {
    /** The file's bytes as Base64 (no line breaks), or null when it can't be read. */
    public static String encodeImage(String path) {
        try {
            return Base64.encodeToString(Files.readAllBytes(Paths.get(path)), Base64.NO_WRAP);
        } catch (IOException e) {
            return null;
        }
    }

    public static Bitmap decodeImage(String base64) {
        byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
