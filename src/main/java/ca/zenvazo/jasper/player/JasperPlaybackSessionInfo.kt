package ca.zenvazo.jasper.player

import ca.zenvazo.jasper.player.models.JasperContentMetadata
import ca.zenvazo.jasper.player.models.JasperManifestMetadata
import ca.zenvazo.jasper.player.models.JasperPlaybackRequest

/**
 * Data class that holds the information needed to start playback.
 */
data class JasperPlaybackSessionInfo(
    val contentMetadata: JasperContentMetadata,
    val manifestMetadata: JasperManifestMetadata,
    val playbackRequest: JasperPlaybackRequest,
    val embedUrl: String,
    val playbackStartPositionInSeconds: Double,
    val playbackSessionContext: JasperPlaybackSessionContext,
)
