package com.evtara.media.widgets.factory

import kotlinx.serialization.json.JsonBuilder

/**
 * Lenient decoding: unknown keys are skipped, and invalid or null values for defaulted properties
 * fall back to defaults.
 */
fun JsonBuilder.defaultWidgetConfig() {
    ignoreUnknownKeys = true
    isLenient = true
    allowSpecialFloatingPointValues = true
    useAlternativeNames = false
    coerceInputValues = true
}
