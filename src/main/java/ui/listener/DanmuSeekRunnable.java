/*
 * Runnable that marks the danmu view ready and, if the player is currently playing, seeks the
 * danmu view to the player's current position.
 */
package ui.listener;

import com.welvivio.video.ui.component.DanmuView;

import controller.ControlWrapper;
import kotlin.jvm.internal.Intrinsics;

public final class DanmuSeekRunnable implements Runnable {
    public final DanmuView danmuView;

    public DanmuSeekRunnable(DanmuView danmuView) {
        this.danmuView = danmuView;
    }

    @Override
    public final void run() {
        DanmuView danmuView = this.danmuView;
        Intrinsics.checkNotNullParameter(danmuView, "this$0");
        // The ready flag is set before the playing check, so it ends up true even when nothing is
        // playing.
        danmuView.mReady = true;
        ControlWrapper controlWrapper = danmuView.mControlWrapper;
        // An unset control wrapper is reported as an uninitialized-property error. That call
        // always throws, so the throw null after it is never reached.
        if (controlWrapper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mControlWrapper");
            throw null;
        } else if (controlWrapper.isPlaying()) {
            // The wrapper field is read again here rather than reused, so it is null-checked a
            // second time.
            ControlWrapper controlWrapper2 = danmuView.mControlWrapper;
            if (controlWrapper2 != null) {
                danmuView.seekTo(controlWrapper2.getCurrentPosition());
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mControlWrapper");
                throw null;
            }
        }
    }
}
