package com.evtara.media.sdk.model.configuration.article

import kotlinx.serialization.Serializable

/**
 * Stores the stylesheets for different themes
 */
@Serializable
data class CssThemes(
    val lightTheme: String? = null,
    val darkTheme: String? = null
)
