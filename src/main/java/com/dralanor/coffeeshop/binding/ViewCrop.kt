package com.dralanor.coffeeshop.binding

/**
 * Shape a view is clipped to by the "crop" binding adapter.
 */
enum class ViewCrop {
    CIRCLE
}
