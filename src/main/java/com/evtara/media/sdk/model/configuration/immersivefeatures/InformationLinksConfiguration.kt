package com.evtara.media.sdk.model.configuration.immersivefeatures

import java.io.Serializable

/**
 * Every link defaults to null, so decoding succeeds when keys are missing.
 */
@kotlinx.serialization.Serializable
data class InformationLinksConfiguration(
    val customerEligibilityUrl: String? = null,
    val networkPerformanceUrl: String? = null,
    val cellularDataUsageUrl: String? = null,
    val immersiveDataMonitorAppUrl: String? = null,
    val immersiveDataInformationUrl: String? = null
) : Serializable
