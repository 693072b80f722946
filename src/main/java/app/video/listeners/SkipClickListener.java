/*
 * Click listener whose type picks the action. Type 0 hides a skip tip on a
 * StandardVideoController, writes false to PlayerConfig's showSkipTip preference and opens a
 * SkipPtPopup, while any other type passes the click to PersonActivity. The owner is cast to the
 * class the chosen action needs.
 */
package app.video.listeners;

import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.welvivio.video.ui.StandardVideoController;
import com.welvivio.video.ui.weight.dialog.SkipPtPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lanrorex.lvd.ui.mine.person.PersonActivity;

import j1.PreferenceDelegate;

import m7.b_2;

import n7.c_2;

import r6.PlayerConfig;
import r6.PlayerUtils;

import wa.k_2;

public final class SkipClickListener implements View.OnClickListener {
    public final int type;
    public final KeyEvent.Callback owner;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                StandardVideoController videoController = (StandardVideoController) this.owner;
                View tipView = videoController.skipTipView;
                if (tipView != null) {
                    // 8 is View.GONE, so the tip no longer takes layout space.
                    tipView.setVisibility(8);
                }
                PlayerConfig playerConfig = PlayerConfig.INSTANCE;
                PreferenceDelegate delegate = PlayerConfig.showSkipTip$delegate;
                k_2<Object> property = PlayerConfig.$$delegatedProperties[6];
                Boolean bool = Boolean.FALSE;
                // The preference is written before the skip view is checked, so it is stored as
                // false even when no popup can be shown.
                delegate.setValue(playerConfig, property, bool);
                View skipView = videoController.skipView;
                if (skipView != null) {
                    // The FragmentActivity is looked up from the skip view's context and used to
                    // build the popup, whose options object is filled in before show().
                    FragmentActivity activity = PlayerUtils.getFragmentActivity(skipView.getContext());
                    b_2 popupInfo = new b_2();
                    popupInfo.d = bool;
                    popupInfo.m = bool;
                    popupInfo.l = bool;
                    c_2 direction = c_2.Right;
                    popupInfo.j = direction;
                    BasePopupView popupView = new SkipPtPopup(activity);
                    popupView.popupInfo = popupInfo;
                    popupView.show();
                    return;
                }
                return;
            default:
                PersonActivity.onItemClick((PersonActivity) this.owner, view);
                return;
        }
    }

    public SkipClickListener(KeyEvent.Callback callback, int type) {
        this.type = type;
        this.owner = callback;
    }
}
