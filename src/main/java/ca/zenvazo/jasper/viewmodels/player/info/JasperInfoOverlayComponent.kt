package ca.zenvazo.jasper.viewmodels.player.info

import ca.zenvazo.jasper.common.resource.JasperImageFlowProvider
import ca.zenvazo.jasper.player.JasperPlatform
import ca.zenvazo.jasper.player.models.JasperContentMetadata
import ca.zenvazo.jasper.player.userinteraction.JasperUserInteraction
import ca.zenvazo.jasper.telemetry.models.JasperUserInteractionType
import ca.zenvazo.jasper.viewmodels.player.JasperLifecycleAwareComponent
import ca.zenvazo.jasper.viewmodels.player.JasperOverlayActions
import ca.zenvazo.jasper.viewmodels.player.JasperPanel

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.subscribe
import com.dralanor.trikot.streams.reactive.promise.Promise

import org.reactivestreams.Publisher

/**
 * Owns the info overlay view model and closes the info panel when the player leaves fullscreen or
 * enters picture-in-picture while that panel is open.
 */
class JasperInfoOverlayComponent(
    i18n: I18N,
    contentMetadata: Publisher<DataState<JasperContentMetadata, Throwable>>,
    isInvalidSeasonTrimEnabled: Boolean,
    private val isFullscreen: Publisher<Boolean>,
    private val isPictureInPictureActive: Publisher<Boolean>,
    private val platform: JasperPlatform,
    private val currentlyOpenedPanel: Publisher<JasperPanel>,
    private val overlayActions: JasperOverlayActions,
    private val onUserInteraction: (JasperUserInteraction) -> Unit,
    brandImageFlowProvider: JasperImageFlowProvider,
) : JasperLifecycleAwareComponent {
    /**
     * The trim flag is fixed at construction, so the view model receives it as a single-value
     * publisher.
     */
    val viewModel: JasperInfoOverlayViewModel = InfoOverlayViewModelImpl(
        i18n = i18n,
        platform = platform,
        metadata = contentMetadata,
        isInvalidSeasonTrimEnabled = just(isInvalidSeasonTrimEnabled),
        closeAction = ::closeOverlayAction,
        brandImageFlowProvider = brandImageFlowProvider
    )

    /**
     * Reads the currently opened panel once rather than subscribing, so only a panel already open
     * at that moment is closed.
     */
    private fun checkOpenedPanel() {
        Promise.from(currentlyOpenedPanel).onSuccess { panel ->
            if (panel == JasperPanel.INFO) {
                closeOverlayAction()
            }
        }
    }

    /**
     * Closing is always paired with a CLOSE_INFO_PANEL interaction report, whether the user
     * pressed close or a fullscreen or picture-in-picture change forced it.
     */
    private fun closeOverlayAction() {
        overlayActions.closeInfoPanel()
        onUserInteraction(JasperUserInteractionType.CLOSE_INFO_PANEL.toUserInteraction())
    }

    private fun subscribeToFullscreen(cancellableManager: CancellableManager) {
        isFullscreen.subscribe(cancellableManager) { isFullscreen ->
            if (!isFullscreen && platform != JasperPlatform.WEB) {
                checkOpenedPanel()
            }
        }
    }

    private fun subscribeToPictureInPicture(cancellableManager: CancellableManager) {
        isPictureInPictureActive.subscribe(cancellableManager) { isPictureInPictureActive ->
            if (isPictureInPictureActive) {
                checkOpenedPanel()
            }
        }
    }

    override fun onPresented(
        cancellableManager: CancellableManager,
        isFirstPresentation: Boolean
    ) {
        // Subscriptions are made only on the first presentation so later presentations do not
        // stack duplicate handlers on the same manager.
        if (isFirstPresentation) {
            subscribeToFullscreen(cancellableManager)
            subscribeToPictureInPicture(cancellableManager)
        }
    }
}
