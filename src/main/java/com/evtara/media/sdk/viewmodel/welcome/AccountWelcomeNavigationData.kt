package com.evtara.media.sdk.viewmodel.welcome

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so decoding still succeeds when any of them is absent.
 */
@Serializable
data class AccountWelcomeNavigationData(
    val missingEntitlements: List<String> = emptyList(),
    val forceAccountLinking: Boolean = false,
    val showSubscribeButton: Boolean = false
)
