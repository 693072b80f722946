package callback

/** What the player's control layers ask of the screen that hosts the player. */
interface VodControlListener {
    fun onPlayNext()
    fun onPause()
    fun onFullDmClick()
    fun onSourceClick()
    fun onSelectWorksClick()
    fun onShowDmChanged(show: Boolean)
    fun onHide()
    fun onDismiss()
}
