package com.evtara.media.sdk.model.analytics

import kotlinx.serialization.Serializable
import java.io.Serializable as JavaSerializable

/**
 * An analytics identifier.
 *
 * @param tag The value of the identifier.
 */
@Serializable
data class AnalyticsInfoEntity(val tag: String) : JavaSerializable
