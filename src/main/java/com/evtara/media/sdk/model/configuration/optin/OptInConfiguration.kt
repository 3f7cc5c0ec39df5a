package com.evtara.media.sdk.model.configuration.optin

import com.evtara.media.configoverride.annotations.OverrideSerializer
import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

@Serializable
@OverrideSerializer
data class OptInConfiguration(
    val enabled: Boolean = false,
    val useTLS: Boolean = false,
    val language: String? = null,
    @Required
    val flowType: String = "",
    @Required
    val decisionStateExpiryDays: Int = 0,
    @Required
    val decisionStateUrl: String = "",
    val bispSocketIP: String? = null,
    val bispUrl: String? = null,
    val bispAppId: String? = null,
    @Required
    val connectionTimeoutMs: Long = 0,
    @Required
    val affiliateBDUs: List<String> = emptyList(),
    @Required
    val ui: OptInUI = OptInUI()
) : java.io.Serializable
