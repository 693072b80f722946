/*
 * Click listener that passes every click to CastView.handleClick for the stored cast view,
 * ignoring which view was clicked.
 */
package ui.listener;

import android.view.View;

import com.welvivio.video.ui.component.CastView;

public final class CastViewClickListener implements View.OnClickListener {
    public final CastView castView;

    public CastViewClickListener(CastView castView) {
        this.castView = castView;
    }

    @Override
    public final void onClick(View view) {
        CastView.handleClick(this.castView);
    }
}
