/*
 * Callback that passes a chosen source index and item index unchanged to activity.changeSource.
 */
package com.lanrorex.lvd.ui.player

class PlayerSourceChangeListener(
    private val activity: PlayerActivity
) : Function2<Int, Int, Unit> {
    override fun invoke(sourceIndex: Int, itemIndex: Int) {
        activity.changeSource(sourceIndex, itemIndex)
    }
}
