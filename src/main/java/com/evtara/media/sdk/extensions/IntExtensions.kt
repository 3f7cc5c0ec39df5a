package com.evtara.media.sdk.extensions

import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.helper.formatter.LocaleIdentifier
import com.evtara.media.sdk.usecase.impl.DeviceWidthBreak

import kotlin.math.min

/**
 * Each value keeps only its low 4 bits and the last argument is least significant; for example (1,
 * 2, 3) gives 0x123.
 */
fun encode4Bits(vararg digits: Int): Int =
    digits
        .reversed()
        .mapIndexed { index, int ->
            (int and 0x0F) shl index * 4
        }
        .sum()

fun Int?.min(other: Int) = this?.let { min(it, other) } ?: other

fun Int.toDeviceWidthBreak(): DeviceWidthBreak =
    when {
        this >= 1024 -> DeviceWidthBreak.AT_LEAST_1024
        this >= 768 -> DeviceWidthBreak.AT_LEAST_768
        else -> DeviceWidthBreak.SMALLER_THAN_768
    }

fun Int?.toNullableString() = this?.toString()

fun Int.toTimeFormat(): String {
    val hours = floorDiv(3600)
    // For example 3725 seconds gives 1 hour and 2 minutes; hours are omitted when zero, giving
    // "02:05" for 125.
    val mins = (this - hours * 3600) / 60
    val segs = this % 60
    val timeHours = if (hours > 0) "${hours.toTwoDigitString()}:" else ""
    return "$timeHours${mins.toTwoDigitString()}:${segs.toTwoDigitString()}"
}

fun Int.toTwoDigitString() = when (this) {
    in 0..9 -> "0$this"
    else -> toString()
}

fun Int?.toLocalizedOrdinalString(brand: Brand): String = (this)?.let {
    // Zero and negative values produce an empty string, as does null.
    if (it < 1) return ""
    val mod100 = it % 100
    when (brand.locale) {
        LocaleIdentifier.EN_CA ->
            when (mod100) {
                // 11, 12 and 13 take "th" even though they end in 1, 2 and 3, as do 111 to 113.
                11, 12, 13 -> "${it}th"
                else -> {
                    val mod10 = mod100 % 10
                    when (mod10) {
                        1 -> "${it}st"
                        2 -> "${it}nd"
                        3 -> "${it}rd"
                        else -> "${it}th"
                    }
                }
            }
        LocaleIdentifier.FR_CA -> {
            if (it == 1) "${it}er" else "${it}e"
        }
    }
} ?: ""
