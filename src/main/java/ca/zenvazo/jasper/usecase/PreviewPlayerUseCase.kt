package ca.zenvazo.jasper.usecase

import ca.zenvazo.jasper.player.models.JasperPlaybackRequest
import ca.zenvazo.jasper.player.models.JasperPreviewContentMetadata
import org.reactivestreams.Publisher

interface PreviewPlayerUseCase {
    /**
     * The request may be null, and the publisher's element type is not wrapped in DataState.
     */
    fun fetchPreviewContentMetadata(playbackRequest: JasperPlaybackRequest?): Publisher<JasperPreviewContentMetadata>
}
