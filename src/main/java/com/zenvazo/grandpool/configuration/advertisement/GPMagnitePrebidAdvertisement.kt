package com.zenvazo.grandpool.configuration.advertisement

import kotlinx.serialization.Serializable

/**
 * Omitting enabled from the payload leaves it true, while accountId and slots must always be
 * present.
 */
@Serializable
data class GPMagnitePrebidAdvertisement(
    val enabled: Boolean = true,
    val accountId:String,
    val slots:Map<String, String>,
)
