/*
 * Click listener that sends kind 0 clicks to CastView.handleClick and all other kinds to
 * DialogReadSetting.handleClick. It casts the shared Object target to whichever type the kind
 * selects.
 */
package ui.listener;

import android.view.View;

import com.welvivio.video.ui.component.CastView;
import com.lanrorex.novel.dialog.DialogReadSetting;

public final class DialogSettingClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogSettingClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // Only the dialog branch receives the clicked view, while the cast view branch
                // drops it.
                CastView.handleClick((CastView) this.target);
                return;
            default:
                DialogReadSetting.handleClick((DialogReadSetting) this.target, view);
                return;
        }
    }
}
