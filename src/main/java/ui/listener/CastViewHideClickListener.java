/*
 * On click, asks the stored cast view's control listener to hide, if one is set.
 */
package ui.listener;

import android.view.View;

import com.welvivio.video.ui.component.CastView;

import callback.VodControlListener;
import kotlin.jvm.internal.Intrinsics;

public final class CastViewHideClickListener implements View.OnClickListener {
    public final CastView castView;

    public CastViewHideClickListener(CastView castView) {
        this.castView = castView;
    }

    @Override
    public final void onClick(View view) {
        CastView castView = this.castView;
        int i = CastView.DEFAULT_STATE;
        // Throws if the stored cast view is null. A missing control listener is not an error and
        // simply makes the click do nothing.
        Intrinsics.checkNotNullParameter(castView, "this$0");
        VodControlListener vodControlListener = castView.vodControlListener;
        if (vodControlListener != null) {
            vodControlListener.onHide();
        }
    }
}
