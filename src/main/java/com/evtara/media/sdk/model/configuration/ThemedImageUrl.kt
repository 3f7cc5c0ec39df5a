package com.evtara.media.sdk.model.configuration

import kotlinx.serialization.Serializable

@Serializable
data class ThemedImageUrl(
    val light: String? = null,
    val dark: String? = null,
) {
    /**
     * Gives null when the chosen theme has no URL, with no fallback to the other theme.
     */
    fun themedImageUrl(darkTheme: Boolean) = if (darkTheme) dark else light
}
