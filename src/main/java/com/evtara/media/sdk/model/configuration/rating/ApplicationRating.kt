package com.evtara.media.sdk.model.configuration.rating

import java.io.Serializable
import kotlinx.serialization.SerialName

/**
 * JSON keys are mapped to shorter property names, so each SerialName must match the configuration
 * payload exactly.
 */
@kotlinx.serialization.Serializable
data class ApplicationRating(
    val enabled: Boolean,
    @SerialName("minimumNumberOfAppLaunchesBeforeRequestingRating")
    val minimumAppLaunches: Int,
    @SerialName("minimumNumberOfAppEventsBeforeRequestingRating")
    val minimumAppEvents: Int,
    @SerialName("minimumTimeIntervalBetweenRatingRequestInSeconds")
    val minimumRatingPromptIntervalSec: Long
) : Serializable
