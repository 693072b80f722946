package com.zenrolin.mycommon.util;

import android.graphics.Bitmap;
import android.os.Binder;

/** Hands a bitmap to another screen of the same process through a Bundle, without its size limit. */
public class ImageBinder extends Binder {
    private final Bitmap bitmap;

    public ImageBinder(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
