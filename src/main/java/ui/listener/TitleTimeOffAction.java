/*
 * No-argument action that pauses playback through the title view's control wrapper, then shows a
 * time-off popup built on the title view's context.
 */
package ui.listener;

import com.welvivio.video.ui.component.TitleView;
import com.welvivio.video.ui.weight.dialog.TimeOffPopup;
import com.lxj.xpopup.core.BasePopupView;

import com.lxj.xpopup.core.PopupInfo;
import kotlin.jvm.functions.Function0;

public final class TitleTimeOffAction implements Function0 {
    public final TitleView titleView;

    public TitleTimeOffAction(TitleView titleView) {
        this.titleView = titleView;
    }

    @Override
    public final Object invoke() {
        TitleView titleView = this.titleView;
        titleView.mControlWrapper.pause();
        titleView.getContext();
        // Before the popup is shown, the popup info turns off the shadow background, navigation
        // bar and status bar flags.
        PopupInfo popupInfo = new PopupInfo();
        Boolean bool = Boolean.FALSE;
        popupInfo.hasShadowBg = bool;
        popupInfo.hasNavigationBar = bool;
        popupInfo.hasStatusBar = bool;
        BasePopupView timeOffPopup = new TimeOffPopup(titleView.getContext());
        // popupInfo is assigned before show, so the popup is displayed with these settings.
        timeOffPopup.popupInfo = popupInfo;
        timeOffPopup.show();
        return null;
    }
}
