package ui.listener;

import com.welvivio.video.ui.component.TitleView;
import com.welvivio.video.ui.weight.dialog.TimeOffPopup;
import com.lxj.xpopup.core.BasePopupView;

import m7.b_2;
import oa.a_2;

/**
 * Pauses playback before showing the time-off popup.
 */
public final class TitleTimeOffAction implements a_2 {
    public final TitleView titleView;

    public TitleTimeOffAction(TitleView titleView) {
        this.titleView = titleView;
    }

    @Override
    public final Object invoke() {
        TitleView titleView = this.titleView;
        titleView.mControlWrapper.pause();
        titleView.getContext();
        b_2 popupInfo = new b_2();
        // The same FALSE value goes into three popupInfo fields. The info must be attached to the
        // popup before show().
        Boolean bool = Boolean.FALSE;
        popupInfo.d = bool;
        popupInfo.m = bool;
        popupInfo.l = bool;
        BasePopupView timeOffPopup = new TimeOffPopup(titleView.getContext());
        timeOffPopup.popupInfo = popupInfo;
        timeOffPopup.show();
        return null;
    }
}
