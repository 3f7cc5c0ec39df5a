package com.dralanor.coffeeshop.extensions

/**
 * A view's padding, in pixels, as it was when captured.
 */
data class Padding(val left: Int, val top: Int, val right: Int, val bottom: Int)
