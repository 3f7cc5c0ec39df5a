package com.zenvazo.grandpool.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serializes to a single email_newsletter key; no other preference is sent.
 */
@Serializable
data class GPUpdatePoolerPreferencesRequest(
    @SerialName("email_newsletter")
    val emailNewsletter: Boolean
)
