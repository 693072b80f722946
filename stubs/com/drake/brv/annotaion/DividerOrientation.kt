// Stand-in for BRV's divider orientation (com.drake.brv, not served).
package com.drake.brv.annotaion

/** HORIZONTAL: lines between the rows of a vertical list; VERTICAL: between the items of a horizontal list; GRID: both. */
enum class DividerOrientation { VERTICAL, HORIZONTAL, GRID }
