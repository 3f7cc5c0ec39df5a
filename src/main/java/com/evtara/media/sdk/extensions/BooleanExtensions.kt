package com.evtara.media.sdk.extensions

fun Boolean.toInt() = if (this) 1 else 0

/**
 * For example, null.toggle() gives true, and null.toggle(false) gives false.
 */
fun Boolean?.toggle(valueWhenNull: Boolean = true): Boolean {
    return this?.let { !this } ?: valueWhenNull
}
