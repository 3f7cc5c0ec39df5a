package com.evtara.media.sdk.model.domain.analytics

/**
 * Sealed, so a `when` over Value and Empty is exhaustive with no else branch.
 */
sealed class PlayerAnalyticsConfig {

    /**
     * Implements both kotlinx and java.io serialization, so every property type must suit both.
     */
    @kotlinx.serialization.Serializable
    class Value(
        val contentId: String,
        val trackingServer: String,
        val channel: String,
        val appVersion: String? = null,
        val videoPlatform: String,
        val playerName: String,
        val trackerName: String,
        val streamingType: String,
        val playMethod: String,
        val ssl: Boolean,
        val brandName: String,
        val deviceId: String,
        val drmProvider: String,
    ) : PlayerAnalyticsConfig(), java.io.Serializable {

        /**
         * Compares every constructor property by value. A new property must also be added here, in
         * hashCode and in toString, or equal objects could hash differently.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Value) return false

            if (contentId != other.contentId) return false
            if (trackingServer != other.trackingServer) return false
            if (channel != other.channel) return false
            if (appVersion != other.appVersion) return false
            if (videoPlatform != other.videoPlatform) return false
            if (playerName != other.playerName) return false
            if (trackerName != other.trackerName) return false
            if (streamingType != other.streamingType) return false
            if (playMethod != other.playMethod) return false
            if (ssl != other.ssl) return false
            if (brandName != other.brandName) return false
            if (deviceId != other.deviceId) return false
            if (drmProvider != other.drmProvider) return false

            return true
        }

        /**
         * Uses the usual multiply-by-31 chaining over the same properties in the same order. A
         * null appVersion adds 0, and ssl adds 1 when true and 0 when false.
         */
        override fun hashCode(): Int {
            var result = contentId.hashCode()
            result = 31 * result + trackingServer.hashCode()
            result = 31 * result + channel.hashCode()
            result = 31 * result + (appVersion?.hashCode() ?: 0)
            result = 31 * result + videoPlatform.hashCode()
            result = 31 * result + playerName.hashCode()
            result = 31 * result + trackerName.hashCode()
            result = 31 * result + streamingType.hashCode()
            result = 31 * result + playMethod.hashCode()
            result = 31 * result + (if (ssl) 1 else 0)
            result = 31 * result + brandName.hashCode()
            result = 31 * result + deviceId.hashCode()
            result = 31 * result + drmProvider.hashCode()
            return result
        }

        /**
         * Prints every property, deviceId included, so logging this value logs it too.
         */
        override fun toString(): String {
            return "Value(contentId=$contentId, trackingServer=$trackingServer, channel=$channel, appVersion=$appVersion, videoPlatform=$videoPlatform, playerName=$playerName, trackerName=$trackerName, streamingType=$streamingType, playMethod=$playMethod, ssl=$ssl, brandName=$brandName, deviceId=$deviceId, drmProvider=$drmProvider)"
        }
    }

    /**
     * Single instance, so equality is identity and it carries no data.
     */
    object Empty : PlayerAnalyticsConfig()
}
