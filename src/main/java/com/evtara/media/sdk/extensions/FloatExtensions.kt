package com.evtara.media.sdk.extensions

import kotlin.math.abs
import kotlin.math.pow
import kotlin.math.roundToInt

fun Float.format(decimalPlaces: Int = 0): String {
    return if (decimalPlaces == 0) {
        this.roundToInt().toString()
    } else {
        // Padded so that values below 1 still have enough digits for the decimal part
        val number = (this * 10f.pow(decimalPlaces)).roundToInt().toString().padStart(decimalPlaces, '0')
        // For example 0.05f with two places gives "5", padded to "05", so nothing is left before
        // the decimal point and "0" is used, giving "0.05".
        val beforeDecimal = number.substring(0, number.length - decimalPlaces).defaultIfEmpty("0")
        val afterDecimal = number.substring(number.length - decimalPlaces)
        "$beforeDecimal.$afterDecimal"
    }
}

fun Float.formatWithSign(decimalPlaces: Int = 0): String =
    when {
        // The sign is taken from the raw value but the magnitude is rounded, so -0.001f with zero
        // places gives "-0".
        this < 0 -> "-"
        this > 0 -> "+"
        else -> ""
    } + abs(this).format(decimalPlaces)

fun Float?.formatWithSign(decimalPlaces: Int = 0): String = this?.formatWithSign(decimalPlaces) ?: ""

fun Float?.format(decimalPlaces: Int = 0): String = this?.format(decimalPlaces) ?: ""
