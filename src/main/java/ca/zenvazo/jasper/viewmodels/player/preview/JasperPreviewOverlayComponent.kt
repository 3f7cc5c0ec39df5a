package ca.zenvazo.jasper.viewmodels.player.preview

import ca.zenvazo.jasper.api.config.models.JasperBrandPlayerConfiguration
import ca.zenvazo.jasper.common.resource.JasperImageFlowProvider
import ca.zenvazo.jasper.player.JasperPlayerState
import ca.zenvazo.jasper.player.models.JasperPreviewContentMetadata
import ca.zenvazo.jasper.viewmodels.player.preview.impl.BasePreviewOverlayViewModelImpl

import com.dralanor.trikot.kword.I18N

import org.reactivestreams.Publisher

/**
 * Builds the base preview overlay, so playback requests passed to its view model fetch nothing;
 * content comes only from the given metadata publisher.
 */
class JasperPreviewOverlayComponent(
    playerConfiguration: JasperBrandPlayerConfiguration? = null,
    i18n: I18N,
    playerState: Publisher<JasperPlayerState>,
    previewOverlayHidden: Publisher<Boolean>,
    brandImageFlowProvider: JasperImageFlowProvider,
    playButtonAction: () -> Unit,
    previewContentMetadata: Publisher<JasperPreviewContentMetadata>,
    isFullscreen: Publisher<Boolean>,
    controlsShouldBeAccessible: Publisher<Boolean>
) {
    val viewModel: JasperPreviewOverlayViewModel = BasePreviewOverlayViewModelImpl(
        playerConfiguration = playerConfiguration,
        i18n = i18n,
        playerState = playerState,
        brandImageFlowProvider = brandImageFlowProvider,
        playButtonAction = playButtonAction,
        previewContentMetadata = previewContentMetadata,
        isFullscreen = isFullscreen,
        controlsShouldBeAccessible = controlsShouldBeAccessible
    ).apply {
        // The hidden state is taken from the caller's publisher, since the base implementation
        // does not set it for the whole overlay.
        hidden = previewOverlayHidden
    }
}
