/*
 * Target is typed as KeyEvent.Callback, which both views and activities implement, so one class
 * can serve a cast view or the comic details activity. Kind 0 tells the cast view's control
 * listener to dismiss, and any other kind forwards the click to the activity's dismiss handler.
 */
package ui.listener;

import android.view.KeyEvent;
import android.view.View;

import com.welvivio.video.ui.component.CastView;
import com.lanrorex.lvd.ui.comic.ComicDetailsActivity;

import callback.VodControlListener;
import pa.l_2;

public final class ComicDetailsDismissClickListener implements View.OnClickListener {
    public final int kind;
    public final KeyEvent.Callback target;

    public ComicDetailsDismissClickListener(KeyEvent.Callback callback, int i) {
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
                // With no control listener attached, the kind 0 click is a no-op.
                VodControlListener vodControlListener = castView.vodControlListener;
                if (vodControlListener != null) {
                    vodControlListener.onDismiss();
                }
                return;
            default:
                ComicDetailsActivity.onDismissClick((ComicDetailsActivity) this.target, view);
                return;
        }
    }
}
