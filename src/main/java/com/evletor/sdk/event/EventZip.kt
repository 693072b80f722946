/*
 * Wraps one mutable url string; data class supplies equals and copy.
 */
package com.evletor.sdk.event

data class EventZip(var url: String) {
}
