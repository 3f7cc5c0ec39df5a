package ca.zenvazo.jasper.viewmodels.player.advertising

import ca.zenvazo.jasper.advertising.JasperDisplayAdComponent
import ca.zenvazo.jasper.advertising.JasperDisplayAdData
import ca.zenvazo.jasper.advertising.JasperDisplayAdLoadingState
import ca.zenvazo.jasper.advertising.JasperDisplayAdsUseCase
import ca.zenvazo.jasper.api.config.models.JasperBrandConfiguration
import ca.zenvazo.jasper.api.config.models.isEnabledForLive
import ca.zenvazo.jasper.api.config.models.isEnabledForVOD
import ca.zenvazo.jasper.api.config.models.getMinimumWidthThresholdOrDefault
import ca.zenvazo.jasper.player.JasperPlatform
import ca.zenvazo.jasper.player.JasperPlatformInformation
import ca.zenvazo.jasper.player.JasperPlayerState
import ca.zenvazo.jasper.player.models.JasperContentMetadata
import ca.zenvazo.jasper.player.models.JasperPlayerViewSize
import ca.zenvazo.jasper.player.userinteraction.JasperUserInteraction
import ca.zenvazo.jasper.telemetry.models.JasperPlatformDisplayAdErrorTelemetryEvent
import ca.zenvazo.jasper.telemetry.models.JasperPlatformDisplayAdErrorTelemetryEventProperties
import ca.zenvazo.jasper.telemetry.models.JasperPlatformDisplayAdLoadedTelemetryEvent
import ca.zenvazo.jasper.telemetry.models.JasperPlatformDisplayAdLoadedTelemetryEventProperties
import ca.zenvazo.jasper.telemetry.models.JasperPlatformDisplayAdRequestedTelemetryEvent
import ca.zenvazo.jasper.telemetry.models.JasperPlatformDisplayAdRequestedTelemetryEventProperties
import ca.zenvazo.jasper.telemetry.models.JasperPlatformDisplayAdTelemetryEventType
import ca.zenvazo.jasper.telemetry.models.JasperUserInteractionType
import ca.zenvazo.jasper.utils.JasperOptional
import ca.zenvazo.jasper.viewmodels.player.JasperLifecycleAwareComponent
import ca.zenvazo.jasper.viewmodels.player.JasperOverlayActions
import ca.zenvazo.jasper.viewmodels.player.JasperPanel
import ca.zenvazo.jasper.viewmodels.player.advertising.impl.PauseAdOverlayViewModelImpl
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.filterIsData
import com.dralanor.trikot.datasources.extensions.value
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.BehaviorSubjectImpl
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.filterNotNull
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.reverse
import com.dralanor.trikot.streams.reactive.subscribe
import com.dralanor.trikot.streams.reactive.switchMap
import com.dralanor.trikot.streams.reactive.delay
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.streams.reactive.promise.Promise
import kotlin.time.Duration.Companion.seconds
import org.reactivestreams.Publisher

