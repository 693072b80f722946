/*
 * Click listener that refreshes the stored cast view on every click.
 */
package ui.listener;

import android.view.View;

import com.welvivio.video.ui.component.CastView;

import kotlin.jvm.internal.Intrinsics;

public final class CastViewRefreshClickListener implements View.OnClickListener {
    public final CastView castView;

    public CastViewRefreshClickListener(CastView castView) {
        this.castView = castView;
    }

    @Override
    public final void onClick(View view) {
        CastView castView = this.castView;
        int i = CastView.DEFAULT_STATE;
        // Fails with an exception when the listener was built with a null cast view, before
        // refresh is reached.
        Intrinsics.checkNotNullParameter(castView, "this$0");
        castView.refresh();
    }
}
