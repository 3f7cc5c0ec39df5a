package com.evtara.media.um.model

import kotlinx.serialization.Serializable

/**
 * A TV provider the user can sign in with; url opens its login page.
 */
@Serializable
data class BduProvider(
    val id: String,
    val displayName: String,
    val logo: String? = null,
    val url: String
)
