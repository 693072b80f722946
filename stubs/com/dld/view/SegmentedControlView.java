// Stand-in for the SegmentedControl widget (com.dld.view, not served): only the members the project calls.
package com.dld.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * A row of segments, one selected (filled); tapping a segment selects it and tells the listener.
 */
public class SegmentedControlView extends LinearLayout {
    public interface OnSegItemClickListener {
        void onItemClick(SegmentedControlItem item, int position);
    }

    private OnSegItemClickListener listener;
    private int selected;

    public SegmentedControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void addItems(List<SegmentedControlItem> items) {
        removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            SegmentedControlItem item = items.get(i);
            TextView tv = new TextView(getContext());
            tv.setText(item.getName());
            tv.setGravity(Gravity.CENTER);
            tv.setPadding(0, 12, 0, 12);
            int position = i;
            tv.setOnClickListener(v -> {
                setSelectedItem(position);
                if (listener != null) listener.onItemClick(item, position);
            });
            addView(tv, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        setSelectedItem(Math.min(selected, items.size() - 1));
    }

    public void setOnSegItemClickListener(OnSegItemClickListener listener) {
        this.listener = listener;
    }

    public void setSelectedItem(int position) {
        selected = Math.max(position, 0);
        for (int i = 0; i < getChildCount(); i++) {
            TextView tv = (TextView) getChildAt(i);
            tv.setBackgroundColor(i == selected ? 0xFFFF4D4F : 0xFFEEEEEE);
            tv.setTextColor(i == selected ? Color.WHITE : 0xFF333333);
        }
    }
}
