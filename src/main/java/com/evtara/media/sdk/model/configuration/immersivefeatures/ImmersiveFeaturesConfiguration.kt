package com.evtara.media.sdk.model.configuration.immersivefeatures

import java.io.Serializable

/**
 * Callers get either a Value or the Absent object. An all-default Value still differs from Absent,
 * because Value.equals rejects anything that is not a Value.
 */
sealed class ImmersiveFeaturesConfiguration {
    /**
     * The name is fully qualified because the imported java.io.Serializable, which Value also
     * implements, has the same simple name.
     */
    @kotlinx.serialization.Serializable
    internal class Value(
        internal val informationLinks: InformationLinksConfiguration? = null,
        internal val timeslicePlayer: TimeSlicePlayerConfiguration? = null,
        internal val multiviewPlayer: MultiViewPlayerConfiguration? = null,
        internal val featureBanner: FeatureBanner? = null,
        internal val deviceCapabilitiesUrl: String = ""
    ) : ImmersiveFeaturesConfiguration(), Serializable {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Value) return false

            if (informationLinks != other.informationLinks) return false
            if (timeslicePlayer != other.timeslicePlayer) return false
            if (multiviewPlayer != other.multiviewPlayer) return false
            if (featureBanner != other.featureBanner) return false
            if (deviceCapabilitiesUrl != other.deviceCapabilitiesUrl) return false

            return true
        }

        override fun hashCode(): Int {
            // A null section adds 0 to the hash, but equals still tells null apart from a present
            // section.
            var result = informationLinks?.hashCode() ?: 0
            result = 31 * result + (timeslicePlayer?.hashCode() ?: 0)
            result = 31 * result + (multiviewPlayer?.hashCode() ?: 0)
            result = 31 * result + (featureBanner?.hashCode() ?: 0)
            result = 31 * result + deviceCapabilitiesUrl.hashCode()
            return result
        }

        override fun toString(): String {
            return "Value(informationLinks=$informationLinks, timeslicePlayer=$timeslicePlayer, multiviewPlayer=$multiviewPlayer, featureBanner=$featureBanner, deviceCapabilitiesUrl=$deviceCapabilitiesUrl)"
        }
    }

    object Absent : ImmersiveFeaturesConfiguration()
}
