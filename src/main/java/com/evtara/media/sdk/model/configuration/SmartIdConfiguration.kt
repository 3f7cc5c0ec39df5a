package com.evtara.media.sdk.model.configuration

import kotlinx.serialization.Serializable

/**
 * Serializable both for kotlinx JSON and java.io; enabled defaults to false when absent from
 * input.
 */
@Serializable
public data class SmartIdConfiguration(
    public val publisherId: String,
    public val apiKey: String,
    public val apiSecret: String,
    public val baseUrl: String,
    public val ipResolutionUrl: String,
    public val enabled: Boolean = false,
) : java.io.Serializable
