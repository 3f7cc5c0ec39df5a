package ca.zenvazo.jasper.viewmodels.player.upnext

import ca.zenvazo.jasper.player.models.JasperPlaybackRequest
import ca.zenvazo.jasper.player.models.JasperUpNextMetadata

/**
 * Data class that carries the up next playback request along with its up next metadata.
 *
 * @property request Up next playback request.
 * @property metadata Up next metadata.
 */
data class UpNextPlaybackRequestWithMetadata(
    val request: JasperPlaybackRequest,
    val metadata: JasperUpNextMetadata
)
