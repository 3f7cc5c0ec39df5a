package ca.zenvazo.jasper.viewmodels.player.preview.impl

import ca.zenvazo.jasper.api.config.models.JasperBrandPlayerConfiguration
import ca.zenvazo.jasper.common.resource.JasperImageFlowProvider
import ca.zenvazo.jasper.player.JasperPlayerState
import ca.zenvazo.jasper.player.models.JasperPlaybackRequest
import ca.zenvazo.jasper.player.models.JasperPreviewContentMetadata
import ca.zenvazo.jasper.player.provider.PreviewPlayerDependencyProvider

import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.BehaviorSubject
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.promise.Promise

import org.reactivestreams.Publisher

/**
 * Variant whose metadata comes from fetching each playback request, pushed into a subject shared
 * with the base class streams.
 */
class PreviewOverlayViewModelImpl(
    playerConfiguration: JasperBrandPlayerConfiguration? = null,
    i18n: I18N,
    playerState: Publisher<JasperPlayerState>,
    brandImageFlowProvider: JasperImageFlowProvider,
    playButtonAction: () -> Unit,
    previewContentMetadata: BehaviorSubject<JasperPreviewContentMetadata> = Publishers.behaviorSubject(),
    private val dependencyProvider: PreviewPlayerDependencyProvider,
    isFullscreen: Publisher<Boolean>,
    controlsShouldBeAccessible: Publisher<Boolean>
) : BasePreviewOverlayViewModelImpl(
    playerConfiguration = playerConfiguration,
    i18n = i18n,
    playerState = playerState,
    brandImageFlowProvider = brandImageFlowProvider,
    playButtonAction = playButtonAction,
    previewContentMetadata = previewContentMetadata,
    isFullscreen = isFullscreen,
    controlsShouldBeAccessible = controlsShouldBeAccessible
) {
    /**
     * The same subject the base class maps from, so writing to it updates the image and titles.
     */
    private val contentMetadataSubject = previewContentMetadata

    private fun fetchContentMetadata(playbackRequest: JasperPlaybackRequest) =
        dependencyProvider.previewPlayerUseCase.fetchPreviewContentMetadata(
            playbackRequest = playbackRequest
        )

    override fun setPlaybackRequest(playbackRequest: JasperPlaybackRequest) {
        // Only success writes a value; a failed fetch leaves the previous metadata in place, and a
        // subject without a value keeps the overlay waiting. Overlapping requests may complete out
        // of order, and the last to finish wins.
        Promise.from(fetchContentMetadata(playbackRequest = playbackRequest))
            .onSuccess { contentMetadata ->
                contentMetadataSubject.value = contentMetadata
            }
    }
}
