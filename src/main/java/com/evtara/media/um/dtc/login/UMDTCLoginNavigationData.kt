package com.evtara.media.um.dtc.login

import kotlinx.serialization.Serializable

/**
 * Options default to DTCLoginOptions.default() when absent, so only email is required.
 */
@Serializable
data class UMDTCLoginNavigationData(
    val options: List<DTCLoginOptions> = DTCLoginOptions.default(),
    val email: String,
)
