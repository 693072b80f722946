package controller

import android.view.View
import android.view.animation.AlphaAnimation

/** A layer of the player's controller (control bar, title bar, cast panel): told of play states, screen modes and progress. */
interface ControlLayer {
    fun bindPlayer(player: ControlWrapper)

    fun getView(): View

    fun onPlayStateChanged(playState: Int)

    fun onScreenModeChanged(screenMode: Int)

    fun setProgress(duration: Int, position: Int)

    /** The controls show or hide, with the animation to run. */
    fun setControlsShown(isShowing: Boolean, alphaAnimation: AlphaAnimation?)

    /** The controls are locked (hidden) or unlocked. */
    fun setControlsHidden(isLocked: Boolean)
}
