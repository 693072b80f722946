/*
 * Turns a list decoration into a grid divider of width 5, drawn between items and also at the
 * edges.
 */
package com.lanrorex.lvd.ui.player.fragment

import com.drake.brv.DefaultDecoration
import com.drake.brv.annotaion.DividerOrientation

object DividerConfig : (DefaultDecoration) -> Unit {
    override fun invoke(divider: DefaultDecoration) {
        // 设置分割线宽度为 5dp
        divider.setDivider(5, true)

        // 设置是否包括首尾
        divider.setIncludeVisible(true)

        // 设置分割线方向
        divider.orientation = DividerOrientation.GRID
    }
}
