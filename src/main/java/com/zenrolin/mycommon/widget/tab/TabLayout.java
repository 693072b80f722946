/*
 * Lets the selected-tab indicator of Material's TabLayout be a drawable of fixed width.
 * setIndicatorWidth installs FixedWidthIndicator. The tab layout sets the drawable's bounds to the
 * area under the selected tab, and the drawable paints a rectangle of the given width centred in
 * those bounds. Any tint or alpha passed to the drawable goes to its paint.
 */
package com.zenrolin.mycommon.widget.tab;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** Material TabLayout whose selection indicator can be given a fixed width. */
public class TabLayout extends com.google.android.material.tabs.TabLayout {

    public TabLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /** The indicator keeps this width (px), centred under the selected tab. */
    public void setIndicatorWidth(int width) {
        setSelectedTabIndicator(new FixedWidthIndicator(width));
    }

    private static class FixedWidthIndicator extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int width;

        FixedWidthIndicator(int width) {
            this.width = width;
        }

        @Override
        public void draw(@NonNull Canvas canvas) {
            Rect b = getBounds();
            // Bounds from 100 to 300 with width 40 give centerX 200 and left 180, so 180 to 220 is
            // drawn. A width larger than the bounds extends past them.
            int left = b.centerX() - width / 2;
            canvas.drawRect(left, b.top, left + width, b.bottom, paint);
        }

        @Override
        public void setColorFilter(@Nullable ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public void setTintList(@Nullable ColorStateList tint) {
            // Only the default colour of the tint list is used, so per-state colours do not apply.
            // A null tint keeps the current colour.
            if (tint != null) paint.setColor(tint.getDefaultColor());
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
