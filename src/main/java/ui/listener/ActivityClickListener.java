/*
 * Routes a view click to one of two static handlers, chosen by the integer kind fixed at
 * construction. Kind 0 goes to the cast view handler, and any other value goes to the settings
 * activity handler. Both references are held as Object and cast only when a click arrives.
 */
package ui.listener;

import android.view.View;

import com.welvivio.video.databinding.LayoutCastViewBinding;
import com.welvivio.video.ui.component.CastView;
import com.lanrorex.lvd.databinding.ActivitySettingBinding;
import com.lanrorex.lvd.ui.mine.setting.SettingActivity;

public final class ActivityClickListener implements View.OnClickListener {
    public final int kind;
    public final Object binding;
    public final Object owner;

    /**
     * The first argument becomes owner and the second becomes binding. For kind 0, owner must be
     * the cast layout binding and binding the cast view.
     */
    public ActivityClickListener(Object obj, Object obj2, int i) {
        this.kind = i;
        this.owner = obj;
        this.binding = obj2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                CastView.onBindingClick((LayoutCastViewBinding) this.owner, (CastView) this.binding);
                return;
            default:
                SettingActivity.onBindingClick((SettingActivity) this.owner, (ActivitySettingBinding) this.binding, view);
                return;
        }
    }
}
