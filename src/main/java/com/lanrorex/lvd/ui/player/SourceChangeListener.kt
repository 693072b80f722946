/*
 * Callback given to SourcePopup that passes the picked source and item indexes to
 * activity.changeSource.
 */
package com.lanrorex.lvd.ui.player

class SourceChangeListener(
    private val activity: PlayerActivity
) : Function2<Int, Int, Unit> {
    override fun invoke(sourceIndex: Int, itemIndex: Int) {
        activity.changeSource(sourceIndex, itemIndex)
    }
}
