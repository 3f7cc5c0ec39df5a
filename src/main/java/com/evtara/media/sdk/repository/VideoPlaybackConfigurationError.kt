package com.evtara.media.sdk.repository

/**
 * Each subclass fixes its own code and message, so callers can tell the configuration failures
 * apart by code without matching on the message text.
 */
sealed class VideoPlaybackConfigurationError(val code: Int, override val message: String) : Error(message) {
    class MissingVenue : VideoPlaybackConfigurationError(1001, "The provided venue is unknown from the app configuration")
    class NoVenueId : VideoPlaybackConfigurationError(1002, "The venueId is missing in the video data")
    class Missing4DSSServiceBaseUrl : VideoPlaybackConfigurationError(1003, "The provided venue has no fd4DSSServiceBaseUrl value")
    class Missing4DKioskApiBaseUrl : VideoPlaybackConfigurationError(1004, "The provided venue has no fdKioskApiBaseUrl value")

    /**
     * Joins the prefix and the numeric code with a dot, so MissingVenue yields "Config.1001" and
     * Missing4DKioskApiBaseUrl yields "Config.1004".
     */
    fun makeCode(): String = listOf(codePrefix, code.toString()).joinToString(".")

    companion object {
        private const val codePrefix = "Config"
    }
}
