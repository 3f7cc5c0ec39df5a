package com.evtara.media.sdk.extensions

import com.dralanor.trikot.viewmodels.declarative.properties.VMDColor
import com.dralanor.trikot.viewmodels.properties.Color
import kotlin.math.pow

// Relative luminance check against a fixed threshold.
val Color.isLightColor: Boolean
    get() = listOf(this.red, this.green, this.blue)
        .map { it / 255.0 }
        .map { if (it < 0.03928) it / 12.92 else ((it + 0.055) / 1.055).pow(2.4) }
        .let { it[0] * 0.2126 + 0.7152 * it[1] + 0.0722 * it[2] > 0.179 }

/**
 * Channel values are passed through unchanged, with no scaling.
 */
fun Color.toDeclarativeColor(): VMDColor = VMDColor(red = red, green = green, blue = blue, alpha = alpha)
