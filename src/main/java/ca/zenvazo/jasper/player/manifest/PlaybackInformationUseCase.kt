package ca.zenvazo.jasper.player.manifest

import ca.zenvazo.jasper.api.config.JasperBrand
import ca.zenvazo.jasper.player.JasperPlaybackSessionInfo
import ca.zenvazo.jasper.player.models.JasperContentMetadata
import ca.zenvazo.jasper.player.models.JasperPlaybackInformation
import ca.zenvazo.jasper.player.models.JasperPlayerViewSize
import ca.zenvazo.jasper.player.models.JasperStreamingControlConfiguration
import org.reactivestreams.Publisher

/**
 * Builds everything the player needs to start one playback from the session, the content and the
 * brand configuration.
 */
interface PlaybackInformationUseCase {
    /**
     * isLive and liveBufferEnabled are publishers; playerViewSize may be null when no view size is
     * known.
     */
    fun getPlaybackInformation(
        brand: JasperBrand,
        sessionInformation: JasperPlaybackSessionInfo,
        currentContentMetadata: JasperContentMetadata,
        destination: String,
        isLive: Publisher<Boolean>,
        liveBufferEnabled: Publisher<Boolean>,
        defaultStreamingControlConfiguration: JasperStreamingControlConfiguration,
        playerId: String,
        playerViewSize: JasperPlayerViewSize?
    ): JasperPlaybackInformation
}
