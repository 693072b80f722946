package controller

/** The danmaku layer as the player's controls reach it. */
interface InterDanmuController {
    /** Moves the danmaku to the player's [time] (ms). */
    fun seekTo(time: Long)

    /** Shows or hides the danmaku. */
    fun show(show: Boolean)
}
