package com.evtara.media.um.model.response

import com.evtara.media.um.model.BduProvider
import kotlinx.serialization.Serializable

/**
 * The provider list with the URLs that end the provider's web login.
 */
@Serializable
data class FetchBduProvidersResponse(
    val providers: List<BduProvider>,
    val successUrl: String,
    val failUrl: String
)
