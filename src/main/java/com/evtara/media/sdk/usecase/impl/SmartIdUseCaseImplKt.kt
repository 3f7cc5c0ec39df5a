package com.evtara.media.sdk.usecase.impl

import com.evtara.media.sdk.model.configuration.SmartIdConfiguration
import com.evtara.media.smartid.SmartIdConfig

/**
 * Arguments are positional, so their order must match the SmartIdConfig constructor.
 */
fun SmartIdConfiguration.toSmartIdConfig() =
    SmartIdConfig(
        publisherId,
        apiKey,
        apiSecret,
        baseUrl,
       ipResolutionUrl
    )
