package com.evtara.media.sdk.model.configuration.optin

import com.evtara.media.configoverride.annotations.OverrideSerializer

import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

@Serializable
@OverrideSerializer
data class OptInColor(
    @Required val backgroundColor: String = "",
    val textColor: String? = null
) : java.io.Serializable
