/*
 * Two-way click listener keyed by kind. Kind 0 treats the target as a cast view and refreshes it.
 * Any other kind treats the target as a classify-fragment binding and hands it, with the clicked
 * view, to the fragment's static handler.
 */
package ui.listener;

import android.view.View;

import com.welvivio.video.ui.component.CastView;
import com.lanrorex.lvd.databinding.FragmentClassifyBinding;
import com.lanrorex.lvd.ui.classify.ClassifyFragment;

import pa.l_2;

public final class ClassifyClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClassifyClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // This cast fails at click time if kind 0 was paired with a target that is not a
                // cast view.
                CastView castView = (CastView) this.target;
                int i = CastView.DEFAULT_STATE;
                l_2.f(castView, "this$0");
                castView.refresh();
                return;
            default:
                ClassifyFragment.onBindingClick((FragmentClassifyBinding) this.target, view);
                return;
        }
    }
}
