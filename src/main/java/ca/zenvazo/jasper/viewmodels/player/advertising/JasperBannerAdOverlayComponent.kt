package ca.zenvazo.jasper.viewmodels.player.advertising

import ca.zenvazo.jasper.advertising.JasperDisplayAdComponent
import ca.zenvazo.jasper.advertising.JasperDisplayAdData
import ca.zenvazo.jasper.advertising.JasperDisplayAdLoadingState
import ca.zenvazo.jasper.advertising.JasperDisplayAdsUseCase
import ca.zenvazo.jasper.api.config.models.JasperBrandConfiguration
import ca.zenvazo.jasper.api.config.models.getDismissAfterInSecondsOrDefault
import ca.zenvazo.jasper.api.config.models.getDisplayAfterPlaybackSeenInSecondsOrDefault
import ca.zenvazo.jasper.api.config.models.getMinimumWidthThresholdOrDefault
import ca.zenvazo.jasper.api.config.models.isEnabledForLive
import ca.zenvazo.jasper.api.config.models.isEnabledForVOD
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
import ca.zenvazo.jasper.toast.JasperToast
import ca.zenvazo.jasper.toast.JasperToastUseCase
import ca.zenvazo.jasper.utils.JasperOptional
import ca.zenvazo.jasper.viewmodels.player.JasperLifecycleAwareComponent
import ca.zenvazo.jasper.viewmodels.player.JasperOverlayActions
import ca.zenvazo.jasper.viewmodels.player.advertising.impl.BannerAdOverlayViewModelImpl
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.filterIsData
import com.dralanor.trikot.datasources.extensions.value
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.BehaviorSubjectImpl
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.filter
import com.dralanor.trikot.streams.reactive.filterNotNull
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.reverse
import com.dralanor.trikot.streams.reactive.scan
import com.dralanor.trikot.streams.reactive.subscribe
import com.dralanor.trikot.streams.reactive.switchMap
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.streams.reactive.just
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import org.reactivestreams.Publisher

