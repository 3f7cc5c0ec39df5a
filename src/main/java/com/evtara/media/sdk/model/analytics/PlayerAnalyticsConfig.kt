package com.evtara.media.sdk.model.analytics

import kotlinx.serialization.Serializable
import java.io.Serializable as JavaSerializable

/**
 * Represents the configuration data required to set up the player analytics.
 */
sealed class PlayerAnalyticsConfig {

    /**
     * A container for a player analytics configuration parameters and their corresponding data values.
     *
     * @property contentId The identifier of the playback item.
     * @property trackingServer The tracking server.
     * @property channel The tag used for the channel analytics.
     * @property appVersion The version of the app.
     * @property videoPlatform The tag used for the video platform analytics.
     * @property playerName The tag used for the player name analytics.
     * @property trackerName The tag used for the tracker analytics.
     * @property streamingType The tag used for the streaming type analytics.
     * @property playMethod The tag used for the play method analytics.
     * @property ssl Whether to use SSL for the server.
     * @property brandName The tag used for the brand analytics.
     * @property deviceId The tag used for the Device ID analytics.
     * @property drmProvider The tag used for the DRM Provider analytics.
     *
     * @suppress
     */
    @Serializable
    data class Value(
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
        val drmProvider: String
    ) : PlayerAnalyticsConfig(), JavaSerializable

    /** A configuration without any analytics data. */
    object Empty : PlayerAnalyticsConfig()
}
