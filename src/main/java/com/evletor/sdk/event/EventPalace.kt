/*
 * Carries two mutable integers, type and position, with value-based equality.
 */
package com.evletor.sdk.event

data class EventPalace(var type: Int, var position: Int) {
}
