/*
 * On click, opens a dialog with a text field for a live-source address. A trimmed, non-empty entry
 * becomes a Config through Config.find(url, 1) and is passed to activity.loadConfig, which loads
 * it. Cancel closes the dialog and does nothing else.
 */
package click;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.tornerix.android.tv.bean.Config;
import com.tornerix.android.tv.ui.activity.LiveManageActivity;
import com.zenrolin.jianying.R;

/**
 * Click actions; kind 1 is "add a live source" of LiveManageActivity: it asks for an address,
 * saves it and loads it.
 */
public class ViewClickListener implements View.OnClickListener {

    private final int kind;
    private final LiveManageActivity activity;

    public ViewClickListener(int kind, LiveManageActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        EditText input = new EditText(activity);
        new AlertDialog.Builder(activity).setTitle(R.string.tv_live_add).setView(input).setNegativeButton(android.R.string.cancel, null).setPositiveButton(android.R.string.ok, (dialog, which) -> {
            // Trimming first means an entry of only spaces counts as empty and is ignored.
            String url = input.getText().toString().trim();
            if (!url.isEmpty()) activity.loadConfig(Config.find(url, 1));
        }).show();
    }
}
