/*
 * Mutable value class pairing an id string with a title string.
 */
package com.evletor.sdk.entity

data class TemplateType(var id: String,
                        var title: String)
