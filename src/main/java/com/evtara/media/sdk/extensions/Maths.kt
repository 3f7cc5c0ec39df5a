package com.evtara.media.sdk.extensions

import kotlin.math.pow
import kotlin.math.roundToInt

fun lerp(start: Float, stop: Float, amount: Float): Float = (1 - amount) * start + amount * stop

fun Float.roundTo(numberOfDecimals: Int): Float {
    // E.g. 2 decimals: 3.14159 becomes 314.159, rounds to 314, then gives 3.14.
    val multiplier = 10.0.pow(numberOfDecimals).toFloat()
    return (this * multiplier).roundToInt() / multiplier
}

/**
 * [Float] implementation of [div].
 * Returns this number divided by another number.
 * If you try to divide by zero, this function returns the first parameter
 */
fun safeDivide(value: Float, other: Float): Float {
    return if (other == 0F) value else value / other
}
