package ca.zenvazo.jasper.viewmodels.player.preview.impl

import ca.zenvazo.jasper.api.config.models.JasperBrandPlayerConfiguration
import ca.zenvazo.jasper.common.resource.JasperImageFlowProvider
import ca.zenvazo.jasper.localization.JasperKWordTranslation
import ca.zenvazo.jasper.player.JasperPlayerState
import ca.zenvazo.jasper.player.models.JasperPlaybackRequest
import ca.zenvazo.jasper.player.models.JasperPreviewContentMetadata
import ca.zenvazo.jasper.resource.JasperImageResource
import ca.zenvazo.jasper.viewmodels.button
import ca.zenvazo.jasper.viewmodels.label
import ca.zenvazo.jasper.viewmodels.player.factory.impl.OverlayTitleViewModelFactoryImpl
import ca.zenvazo.jasper.viewmodels.player.preview.JasperPreviewOverlayViewModel

import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.BehaviorSubject
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.onErrorReturn
import com.dralanor.trikot.streams.reactive.startWith
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.viewmodels.ImageFlow
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableButtonViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableImageViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import com.dralanor.trikot.viewmodels.properties.ImageState
import com.dralanor.trikot.viewmodels.properties.SimpleImageFlow
import com.dralanor.trikot.viewmodels.properties.StateSelector
import com.dralanor.trikot.viewmodels.properties.ViewModelAction

import org.reactivestreams.Publisher

/**
 * Base preview overlay view model implementation that displays content metadata
 * (thumbnail, title, play button). Playback requests are ignored here;
 * [PreviewOverlayViewModelImpl] fetches the preview metadata for them.
 */
open class BasePreviewOverlayViewModelImpl(
    playerConfiguration: JasperBrandPlayerConfiguration? = null,
    i18n: I18N,
    playerState: Publisher<JasperPlayerState>,
    brandImageFlowProvider: JasperImageFlowProvider,
    playButtonAction: () -> Unit,
    previewContentMetadata: Publisher<JasperPreviewContentMetadata>,
    isFullscreen: Publisher<Boolean>,
    controlsShouldBeAccessible: Publisher<Boolean>
) : MutableViewModel(), JasperPreviewOverlayViewModel {
    /**
     * Starts false so the loading indicator stays hidden until the play button is pressed once;
     * nothing resets it to false.
     */
    private var playTriggered: BehaviorSubject<Boolean> =
        Publishers.behaviorSubject(false)

    /**
     * An error in the metadata stream is replaced by the brand placeholder image, so the
     * background never stays without an image flow.
     */
    private val backgroundImageFlow: Publisher<ImageFlow> = previewContentMetadata
        .map { previewContentMetadata -> previewContentMetadata.toImageFlow(brandImageFlowProvider) }
        .onErrorReturn { throwable -> brandImageFlowProvider.contentPlaceholderImageFlow() }

    override val backgroundImage = MutableImageViewModel(
        { imageWidth, imageHeight -> backgroundImageFlow },
    ).apply {
        // Hidden until the first image state arrives, then hidden only while loading has failed.
        hidden = imageState
            .distinctUntilChanged()
            .map { it == ImageState.ERROR }
            .startWith(true)
    }

    override val playButtonTooltip: LabelViewModel = label {
        text = i18n.get(JasperKWordTranslation.TOOLTIP_PLAY).just()
    }

    override val playButton: MutableButtonViewModel = button {
        isAccessibilityElement = true.just()
        accessibilityLabel = i18n.get(JasperKWordTranslation.ACCESSIBILITY_PLAY_BUTTON).just()
        imageResource = StateSelector(JasperImageResource.PLAY_BUTTON).just()
        // The external action runs before the flag flips, so the loading indicator appears only
        // after playback was requested.
        action = ViewModelAction {
            playButtonAction.invoke()
            playTriggered.value = true
        }.just()
    }

    // Shown once play was triggered while the player is not set or ready to play
    override val loadingIndicator: MutableViewModel = MutableViewModel().apply {
        // Emits nothing until both the player state and the play flag have a value; the flag
        // always has one from the start.
        hidden = playerState.safeCombine(playTriggered)
            .map { (state, played) ->
                !played || (state != JasperPlayerState.NOT_SET && state != JasperPlayerState.READY_TO_PLAY)
            }
    }

    private val contentMetadata = previewContentMetadata
        .map { it.contentMetadata }

    /**
     * All three title labels share one factory so they react to the same fullscreen and
     * accessibility inputs.
     */
    private val titleFactory = OverlayTitleViewModelFactoryImpl(
        i18n = i18n,
        isFullscreen = isFullscreen,
        playerConfiguration = playerConfiguration,
        controlsShouldBeAccessible = controlsShouldBeAccessible
    )

    override val contentTitle: LabelViewModel = titleFactory.createContentTitle(contentMetadata)
    override val contentMainTitle = titleFactory.createContentMainTitle(contentMetadata)
    override val contentSeriesSubtitle = titleFactory.createContentSeriesSubtitle(contentMetadata)

    /**
     * Deliberately a no-op; subclasses that fetch metadata override it.
     */
    override fun setPlaybackRequest(playbackRequest: JasperPlaybackRequest) = Unit

    companion object {
        private fun JasperPreviewContentMetadata.toImageFlow(brandImageFlowProvider: JasperImageFlowProvider): ImageFlow {
            // A null or blank thumbnail URL falls back to the placeholder; otherwise the
            // placeholder is also given as the flow shown while the URL loads.
            return this.thumbnailUrl?.takeIf { it.isNotBlank() }?.let {
                SimpleImageFlow(
                    null,
                    null,
                    null,
                    null,
                    this.thumbnailUrl,
                    null,
                    brandImageFlowProvider.contentPlaceholderImageFlow().just()
                )
            } ?: brandImageFlowProvider.contentPlaceholderImageFlow()
        }
    }
}
