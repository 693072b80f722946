/*
 * Three-way click dispatcher keyed by kind. Kind 0 refreshes a cast view, kind 1 forwards the
 * click to the first activity's go handler, and any other value goes to the settings activity's
 * option handler. The target is held as KeyEvent.Callback so a view or an activity fits the same
 * field.
 */
package ui.listener;

import android.view.KeyEvent;
import android.view.View;

import com.welvivio.video.ui.component.CastView;
import com.lanrorex.lvd.ui.FirstActivity;
import com.lanrorex.lvd.ui.mine.setting.SettingActivity;

import kotlin.jvm.internal.Intrinsics;

public final class FirstSettingClickListener implements View.OnClickListener {
    public final int kind;
    public final KeyEvent.Callback target;

    public FirstSettingClickListener(KeyEvent.Callback callback, int i) {
        this.kind = i;
        this.target = callback;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                CastView castView = (CastView) this.target;
                int i = CastView.DEFAULT_STATE;
                // Throws on a null cast view before refresh runs.
                Intrinsics.checkNotNullParameter(castView, "this$0");
                castView.refresh();
                return;
            case 1:
                FirstActivity.onGoClick((FirstActivity) this.target, view);
                return;
            default:
                SettingActivity.onOptionClick((SettingActivity) this.target, view);
                return;
        }
    }
}
