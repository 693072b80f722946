// Stand-in for the vendor video SDK core (com.vecore, handed out by the vendor, not served): only the
// members the project calls.
package com.vecore.models;

import android.graphics.RectF;

public class Watermark {
    public static final int MODE_DEFAULT = 0;
    private final String path;
    private RectF showRect;

    public Watermark(String path) {
        this.path = path;
    }

    public void setShowRect(RectF rect) {
        showRect = rect;
    }
}
