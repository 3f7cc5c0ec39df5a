package com.evtara.media.um.bdu

import kotlinx.serialization.Serializable

/**
 * Opens a provider's login page; successUrl and errorUrl end the web flow.
 */
@Serializable
data class BduLoginNavigationData(
    val url: String,
    val successUrl: String,
    val errorUrl: String,
    val options: List<BDULoginOptions> = listOf(BDULoginOptions.PERSIST_TOKEN),
    val referringPage: String? = null
)
