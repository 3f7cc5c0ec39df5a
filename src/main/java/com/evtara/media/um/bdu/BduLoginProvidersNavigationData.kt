package com.evtara.media.um.bdu

import kotlinx.serialization.Serializable

/**
 * Serializable so it can travel between screens as a string; defaults to persisting the token when
 * no options are given.
 */
@Serializable
data class BduLoginProvidersNavigationData(
    val options: List<BDULoginOptions> = listOf(BDULoginOptions.PERSIST_TOKEN),
    val bduProviderId: String? = null,
    val referringPage: String? = null
)
