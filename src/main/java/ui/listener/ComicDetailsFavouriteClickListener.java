/*
 * Dispatches on kind: 0 asks the stored cast view's control listener to hide, and any other kind
 * passes the click to the comic details activity's favourite handler. The target is held as
 * KeyEvent.Callback so the same field can carry either a view or an activity.
 */
package ui.listener;

import android.view.KeyEvent;
import android.view.View;

import com.welvivio.video.ui.component.CastView;
import com.lanrorex.lvd.ui.comic.ComicDetailsActivity;

import callback.VodControlListener;
import pa.l_2;

public final class ComicDetailsFavouriteClickListener implements View.OnClickListener {
    public final int kind;
    public final KeyEvent.Callback target;

    public ComicDetailsFavouriteClickListener(KeyEvent.Callback callback, int i) {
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
                // Nothing happens for kind 0 when no control listener is attached to the cast
                // view.
                VodControlListener vodControlListener = castView.vodControlListener;
                if (vodControlListener != null) {
                    vodControlListener.onHide();
                }
                return;
            default:
                ComicDetailsActivity.onFavouriteClick((ComicDetailsActivity) this.target, view);
                return;
        }
    }
}
