package callback;

import android.widget.Toast;

import com.tornerix.android.tv.bean.Config;
import com.tornerix.android.tv.ui.activity.LiveManageActivity;

import dialog.ProgressDialogs;

/**
 * Answer of loading a live config from LiveManageActivity. A loaded config (save) becomes the
 * current one kept for the next start; a used one serves this run only. Either closes the screen.
 */
public class ConfigCallback {

    private final LiveManageActivity activity;
    private final Config config;
    private final boolean save;

    public ConfigCallback(LiveManageActivity activity, Config config, boolean save) {
        this.activity = activity;
        this.config = config;
        this.save = save;
    }

    public void success() {
        ProgressDialogs.dismiss();
        if (save) config.save();
        activity.finish();
    }

    public void error(String message) {
        ProgressDialogs.dismiss();
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
}
