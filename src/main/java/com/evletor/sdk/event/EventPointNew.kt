/*
 * Holds a flag, rectangle bounds, delete flag, and angle defaulting to zero.
 */
package com.evletor.sdk.event

data class EventPointNew(var flag: Int, var x: Int, var y: Int, var width: Int, var height: Int,
                         var delete: Boolean, var angle: Float = 0f) {
}
