/*
 * Chooses by kind: 0 asks the stored cast view's control listener to dismiss, and any other kind
 * passes the click to the register activity's register handler. The target is held as
 * KeyEvent.Callback so a view or an activity can share one field.
 */
package ui.listener;

import android.view.KeyEvent;
import android.view.View;

import com.welvivio.video.ui.component.CastView;
import com.lanrorex.lvd.ui.mine.register.RegisterActivity;

import callback.VodControlListener;
import pa.l_2;

public final class RegisterClickListener implements View.OnClickListener {
    public final int kind;
    public final KeyEvent.Callback target;

    public RegisterClickListener(KeyEvent.Callback callback, int i) {
        this.kind = i;
        this.target = callback;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                CastView castView = (CastView) this.target;
                int i = CastView.DEFAULT_STATE;
                l_2.f(castView, "this$0");
                // With no control listener set, the kind 0 click has no effect.
                VodControlListener vodControlListener = castView.vodControlListener;
                if (vodControlListener != null) {
                    vodControlListener.onDismiss();
                }
                return;
            default:
                RegisterActivity.onRegisterClick((RegisterActivity) this.target, view);
                return;
        }
    }
}
