package ui.listener;

import com.welvivio.video.ui.component.DanmuView;

import n6.b_2;
import pa.l_2;

/**
 * Marks the DanmuView ready, then seeks the danmu to the player's current position, but only while
 * playback is running.
 */
public final class DanmuSeekRunnable implements Runnable {
    public final DanmuView danmuView;

    public DanmuSeekRunnable(DanmuView danmuView) {
        this.danmuView = danmuView;
    }

    @Override
    public final void run() {
        DanmuView danmuView = this.danmuView;
        l_2.f(danmuView, "this$0");
        danmuView.mReady = true;
        b_2 controlWrapper = danmuView.mControlWrapper;
        // An unset mControlWrapper ends in a thrown exception, after mReady has already been set
        // to true.
        if (controlWrapper == null) {
            l_2.l("mControlWrapper");
            throw null;
        } else if (controlWrapper.isPlaying()) {
            b_2 controlWrapper2 = danmuView.mControlWrapper;
            if (controlWrapper2 != null) {
                danmuView.seekTo(controlWrapper2.getCurrentPosition());
            } else {
                l_2.l("mControlWrapper");
                throw null;
            }
        }
    }
}