class JasperBannerAdOverlayComponent(
    i18n: I18N,
    brandConfiguration: JasperBrandConfiguration,
    private val contentMetadata: Publisher<DataState<JasperContentMetadata, Throwable>>,
    private val continuousPlaybackDuration: Publisher<Duration>,
    playerState: Publisher<JasperPlayerState>,
    private val isPictureInPictureActive: Publisher<Boolean>,
    private val isCasting: Publisher<Boolean>,
    private val isAirplayStreaming: Publisher<Boolean>,
    isPlayerOverlayHidden: Publisher<Boolean>,
    platformInformation: JasperPlatformInformation,
    private val displayAdsUseCase: JasperDisplayAdsUseCase,
    toastUseCase: JasperToastUseCase,
    playerViewSize: Publisher<JasperPlayerViewSize>,
    private val overlayActions: JasperOverlayActions,
    private val pauseAction: () -> Unit,
    private val onUserInteraction: (JasperUserInteraction) -> Unit,
    exitFullscreen: () -> Unit,
) : JasperDisplayAdComponent<JasperBannerAdOverlayViewModel>, JasperLifecycleAwareComponent {
    /**
     * The loading state starts as PENDING and is reset to PENDING for each new content. Only
     * SUCCESS lets the banner show.
     */
    private val currentAdLoadingState = BehaviorSubjectImpl<JasperDisplayAdLoadingState>(JasperDisplayAdLoadingState.PENDING)

    /**
     * This is true only when the current metadata value is live. While there is no data value
     * (loading or error), it is false, so the VOD setting decides.
     */
    private val watchedBannerAdSeenAtLeastOnce = isPlayerUsingValidContentMetadata(contentMetadata)
    private val displayBannerAdAfterDisplayTimerExpired = BehaviorSubjectImpl(false)
    private val closeBannerAfterDisplayTimerExpired = BehaviorSubjectImpl(false)
    private val bannerAdConfiguration = brandConfiguration.advertisingConfiguration?.bannerAd

    private val isPlayerWideEnoughForBannerAd =
        isPlayerWideEnoughForBannerAd(playerViewSize)
    /**
     * Off web platforms this is a constant false, so the banner is always hidden there and no
     * counting ever starts.
     */
    private val isDisplayEnabledAndWideEnough =
        isDisplayEnabledAndWideEnough(
            platformInformation,
            watchedBannerAdSeenAtLeastOnce,
            isCasting,
            isAirplayStreaming,
            isPlayerWideEnoughForBannerAd,
        )
    /**
     * The cases are checked in order, so only the first matching reason is reported.
     * Disabled-for-VOD or disabled-for-live wins over width, and width wins over an expired timer.
     */
    private val displayError =
        buildDisplayAdError(
            isPlayerWideEnoughForBannerAd,
            watchedBannerAdSeenAtLeastOnce,
            closeBannerAfterDisplayTimerExpired,
        )

    override val viewModel: JasperBannerAdOverlayViewModel =
        BannerAdOverlayViewModelImpl(
            i18n = i18n,
            platformInformation = platformInformation,
            closeOverlayAction = { onBannerAdCloseClicked() },
            pauseAction = ::onPauseAction,
            exitFullscreen = { exitFullscreen() },
        ).apply {
            // The banner is visible only when every condition holds: display is enabled and wide
            // enough, the timer window is open and not closed, the ad has loaded successfully, the
            // player is playing, and no toast is shown. Any toast, or a pause, hides it.
            hidden = shouldHideBannerAd(
                    isDisplayEnabledAndWideEnough,
                    playerViewSize,
                    displayBannerAdAfterDisplayTimerExpired.distinctUntilChanged(),
                    playerState,
                    closeBannerAfterDisplayTimerExpired,
                    currentAdLoadingState,
                    toastUseCase.currentToast,
                )
        }

    /**
     * Controls count as visible exactly when the player overlay is not hidden.
     */
    override val arePlayerControlsVisible: Publisher<Boolean> = isPlayerOverlayHidden.reverse()

    override val adData: Publisher<JasperDisplayAdData> =
        displayAdsUseCase.bannerAdData(
            contentMetadata = contentMetadata,
            configuration = brandConfiguration,
        )

    /**
     * The counter restarts through switchMap only when a new (metadata, true) pair gets past
     * distinctUntilChanged. While display is disabled, false pairs are filtered out and the
     * current count keeps running. Re-enabling with the same metadata repeats the previous pair,
     * so it is dropped and the count does not restart.
     */
    private fun subscribeToDisplayTiming(cancellableManager: CancellableManager) {
        val displayAfterSeconds = bannerAdConfiguration.getDisplayAfterPlaybackSeenInSecondsOrDefault()
        val closeAfterSeconds = bannerAdConfiguration.getDismissAfterInSecondsOrDefault() + displayAfterSeconds
        val displayBannerAdRange = displayAfterSeconds..closeAfterSeconds

        // Counts playback seconds for each content while the banner ad may be shown
        contentMetadata
            .safeCombine(isDisplayEnabledAndWideEnough)
            .filter { (_, shouldDisplay) -> shouldDisplay }
            .distinctUntilChanged()
            .switchMap { continuousPlaybackDuration.scan(Duration.ZERO) { duration, _ -> duration + oneSecond } }
            .subscribe(cancellableManager) { duration ->
                val seconds = duration.inWholeSeconds
                // The banner window is inclusive at both ends. With a display delay of 10 and a
                // dismiss time of 30, the range is 10..40: the banner may show from second 10
                // through second 40, and it closes at second 41. Below 10 it stays off. The
                // counter above adds one second for each emission of continuousPlaybackDuration
                // and ignores the emitted value, so the count assumes one emission per second of
                // playback.
                when {
                    seconds in displayBannerAdRange -> displayBannerAdAfterDisplayTimerExpired.value = true
                    // Once the count passes the window, the close flag stays true until new
                    // content data arrives. Until then the banner stays hidden and the "already
                    // been displayed" error is reported.
                    seconds > closeAfterSeconds -> {
                        displayBannerAdAfterDisplayTimerExpired.value = false
                        closeBannerAfterDisplayTimerExpired.value = true
                    }

                    else -> displayBannerAdAfterDisplayTimerExpired.value = false
                }
            }
        // Each change of the display flag or the ad data reports the ad as not requested. The
        // banner is prepared only while the flag is true, and it is never closed here.
        displayBannerAdAfterDisplayTimerExpired
            .safeCombine(adData)
            .distinctUntilChanged()
            .subscribe(cancellableManager) { (shouldDisplay, data) ->
                setCurrentAdRequested(false)
                if (shouldDisplay) {
                    overlayActions.prepareBannerAd(data)
                }
            }
        closeBannerAfterDisplayTimerExpired
            .distinctUntilChanged()
            .subscribe(cancellableManager) { shouldClose ->
                if (shouldClose) {
                    closeBannerAd()
                }
            }
        // Resetting the loading state and both timer flags on each distinct content value lets the
        // next content run its own display window. This subscription shares the same cancellable
        // manager as the timers.
        subscribeToContentMetadata(cancellableManager)
    }

    private fun subscribeToErrorTelemetry(cancellableManager: CancellableManager) {
        // distinctUntilChanged keeps an unchanged error from being re-sent each time one of the
        // combined inputs emits.
        displayError
            .filterNotNull { it.value }
            .distinctUntilChanged()
            .subscribe(cancellableManager) { error ->
                displayAdsUseCase.setDisplayAdError(error)
            }
    }

    /**
     * Casting closes an already prepared banner. The same condition also keeps
     * isDisplayEnabledAndWideEnough false while casting lasts.
     */
    private fun subscribeToCasting(cancellableManager: CancellableManager) {
        isCasting.subscribe(cancellableManager) { isCasting ->
            if (isCasting) {
                closeBannerAd()
            }
        }
    }

    private fun subscribeToContentMetadata(cancellableManager: CancellableManager) {
        contentMetadata
            .filterIsData()
            .distinctUntilChanged()
            .subscribe(cancellableManager) {
                setCurrentAdLoadingState(JasperDisplayAdLoadingState.PENDING)
                displayBannerAdAfterDisplayTimerExpired.value = false
                closeBannerAfterDisplayTimerExpired.value = false
            }
    }

    /**
     * Entering picture-in-picture closes the banner. Leaving it does not reopen the banner here.
     */
    private fun subscribeToPictureInPicture(cancellableManager: CancellableManager) {
        isPictureInPictureActive.subscribe(cancellableManager) { isInPipMode ->
            if (isInPipMode) {
                closeBannerAd()
            }
        }
    }

    /**
     * Closing always reports the ad as not requested, whether the close comes from the user, the
     * timer, picture-in-picture, casting or AirPlay.
     */
    private fun closeBannerAd() {
        overlayActions.closeBannerAd()
        setCurrentAdRequested(false)
    }

    private fun onPauseAction() {
        pauseAction()
    }

    override fun onDisplayAdClick() {
        onUserInteraction(JasperUserInteractionType.BANNER_AD_REDIRECT.toUserInteraction())
    }

    /**
     * The interaction is reported before the banner closes.
     */
    private fun onBannerAdCloseClicked() {
        onUserInteraction(JasperUserInteractionType.BANNER_AD_CLOSE.toUserInteraction())
        closeBannerAd()
    }

    override fun onPresented(
        cancellableManager: CancellableManager,
        isFirstPresentation: Boolean,
    ) {
        // Subscriptions are made only on the first presentation and are tied to that
        // presentation's cancellable manager. Later presentations add nothing.
        if (isFirstPresentation) {
            subscribeToDisplayTiming(cancellableManager)
            subscribeToPictureInPicture(cancellableManager)
            subscribeToAirplay(cancellableManager)
            subscribeToCasting(cancellableManager)
            subscribeToErrorTelemetry(cancellableManager)
        }
    }

    /**
     * Either code or message may be null, and both are passed through unchanged.
     */
    override fun setCurrentAdError(code: String?, message: String?) {
        displayAdsUseCase.setDisplayAdError(
            JasperPlatformDisplayAdErrorTelemetryEvent(
                type = JasperPlatformDisplayAdTelemetryEventType.BANNER_AD_ERROR,
                properties =
                    JasperPlatformDisplayAdErrorTelemetryEventProperties(
                        "Banner ad error",
                        code,
                        message,
                    ),
            ),
        )
    }

    /**
     * Only SUCCESS sends the loaded telemetry event. Other states only update the visibility
     * input.
     */
    override fun setCurrentAdLoadingState(state: JasperDisplayAdLoadingState) {
        currentAdLoadingState.value = state
        if (state == JasperDisplayAdLoadingState.SUCCESS) {
            displayAdsUseCase.setDisplayAdLoaded(
                JasperPlatformDisplayAdLoadedTelemetryEvent(
                    type = JasperPlatformDisplayAdTelemetryEventType.BANNER_AD_LOADED,
                    properties =
                        JasperPlatformDisplayAdLoadedTelemetryEventProperties(
                            debugMessage = "Banner ad loaded",
                        ),
                ),
            )
        }
    }

    override fun setCurrentAdRequested(isRequested: Boolean) {
        displayAdsUseCase.setDisplayAdRequested(
            JasperPlatformDisplayAdRequestedTelemetryEvent(
                type = JasperPlatformDisplayAdTelemetryEventType.BANNER_AD_REQUESTED,
                properties =
                    JasperPlatformDisplayAdRequestedTelemetryEventProperties(
                        debugMessage = "Banner ad requested: $isRequested",
                        isRequested = isRequested,
                    ),
            ),
        )
    }

    private fun subscribeToAirplay(cancellableManager: CancellableManager) {
        isAirplayStreaming.subscribe(cancellableManager) { isAirplayStreaming ->
            if (isAirplayStreaming) {
                closeBannerAd()
            }
        }
    }

    private fun isPlayerUsingValidContentMetadata(contentMetadata: Publisher<DataState<JasperContentMetadata, Throwable>>) =
        contentMetadata.map { dataStateMetadata -> dataStateMetadata.value()?.isLive ?: false }

    /**
     * A width strictly greater than the threshold counts as wide enough. A width equal to the
     * threshold is too narrow and hides the banner through isDisplayEnabledAndWideEnough.
     */
    private fun isPlayerWideEnoughForBannerAd(playerViewSize: Publisher<JasperPlayerViewSize>) =
        playerViewSize
            .map { viewSize -> viewSize.width > bannerAdConfiguration.getMinimumWidthThresholdOrDefault() }

    private fun isDisplayEnabledAndWideEnough(
        platformInformation: JasperPlatformInformation,
        watchedBannerAdSeenAtLeastOnce: Publisher<Boolean>,
        isCasting: Publisher<Boolean>,
        isAirplayStreaming: Publisher<Boolean>,
        isPlayerWideEnoughForBannerAd: Publisher<Boolean>,
    ) = if (platformInformation.platform.isWeb(false)) {
        watchedBannerAdSeenAtLeastOnce
            .safeCombine(isCasting, isAirplayStreaming, isPlayerWideEnoughForBannerAd)
            .distinctUntilChanged()
            .map { (watchedBannerAdSeenAtLeastOnce, isCasting, isAirplayStreaming, isPlayerWideEnoughForBannerAd) ->
                if (!isCasting && !isAirplayStreaming && isPlayerWideEnoughForBannerAd) {
                    if (watchedBannerAdSeenAtLeastOnce) {
                        bannerAdConfiguration.isEnabledForLive()
                    } else {
                        bannerAdConfiguration.isEnabledForVOD()
                    }
                } else {
                    false
                }
            }
    } else {
        just(false)
    }

    private fun buildDisplayAdError(
        playerWideEnoughForBannerAd: Publisher<Boolean>,
        watchedBannerAdSeenAtLeastOnce: Publisher<Boolean>,
        closeBannerAfterDisplayTimerExpired: Publisher<Boolean>,
    ): Publisher<JasperOptional<JasperPlatformDisplayAdErrorTelemetryEvent>> =
        playerWideEnoughForBannerAd
            .safeCombine(
                watchedBannerAdSeenAtLeastOnce,
                closeBannerAfterDisplayTimerExpired,
            ).map { (playerWideEnoughForBannerAd, watchedBannerAdSeenAtLeastOnce, bannerDisplayTimerExpired) ->
                when {
                    !watchedBannerAdSeenAtLeastOnce && !bannerAdConfiguration.isEnabledForVOD() -> {
                        JasperOptional(
                            JasperPlatformDisplayAdErrorTelemetryEvent(
                                type = JasperPlatformDisplayAdTelemetryEventType.BANNER_AD_ERROR,
                                properties =
                                    JasperPlatformDisplayAdErrorTelemetryEventProperties(
                                        "Banner ad error",
                                        null,
                                        "Banner ad not displayed because it is disabled for VOD",
                                    ),
                            ),
                        )
                    }

                    watchedBannerAdSeenAtLeastOnce && !bannerAdConfiguration.isEnabledForLive() -> {
                        JasperOptional(
                            JasperPlatformDisplayAdErrorTelemetryEvent(
                                type = JasperPlatformDisplayAdTelemetryEventType.BANNER_AD_ERROR,
                                properties =
                                    JasperPlatformDisplayAdErrorTelemetryEventProperties(
                                        "Banner ad error",
                                        null,
                                        "Banner ad not displayed because it is disabled for live",
                                    ),
                            ),
                        )
                    }

                    !playerWideEnoughForBannerAd -> {
                        JasperOptional(
                            JasperPlatformDisplayAdErrorTelemetryEvent(
                                type = JasperPlatformDisplayAdTelemetryEventType.BANNER_AD_ERROR,
                                properties =
                                    JasperPlatformDisplayAdErrorTelemetryEventProperties(
                                        "Banner ad error",
                                        null,
                                        "Banner ad not displayed because the player width is too small, minimum width is ${bannerAdConfiguration.getMinimumWidthThresholdOrDefault()}",
                                    ),
                            ),
                        )
                    }

                    bannerDisplayTimerExpired -> {
                        JasperOptional(
                            JasperPlatformDisplayAdErrorTelemetryEvent(
                                type = JasperPlatformDisplayAdTelemetryEventType.BANNER_AD_ERROR,
                                properties =
                                    JasperPlatformDisplayAdErrorTelemetryEventProperties(
                                        "Banner ad error",
                                        null,
                                        "Banner ad not displayed because it has already been displayed",
                                    ),
                            ),
                        )
                    }

                    else -> {
                        // An empty optional means no error. It is dropped by filterNotNull before
                        // telemetry, so clearing an error sends nothing.
                        JasperOptional(null)
                    }
                }
            }

    private fun shouldHideBannerAd(
        isDisplayEnabledAndWideEnough: Publisher<Boolean>,
        playerViewSize: Publisher<JasperPlayerViewSize>,
        displayBannerAdAfterDisplayTimerExpired: Publisher<Boolean>,
        playerState: Publisher<JasperPlayerState>,
        closeBannerAfterDisplayTimerExpired: Publisher<Boolean>,
        currentAdLoadingState: Publisher<JasperDisplayAdLoadingState>,
        currentToast: Publisher<JasperToast>,
    ): Publisher<Boolean> =
        isDisplayEnabledAndWideEnough
            .safeCombine(
                playerViewSize,
                displayBannerAdAfterDisplayTimerExpired,
                playerState,
                closeBannerAfterDisplayTimerExpired,
                currentAdLoadingState,
                currentToast,
            ).map { (isDisplayEnabledAndWideEnough,
                        playerViewSize,
                        displayBannerAdAfterDisplayTimerExpired,
                        playerState,
                        closeBannerAfterDisplayTimerExpired,
                        currentAdLoadingState,
                        currentToast,
            ) ->
                !isDisplayEnabledAndWideEnough ||
                    closeBannerAfterDisplayTimerExpired ||
                    playerViewSize.width < bannerAdConfiguration.getMinimumWidthThresholdOrDefault() ||
                    !displayBannerAdAfterDisplayTimerExpired ||
                    currentAdLoadingState != JasperDisplayAdLoadingState.SUCCESS ||
                    playerState != JasperPlayerState.PLAYING ||
                    currentToast !is JasperToast.None
            }

    /**
     * This one-second step is what each playback tick adds to the display counter.
     */
    companion object {
        private val oneSecond = 1.toDuration(DurationUnit.SECONDS)
    }
}
