/*
 * Callback that passes its string argument to the live control view's setSpeed and returns null.
 */
package ui.listener;

import com.welvivio.video.ui.component.LiveControlView;

import oa.l_2;

public final class LiveControlSpeedListener implements l_2 {
    public final LiveControlView liveControlView;

    public LiveControlSpeedListener(LiveControlView liveControlView) {
        this.liveControlView = liveControlView;
    }

    @Override
    public final Object invoke(Object obj) {
        LiveControlView liveControlView = this.liveControlView;
        // The argument is cast to String, so an argument of any other type fails here.
        String str = (String) obj;
        int i = LiveControlView.DEFAULT_VALUE;
        liveControlView.setSpeed(str);
        return null;
    }
}
