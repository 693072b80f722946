/*
 * Chooses by kind: 0 tells the stored cast view's control listener to hide, and any other kind
 * forwards the click to the register activity's cancel handler. Holding the target as
 * KeyEvent.Callback lets either a view or an activity be stored.
 */
package ui.listener;

import android.view.KeyEvent;
import android.view.View;

import com.welvivio.video.ui.component.CastView;
import com.lanrorex.lvd.ui.mine.register.RegisterActivity;

import callback.VodControlListener;
import pa.l_2;

public final class RegisterCancelClickListener implements View.OnClickListener {
    public final int kind;
    public final KeyEvent.Callback target;

    public RegisterCancelClickListener(KeyEvent.Callback callback, int i) {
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
                // If no control listener is attached, the kind 0 click does nothing.
                VodControlListener vodControlListener = castView.vodControlListener;
                if (vodControlListener != null) {
                    vodControlListener.onHide();
                }
                return;
            default:
                RegisterActivity.onCancelClick((RegisterActivity) this.target, view);
                return;
        }
    }
}
