package com.dralanor.coffeeshop.extensions

/**
 * Convert a Nullable [Boolean] value into safe Not-null.
 */
fun Boolean?.check(): Boolean {
    // A null Boolean is treated as false.
    return this ?: false
}