class JasperPauseAdOverlayComponent(
    brandConfiguration: JasperBrandConfiguration,
    private val contentMetadata: Publisher<DataState<JasperContentMetadata, Throwable>>,
    private val playerState: Publisher<JasperPlayerState>,
    isPictureInPictureActive: Publisher<Boolean>,
    isCasting: Publisher<Boolean>,
    isAirplayStreaming: Publisher<Boolean>,
    isPlayerOverlayHidden: Publisher<Boolean>,
    platformInformation: JasperPlatformInformation,
    private val displayAdsUseCase: JasperDisplayAdsUseCase,
    playerViewSize: Publisher<JasperPlayerViewSize>,
    currentlyOpenedPanel: Publisher<JasperPanel>,
    private val overlayActions: JasperOverlayActions,
    isUpNextOverlayVisible: Publisher<Boolean>,
    isTextTrackStylingModalOpen: Publisher<Boolean>,
    private val onUserInteraction: (JasperUserInteraction) -> Unit,
    exitFullscreen: () -> Unit
) : JasperDisplayAdComponent<JasperPauseAdOverlayViewModel>, JasperLifecycleAwareComponent {

    private val draggingClosedCaptions = BehaviorSubjectImpl(false)
    private val adLoadingState = BehaviorSubjectImpl(JasperDisplayAdLoadingState.PENDING)
    private val isLive = contentMetadata.map { it.value()?.isLive ?: false }

    private val pauseAdConfiguration = brandConfiguration.advertisingConfiguration?.pauseAd

    /**
     * Width must be strictly above the configured threshold, or its default when none is
     * configured.
     */
    private val isWideEnough = playerViewSize.map { it.width > pauseAdConfiguration.getMinimumWidthThresholdOrDefault() }
    private val isAdEligible = isLive.safeCombine(isWideEnough)
        .distinctUntilChanged()
        .map { (isLive, isWideEnough) ->
            when {
                // Width is checked first, so a narrow player is never eligible whatever the live
                // or VOD setting.
                !isWideEnough -> false
                isLive -> pauseAdConfiguration.isEnabledForLive()
                else -> pauseAdConfiguration.isEnabledForVOD()
            }
        }
    private val isCastingOrPip = isCasting.safeCombine(isAirplayStreaming, isPictureInPictureActive)
        .distinctUntilChanged()
        .map { (isCasting, isAirplayStreaming, isPictureInPictureActive) ->
            isCasting || isAirplayStreaming || isPictureInPictureActive
        }

    override val arePlayerControlsVisible: Publisher<Boolean> = isPlayerOverlayHidden.reverse()

    /**
     * Any open panel, the up-next overlay or the text track styling modal counts as another
     * overlay and hides the pause ad.
     */
    private val isOtherOverlayOpen = currentlyOpenedPanel.safeCombine(isUpNextOverlayVisible, isTextTrackStylingModalOpen)
        .map { (currentlyOpenedPanel, isUpNextOverlayVisible, isTextTrackStylingModalOpen) ->
            currentlyOpenedPanel != JasperPanel.NONE || isUpNextOverlayVisible || isTextTrackStylingModalOpen
        }

    /**
     * Emits true when the pause ad may be shown: the combined hide conditions are computed, then
     * reversed, so the name reads opposite to the value it carries.
     */
    private val isPauseAdHidden = isAdEligible.safeCombine(
        playerViewSize,
        playerState,
        isCastingOrPip,
        arePlayerControlsVisible,
        draggingClosedCaptions,
        isOtherOverlayOpen
    ).map { (isAdEligible, viewSize, playerState, isCastingOrPip, arePlayerControlsVisible, draggingClosedCaptions, isOtherOverlayOpen) ->
        !isAdEligible ||
            draggingClosedCaptions ||
            viewSize.width < pauseAdConfiguration.getMinimumWidthThresholdOrDefault() ||
            isCastingOrPip ||
            playerState != JasperPlayerState.PAUSED ||
            (platformInformation.platform != JasperPlatform.WEB && arePlayerControlsVisible) ||
            isOtherOverlayOpen
    }
        .reverse()
        .distinctUntilChanged()

    /**
     * Decides whether to prepare or close the ad, separately from visibility; it ignores controls,
     * other overlays and width beyond eligibility.
     */
    private val shouldShowPauseAd = isAdEligible.safeCombine(playerState, isCastingOrPip)
        .switchMap { (isAdEligible, playerState, isCastingOrPip) ->
            Promise.from(draggingClosedCaptions)
                .onSuccessReturn { draggingClosedCaptions ->
                    Promise.resolve(isAdEligible && playerState == JasperPlayerState.PAUSED && !draggingClosedCaptions && !isCastingOrPip)
                }
                .onErrorReturn { Promise.resolve(false) }
        }
        .distinctUntilChanged()

    /**
     * At most one error event per emission: VOD disabled, then live disabled, then too narrow, in
     * that order of priority.
     */
    private val pauseAdErrorEvents = isWideEnough.safeCombine(isLive).map { (isWideEnough, isLive) ->
        val pauseAdError: JasperPlatformDisplayAdErrorTelemetryEvent? = when {
            !isLive && !pauseAdConfiguration.isEnabledForVOD() -> JasperPlatformDisplayAdErrorTelemetryEvent(
                type = JasperPlatformDisplayAdTelemetryEventType.PAUSE_AD_ERROR,
                properties = JasperPlatformDisplayAdErrorTelemetryEventProperties(
                    message = "Pause ad not displayed because it is disabled for VOD",
                    code = null,
                    debugMessage = "Pause ad error"
                )
            )
            isLive && !pauseAdConfiguration.isEnabledForLive() -> JasperPlatformDisplayAdErrorTelemetryEvent(
                type = JasperPlatformDisplayAdTelemetryEventType.PAUSE_AD_ERROR,
                properties = JasperPlatformDisplayAdErrorTelemetryEventProperties(
                    message = "Pause ad not displayed because it is disabled for live",
                    code = null,
                    debugMessage = "Pause ad error"
                )
            )
            !isWideEnough -> JasperPlatformDisplayAdErrorTelemetryEvent(
                type = JasperPlatformDisplayAdTelemetryEventType.PAUSE_AD_ERROR,
                properties = JasperPlatformDisplayAdErrorTelemetryEventProperties(
                    message = "Pause ad not displayed because the player width is too small, minimum width is ${pauseAdConfiguration.getMinimumWidthThresholdOrDefault()}",
                    code = null,
                    debugMessage = "Pause ad error"
                )
            )
            else -> null
        }
        // Wrapped in an optional so the stream can emit "no error"; subscribers filter out the
        // empty case.
        JasperOptional(pauseAdError)
    }

    override val viewModel: JasperPauseAdOverlayViewModel = PauseAdOverlayViewModelImpl(platformInformation, exitFullscreen).apply {
        // Hidden unless the ad may be shown and loading has reached SUCCESS; any other loading
        // state keeps the overlay hidden.
        hidden = isPauseAdHidden.safeCombine(adLoadingState)
            .map { (isPauseAdHidden, adLoadingState) ->
                !isPauseAdHidden || adLoadingState != JasperDisplayAdLoadingState.SUCCESS
            }
            .switchMap { isPauseAdHidden ->
                // Hiding is immediate, showing is delayed by one second
                if (isPauseAdHidden) {
                    isPauseAdHidden.just()
                } else {
                    isPauseAdHidden.just().delay(1.seconds)
                }
            }
            .distinctUntilChanged()
    }

    override val adData: Publisher<JasperDisplayAdData> = displayAdsUseCase.pauseAdData(contentMetadata, brandConfiguration)

    /**
     * Called while closed captions are dragged; while true the ad is hidden and not prepared.
     */
    fun isDraggingClosedCaptions(value: Boolean) {
        draggingClosedCaptions.value = value
    }

    private fun subscribeToErrorEvents(cancellableManager: CancellableManager) {
        pauseAdErrorEvents.filterNotNull { it.value }.subscribe(cancellableManager) {
            reportDisplayAdError(it)
        }
    }

    private fun subscribeToAdDisplayState(cancellableManager: CancellableManager) {
        // Re-runs whenever either the show decision or the ad data changes, so new ad data while
        // paused prepares the ad again.
        shouldShowPauseAd.distinctUntilChanged().safeCombine(adData).subscribe(cancellableManager) { (shouldShowPauseAd, adData) ->
            setCurrentAdRequested(false)

            if (shouldShowPauseAd) {
                // Loading state resets to PENDING before preparing, so the overlay stays hidden
                // until the platform reports SUCCESS again.
                setCurrentAdLoadingState(JasperDisplayAdLoadingState.PENDING)
                overlayActions.preparePauseAd(adData)
            } else {
                overlayActions.closePauseAd()
            }
        }
    }

    private fun subscribeToContentLoading(cancellableManager: CancellableManager) {
        // New content resets loading to PENDING so an ad loaded for the previous content is not
        // shown.
        contentMetadata.filterIsData().distinctUntilChanged().subscribe(cancellableManager) {
            setCurrentAdLoadingState(JasperDisplayAdLoadingState.PENDING)
        }
    }

    private fun reportDisplayAdError(pauseAdOverlayError: JasperPlatformDisplayAdErrorTelemetryEvent) {
        displayAdsUseCase.setDisplayAdError(pauseAdOverlayError)
    }

    override fun onDisplayAdClick() {
        onUserInteraction(JasperUserInteractionType.PAUSE_AD_REDIRECT.toUserInteraction())
    }

    /**
     * Subscriptions are made only on the first presentation; later presentations reuse them under
     * the same cancellable manager.
     */
    override fun onPresented(cancellableManager: CancellableManager, isFirstPresentation: Boolean) {
        if (isFirstPresentation) {
            subscribeToAdDisplayState(cancellableManager)
            subscribeToContentLoading(cancellableManager)
            subscribeToErrorEvents(cancellableManager)
        }
    }

    override fun setCurrentAdError(code: String?, message: String?) {
        displayAdsUseCase.setDisplayAdError(
            JasperPlatformDisplayAdErrorTelemetryEvent(
                type = JasperPlatformDisplayAdTelemetryEventType.PAUSE_AD_ERROR,
                properties = JasperPlatformDisplayAdErrorTelemetryEventProperties(
                    debugMessage = "Pause ad error",
                    code = code,
                    message = message
                )
            )
        )
    }

    /**
     * Only SUCCESS sends a loaded telemetry event; every state still updates the overlay
     * visibility.
     */
    override fun setCurrentAdLoadingState(state: JasperDisplayAdLoadingState) {
        adLoadingState.value = state

        if (state == JasperDisplayAdLoadingState.SUCCESS) {
            displayAdsUseCase.setDisplayAdLoaded(
                JasperPlatformDisplayAdLoadedTelemetryEvent(
                    type = JasperPlatformDisplayAdTelemetryEventType.PAUSE_AD_LOADED,
                    properties = JasperPlatformDisplayAdLoadedTelemetryEventProperties(
                        debugMessage = "Pause ad loaded",
                    )
                )
            )
        }
    }

    override fun setCurrentAdRequested(isRequested: Boolean) {
        displayAdsUseCase.setDisplayAdRequested(
            JasperPlatformDisplayAdRequestedTelemetryEvent(
                type = JasperPlatformDisplayAdTelemetryEventType.PAUSE_AD_REQUESTED,
                properties = JasperPlatformDisplayAdRequestedTelemetryEventProperties(
                    debugMessage = "Pause ad requested: $isRequested",
                    isRequested = isRequested
                )
            )
        )
    }
}
