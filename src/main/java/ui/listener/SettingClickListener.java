/*
 * Kind 0 sends the click to CastView.handleClick, and any other kind calls the settings activity's
 * setting handler with the clicked view. The target is cast to the type matching the kind at click
 * time.
 */
package ui.listener;

import android.view.KeyEvent;
import android.view.View;

import com.welvivio.video.ui.component.CastView;
import com.lanrorex.lvd.ui.mine.setting.SettingActivity;

public final class SettingClickListener implements View.OnClickListener {
    public final int kind;
    public final KeyEvent.Callback target;

    public SettingClickListener(KeyEvent.Callback callback, int i) {
        this.kind = i;
        this.target = callback;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // The cast view branch drops the clicked view.
                CastView.handleClick((CastView) this.target);
                return;
            default:
                SettingActivity.onSettingClick((SettingActivity) this.target, view);
                return;
        }
    }
}
