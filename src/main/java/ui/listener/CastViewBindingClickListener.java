/*
 * Click listener with a fixed target that forwards every click to the cast view's static binding
 * handler, passing the stored layout binding and cast view. The clicked view itself is not passed
 * on.
 */
package ui.listener;

import android.view.View;

import com.welvivio.video.databinding.LayoutCastViewBinding;
import com.welvivio.video.ui.component.CastView;

public final class CastViewBindingClickListener implements View.OnClickListener {
    public final LayoutCastViewBinding binding;
    public final CastView castView;

    public CastViewBindingClickListener(LayoutCastViewBinding layoutCastViewBinding, CastView castView) {
        this.binding = layoutCastViewBinding;
        this.castView = castView;
    }

    @Override
    public final void onClick(View view) {
        CastView.onBindingClick(this.binding, this.castView);
    }
}
