package com.evtara.media.sdk.viewmodel.welcome

import kotlinx.serialization.Serializable

/**
 * Both fields have defaults, so decoding still succeeds when either one is absent.
 */
@Serializable
data class AccountWelcomeNavigationData(
    val missingEntitlements: List<String> = emptyList(),
    val forceAccountLinking: Boolean = false
)
