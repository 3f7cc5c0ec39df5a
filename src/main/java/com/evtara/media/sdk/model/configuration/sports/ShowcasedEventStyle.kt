package com.evtara.media.sdk.model.configuration.sports

import kotlinx.serialization.Serializable

@Serializable
data class ShowcasedEventStyle(
    private val color: String,
    private val colorDark: String? = null,
    val logo: LogoEntity,
    val name: LogoEntity? = null
): java.io.Serializable {
    /**
     * Falls back to the light color when dark is requested but no dark color was configured, so
     * callers always get a non-null value.
     */
    fun color(dark: Boolean = false) = if (dark) {
        colorDark ?: color
    } else color
}
