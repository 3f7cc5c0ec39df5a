package com.evtara.media.sdk.model.configuration.analytics

import java.io.Serializable

import kotlinx.serialization.Serializable as KSerializable

/**
 * Adobe analytics configuration model.
 *
 * @property rsids The report suite IDs.
 * @property server The analytics server address.
 * @property ssl Whether the analytics requests should be secured or not.
 */
@KSerializable
data class AdobeAnalyticsConfiguration(val rsids: String, val server: String, val ssl: Boolean) : Serializable
