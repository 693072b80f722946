/*
 * Dispatches on kind: 0 asks the stored cast view's control listener to dismiss, and any other
 * kind forwards the click to the settings activity's back handler. The KeyEvent.Callback target
 * type lets the same field hold either a view or an activity.
 */
package ui.listener;

import android.view.KeyEvent;
import android.view.View;

import com.welvivio.video.ui.component.CastView;
import com.lanrorex.lvd.ui.mine.setting.SettingActivity;

import callback.VodControlListener;
import kotlin.jvm.internal.Intrinsics;

public final class SettingBackClickListener implements View.OnClickListener {
    public final int kind;
    public final KeyEvent.Callback target;

    public SettingBackClickListener(KeyEvent.Callback callback, int i) {
        this.kind = i;
        this.target = callback;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                CastView castView = (CastView) this.target;
                int i = CastView.DEFAULT_STATE;
                // checkNotNullParameter throws for a null cast view, whereas a null control
                // listener just makes the click a no-op.
                Intrinsics.checkNotNullParameter(castView, "this$0");
                VodControlListener vodControlListener = castView.vodControlListener;
                if (vodControlListener != null) {
                    vodControlListener.onDismiss();
                }
                return;
            default:
                SettingActivity.onBackClick((SettingActivity) this.target, view);
                return;
        }
    }
}
