package com.evtara.media.sdk.model.immersivefeatures

import com.evtara.media.sdk.model.configuration.immersivefeatures.InformationLinksConfiguration
import com.evtara.media.sdk.model.configuration.immersivefeatures.MultiViewPlayerConfiguration
import com.evtara.media.sdk.model.configuration.immersivefeatures.TimeSlicePlayerConfiguration
import kotlinx.serialization.Serializable

sealed class ImmersiveFeaturesConfiguration {
    /**
     * Every field defaults to null, so absent keys decode without error.
     */
    @Serializable
    data class Value(
        val informationLinks: InformationLinksConfiguration? = null,
        val timeslicePlayer: TimeSlicePlayerConfiguration? = null,
        val multiviewPlayer: MultiViewPlayerConfiguration? = null,
        val featureBanner: FeatureBanner? = null
    ) : ImmersiveFeaturesConfiguration(), java.io.Serializable

    object Empty: ImmersiveFeaturesConfiguration()
}
