package ca.zenvazo.jasper.viewmodels.player.language

import ca.zenvazo.jasper.player.JasperPlatform
import ca.zenvazo.jasper.telemetry.models.JasperUserInteractionType
import ca.zenvazo.jasper.viewmodels.player.JasperLifecycleAwareComponent
import ca.zenvazo.jasper.viewmodels.player.JasperOverlayActions
import ca.zenvazo.jasper.viewmodels.player.JasperPanel
import ca.zenvazo.jasper.viewmodels.player.language.impl.LanguageOverlayViewModelImpl
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.subscribe
import com.dralanor.trikot.streams.reactive.promise.Promise
import org.reactivestreams.Publisher

/**
 * Owns the language overlay view model and closes the overlay when fullscreen is exited (except on
 * web) or when picture-in-picture starts.
 */
public class JasperLanguageOverlayComponent(
    i18n: I18N,
    private val languageOverlayDependencies: JasperLanguageOverlayViewModelDependenciesProvider,
    private val currentlyOpenedPanel: Publisher<JasperPanel>,
    private val overlayActions: JasperOverlayActions,
) : JasperLifecycleAwareComponent {
    /**
     * Described video tracks are listed first; text tracks are sorted by language.
     */
    private val audioTracks =
        languageOverlayDependencies.playerTracks
            .audioTracks()
            .sortByDescribedVideoTracksFirst()
    private val textTracks =
        languageOverlayDependencies.playerTracks
            .textTracks()
            .sortByLanguage()

    /**
     * Built lazily so the track publishers are only wired into a view model on first access.
     */
    public val viewModel: JasperLanguageOverlayViewModel by lazy {
        createViewModel(i18n)
    }

    /**
     * Reads the opened panel once rather than subscribing, so each trigger checks it a single
     * time.
     */
    private fun observeOpenedPanel() {
        Promise.from(currentlyOpenedPanel)
            .onSuccess(::onPanelChanged)
    }

    /**
     * Closes only when the language panel is the one currently open.
     */
    private fun onPanelChanged(currentlyOpenedPanel: JasperPanel) {
        if (currentlyOpenedPanel == JasperPanel.LANGUAGE) {
            closeOverlayAction()
        }
    }

    /**
     * Also records a CLOSE_LANGUAGE interaction on every close, including automatic ones.
     */
    internal fun closeOverlayAction() {
        overlayActions.closeLanguagePanel()
        languageOverlayDependencies.onUserInteraction(JasperUserInteractionType.CLOSE_LANGUAGE.toUserInteraction())
    }

    private fun subscribeFullscreen(cancellableManager: CancellableManager) {
        languageOverlayDependencies.isFullscreen
            .subscribe(cancellableManager) {
                onFullscreenChanged(it)
            }
    }

    private fun onFullscreenChanged(isFullscreen: Boolean) {
        if (!isFullscreen && languageOverlayDependencies.platformInformation.platform != JasperPlatform.WEB) {
            observeOpenedPanel()
        }
    }

    private fun subscribePictureInPicture(cancellableManager: CancellableManager) {
        languageOverlayDependencies.isPictureInPictureActive.subscribe(cancellableManager) {
            onPictureInPictureChanged(it)
        }
    }

    private fun onPictureInPictureChanged(isPictureInPictureActive: Boolean) {
        if (isPictureInPictureActive) {
            observeOpenedPanel()
        }
    }

    private fun createViewModel(i18n: I18N): JasperLanguageOverlayViewModel =
        LanguageOverlayViewModelImpl(
            i18n,
            languageOverlayDependencies,
            audioTracks,
            textTracks,
            ::closeOverlayAction,
            overlayActions::openClosedCaptionsStylingModal,
        )

    override fun onPresented(
        cancellableManager: CancellableManager,
        isFirstPresentation: Boolean,
    ) {
        // Subscribes only on the first presentation so that re-presenting does not add duplicate
        // subscriptions.
        if (isFirstPresentation) {
            subscribeFullscreen(cancellableManager)
            subscribePictureInPicture(cancellableManager)
        }
    }
}
