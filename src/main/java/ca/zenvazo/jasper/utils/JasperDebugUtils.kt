package ca.zenvazo.jasper.utils

import ca.zenvazo.jasper.api.config.models.JasperBrandConfiguration
import ca.zenvazo.jasper.api.config.models.isEnabled
import ca.zenvazo.jasper.api.config.models.isInfoOverlayEnabled
import ca.zenvazo.jasper.api.config.models.isPictureInPictureEnabled
import ca.zenvazo.jasper.api.config.models.isSkipIntroEnabled
import ca.zenvazo.jasper.api.config.models.isSkipRecapEnabled
import ca.zenvazo.jasper.player.models.JasperPlaybackRequest
import ca.zenvazo.jasper.telemetry.dispatchers.JasperLogger

object JasperDebugUtils {
    /**
     * Throws on purpose so crash reporting can be exercised.
     */
    fun crash() {
        throw RuntimeException("Crash Test")
    }

    /**
     * Logs at debug level the player settings that are in effect; a missing playerConfiguration
     * shows as null for the plain fields, while the isEnabled-style checks receive the null and
     * decide the value themselves.
     */
    fun logEffectiveConfiguration(config: JasperBrandConfiguration) {
        JasperLogger.instance.d(
                "JasperDebugUtils",
                "Player Configuration: " +
                        "\nAutoPlay -> ${config.playerConfiguration?.autoPlayStrategy}" +
                        "\nClosedCaptions -> ${config.playerConfiguration?.closedCaptions.isEnabled()}" +
                        "\nInfoOverlay -> ${config.playerConfiguration.isInfoOverlayEnabled()}" +
                        "\nPIP -> ${config.playerConfiguration.isPictureInPictureEnabled()}" +
                        "\nMaxStreamingQuality -> ${config.playerConfiguration?.maxStreamingQuality}" +
                        "\nSkipIntro -> ${config.playerConfiguration?.skipBreaks.isSkipIntroEnabled()}" +
                        "\nSkipRecap -> ${config.playerConfiguration?.skipBreaks.isSkipRecapEnabled()}\n"
        )
    }

    /**
     * Logs two debug lines: the content ids joined by ", ", then each request's toString on its
     * own line. An empty list logs empty values.
     */
    fun logInitialContents(playbackRequests: List<JasperPlaybackRequest>) {
        JasperLogger.instance.d(
                "JasperDebugUtils",
                "Initial Content Ids: ${playbackRequests.joinToString(separator = ", ") { it.contentId }}"
        )
        JasperLogger.instance.d(
                "JasperDebugUtils",
                "Initial PlaybackRequests: \n${playbackRequests.joinToString(separator = "\n")}"
        )
    }
}
