/*
 * Sends a click either to the cast view handler for kind 0 or, for any other kind, to the
 * read-setting dialog handler together with the clicked view. The binding is typed as
 * ViewDataBinding and narrowed by a cast at click time, so its class must match the kind.
 */
package ui.listener;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.welvivio.video.databinding.LayoutCastViewBinding;
import com.welvivio.video.ui.component.CastView;
import com.lanrorex.novel.databinding.DialogReadSettingBinding;
import com.lanrorex.novel.dialog.DialogReadSetting;

public final class BindingClickListener implements View.OnClickListener {
    public final int kind;
    public final ViewDataBinding binding;
    public final Object target;

    public BindingClickListener(ViewDataBinding viewDataBinding, Object obj, int i) {
        this.kind = i;
        this.binding = viewDataBinding;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 ignores the clicked view, while the default branch forwards it.
        switch (this.kind) {
            case 0:
                CastView.onBindingClick((LayoutCastViewBinding) this.binding, (CastView) this.target);
                return;
            default:
                DialogReadSetting.onBindingClick((DialogReadSettingBinding) this.binding, (DialogReadSetting) this.target, view);
                return;
        }
    }
}
