package com.evtara.media.capi.http

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

object JsonParserFactory {
    private val json = Json {
        configureJson(this)
    }

    val capi: Json
        get() = json

    /**
     * Unknown keys are ignored and invalid or null values fall back to property defaults,
     * tolerating schema drift.
     */
    private fun configureJson(jsonBuilder: JsonBuilder) = with(jsonBuilder) {
        ignoreUnknownKeys = true
        isLenient = true
        allowSpecialFloatingPointValues = true
        useAlternativeNames = false
        coerceInputValues = true
    }
}
