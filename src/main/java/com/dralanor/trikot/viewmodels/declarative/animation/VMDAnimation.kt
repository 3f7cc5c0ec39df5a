package com.dralanor.trikot.viewmodels.declarative.animation

/** How a view animates to a new value of a property. */
sealed class VMDAnimation {
    /**
     * Both times are in milliseconds; the defaults start at once and run for 300 ms.
     */
    data class Tween(val durationMillis: Int = 300, val delayMillis: Int = 0) : VMDAnimation()
}
