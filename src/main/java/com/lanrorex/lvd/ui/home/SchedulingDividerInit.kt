/*
 * Sets up the scheduling grid divider with a 5dp gap, edge dividers included, and spacing in both
 * grid directions.
 */
package com.lanrorex.lvd.ui.home

import com.drake.brv.DefaultDecoration
import com.drake.brv.annotaion.DividerOrientation

object SchedulingDividerInit : (DefaultDecoration) -> Unit {
    override fun invoke(decoration: DefaultDecoration) {
        decoration.setDivider(5, true)
        decoration.includeVisible = true
        decoration.orientation = DividerOrientation.GRID
    }
}
