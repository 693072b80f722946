/*
 * Builds a popup list from the label ids that labels returns and stores the tapped position
 * through pick. Subclasses override those two for other settings, so a label's position is the
 * value stored. A tap stores first and then dismisses, and the dismiss listener notifies the
 * listener, so it sees the new value. Closing without a tap notifies it too.
 */
package com.sr.uisdk.utils.pop;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sr.uisdk.R;
import com.sr.uisdk.utils.SRConfig;

/** A list of choices under the setting's row; a pick is stored in SRConfig, and closing tells the listener. */
public class PopOrientationHandler {
    private final Activity activity;
    private final PopListener listener;

    public PopOrientationHandler(Activity activity, PopListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    protected int[] labels() {
        return new int[]{R.string.sr_orientation_auto, R.string.sr_orientation_landscape, R.string.sr_orientation_portrait};
    }

    protected void pick(int index) {
        SRConfig.setOrientationType(index);
    }

    public void showPopupWindow(View anchor) {
        LinearLayout list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        // Matches the anchor's width once the anchor has been laid out; before that, a width of 0
        // falls back to wrapping the items.
        PopupWindow popup = new PopupWindow(list, anchor.getWidth() > 0 ? anchor.getWidth() : ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        int[] labels = labels();
        for (int i = 0; i < labels.length; i++) {
            TextView item = new TextView(activity);
            item.setText(labels[i]);
            item.setTextColor(Color.DKGRAY);
            item.setPadding(40, 30, 40, 30);
            // Copied to an effectively final local so that the lambda captures this row's index.
            int index = i;
            item.setOnClickListener(v -> {
                pick(index);
                popup.dismiss();
            });
            list.addView(item);
        }
        popup.setOnDismissListener(listener::onChanged);
        popup.showAsDropDown(anchor);
    }
}
