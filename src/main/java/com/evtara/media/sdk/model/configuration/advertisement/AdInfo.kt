package com.evtara.media.sdk.model.configuration.advertisement

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
sealed class AdInfo(
    @Transient open val tag: String? = null,
    @Transient open val disableWebTracking: Boolean = false
) : java.io.Serializable {

    @Serializable
    data class Ad(
        @SerialName("tag") override val tag: String? = null,
        @SerialName("disableWebTracking") override val disableWebTracking: Boolean = false,
    ) : AdInfo(tag, disableWebTracking)

    /**
     * showInterstitialAds defaults to true when absent from input.
     */
    @Serializable
    data class Section(
        @SerialName("tag") override val tag: String? = null,
        @SerialName("disableWebTracking") override val disableWebTracking: Boolean = false,
        val showInterstitialAds: Boolean = true
    ) : AdInfo(tag, disableWebTracking)
}
