/*
 * Kotlin one-argument function that casts its argument to String, passes it to the vod control
 * view's setSpeed, and returns null.
 */
package ui.listener;

import com.welvivio.video.ui.component.VodControlView;

import kotlin.jvm.functions.Function1;

public final class VodControlSpeedListener implements Function1 {
    public final VodControlView vodControlView;

    public VodControlSpeedListener(VodControlView vodControlView) {
        this.vodControlView = vodControlView;
    }

    @Override
    public final Object invoke(Object obj) {
        VodControlView vodControlView = this.vodControlView;
        // An argument that is not a String fails at this cast.
        String str = (String) obj;
        int i = VodControlView.INITIAL_VALUE;
        vodControlView.setSpeed(str);
        return null;
    }
}
