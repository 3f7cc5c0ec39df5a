package com.zenvazo.grandpool.viewmodel.consents

import kotlinx.serialization.Serializable

/**
 * Both flags default to true, so absent keys decode as consented.
 */
@Serializable
data class GPConsents(
    val amazonAps: Boolean = true,
    val magnite: Boolean = true,
)
