/*
 * A frame layout that switches among its own children, a spinner and an empty note, by hiding
 * every child except those the requested state names.
 */
package com.tornerix.android.tv.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zenrolin.jianying.R;

/**
 * Shows its content (state 1), a spinner (state 2) or an empty note (state 3).
 */
public class ProgressLayout extends FrameLayout {

    private final ProgressBar progress;
    private final TextView empty;

    public ProgressLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // These two are added in the constructor, before any children inflated from XML; the
        // spinner starts visible and the note hidden until setState runs.
        progress = new ProgressBar(context);
        empty = new TextView(context);
        empty.setText(R.string.tv_empty);
        empty.setVisibility(GONE);
        addView(progress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        addView(empty, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setState(int state) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Children other than the spinner and note count as content: setState(3) shows only
            // the note, while a value outside 1 to 3, say 0, hides every child.
            boolean shown = child == progress ? state == 2 : child == empty ? state == 3 : state == 1;
            child.setVisibility(shown ? VISIBLE : GONE);
        }
    }

    public void showProgress() {
        setState(2);
    }

    public void showContent() {
        setState(1);
    }
}
