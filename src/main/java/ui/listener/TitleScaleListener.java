/*
 * Callback that takes an Integer and sets it as the screen scale type on the title view's control
 * wrapper.
 */
package ui.listener;

import com.welvivio.video.ui.component.TitleView;

import oa.l_2;

public final class TitleScaleListener implements l_2 {
    public final TitleView titleView;

    public TitleScaleListener(TitleView titleView) {
        this.titleView = titleView;
    }

    @Override
    public final Object invoke(Object obj) {
        TitleView titleView = this.titleView;
        // Unboxing through intValue means a null argument throws here.
        Integer num = (Integer) obj;
        titleView.mControlWrapper.setScreenScaleType(num.intValue());
        return null;
    }
}
