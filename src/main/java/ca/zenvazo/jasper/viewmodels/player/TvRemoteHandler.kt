package ca.zenvazo.jasper.viewmodels.player

import ca.zenvazo.jasper.api.config.models.getAdvancedSettingsAvailabilityOrDefault
import ca.zenvazo.jasper.player.JasperKorePlayerEngine
import ca.zenvazo.jasper.player.JasperPlayerState
import ca.zenvazo.jasper.player.userinteraction.UserInteractionMonitor
import ca.zenvazo.jasper.telemetry.models.JasperUserInteractionType
import ca.zenvazo.jasper.utils.JasperOptional
import ca.zenvazo.jasper.utils.getCurrentOrNull
import ca.zenvazo.jasper.viewmodels.base.JasperTvControl
import ca.zenvazo.jasper.viewmodels.base.JasperTvRemoteAction
import ca.zenvazo.jasper.viewmodels.base.JasperTvSkipBreaksOverlayRemoteAction
import ca.zenvazo.jasper.viewmodels.base.JasperViewModelTvAction
import ca.zenvazo.jasper.viewmodels.player.TvRemoteHandler.JasperPlayerTvOverlayEvent.MANUALLY_HIDE_TV_OVERLAY_INTERACTION
import ca.zenvazo.jasper.viewmodels.player.TvRemoteHandler.JasperPlayerTvOverlayEvent.MANUALLY_SHOW_TV_OVERLAY_INTERACTION
import ca.zenvazo.jasper.viewmodels.player.TvRemoteHandler.JasperPlayerTvOverlayEvent.ON_FOCUS_CHANGED
import com.dralanor.trikot.foundation.concurrent.atomic
import com.dralanor.trikot.foundation.timers.Timer
import com.dralanor.trikot.foundation.timers.TimerFactory
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.dralanor.trikot.streams.reactive.subscribe
import org.reactivestreams.Publisher
import kotlin.time.Duration

class TvRemoteHandler(
    private val korePlayerEngine: JasperKorePlayerEngine,
    private val cancellableManager: CancellableManager,
    private val isUpNextOverlayHidden: Publisher<Boolean>,
    private val isWatchNextOverlayHidden: Publisher<Boolean>,
    private val isUserScrubbing: Publisher<Boolean>,
    private val overlayVisibilityDuration: Duration,
    private val timerFactory: TimerFactory,
    isTvOverlayHiddenDefaultValue: Boolean = true,
    private val forwardAction: () -> Unit,
    private val rewindAction: () -> Unit,
    private val navigateBack: () -> Unit,
    private val updateFocus: (JasperTvControl) -> Unit,
    private val currentlyOpenedPanel: Publisher<JasperPanel>,
    isPauseAdLoaded: Publisher<out JasperOptional<*>>,
    private val overlayActions: JasperOverlayActions,
    private val userInteractionMonitor: UserInteractionMonitor,
    private val playerStartedPlayingContent: Publisher<Boolean>,
    private val debugPanelSecretHandler: TvDebugPanelSecretHandler = TvDebugPanelSecretHandler(
        cancellableManager,
        korePlayerEngine.debugOverlayVisible,
        korePlayerEngine.brandConfiguration.playerConfiguration.getAdvancedSettingsAvailabilityOrDefault(),
    )
) {
    enum class JasperPlayerTvOverlayEvent {
        MANUALLY_SHOW_TV_OVERLAY_INTERACTION,
        MANUALLY_HIDE_TV_OVERLAY_INTERACTION,
        ON_FOCUS_CHANGED,
    }

    private val isErrorOrBlackoutState = korePlayerEngine.playerState.map {
        listOf(JasperPlayerState.ERROR, JasperPlayerState.BLACKOUT).contains(it)
    }.distinctUntilChanged()

    private val isEndedState = korePlayerEngine.playerState.map {
        it == JasperPlayerState.ENDED
    }.distinctUntilChanged()

    /**
     * Only the presence of a pause ad matters, not its content.
     */
    private val isPauseAdLoaded = isPauseAdLoaded.map { it.value != null }.distinctUntilChanged()

    private var overlayTimer: Timer? = null

    private val overlayHiddenSubject = Publishers.behaviorSubject(isTvOverlayHiddenDefaultValue)

    private val tvOverlayEvents = Publishers.behaviorSubject<JasperPlayerTvOverlayEvent>()

    private var currentPlayerState by atomic<JasperPlayerState?>(null)

    private var didPlayerStartPlayingContent by atomic(false)

    private val adPlayerStates = listOf(JasperPlayerState.PLAYING_AD, JasperPlayerState.PAUSED_AD, JasperPlayerState.BUFFERING_AD)

    private val playbackStates = listOf(JasperPlayerState.PLAYING, JasperPlayerState.PAUSED, JasperPlayerState.BUFFERING, JasperPlayerState.READY_TO_PLAY)

    private val isAdPlaybackState = korePlayerEngine.playerState
        .map { adPlayerStates.contains(it) }
        .distinctUntilChanged()

    private val tvOverlayHiddenState = overlayHiddenSubject.distinctUntilChanged()

    /**
     * The debug-panel secret sequence is fed every key before the playback gate, so it can be
     * entered even before content starts. Returning false leaves the key unhandled for the caller.
     */
    val remoteAction = JasperViewModelTvAction<JasperTvRemoteAction> { action ->
        debugPanelSecretHandler.acknowledgeAction(action) { openDebugOverlay() }
        // Remote input is ignored until the content has started playing
        if (!didPlayerStartPlayingContent) {
            return@JasperViewModelTvAction false
        }
        when (action) {
            is JasperTvRemoteAction.SELECT -> handleSelect()
            is JasperTvRemoteAction.BACK -> handleBack(action.isOverlayHidden)
            is JasperTvRemoteAction.UP -> handleUp(action.isOverlayHidden)
            is JasperTvRemoteAction.DOWN -> handleUp(action.isOverlayHidden)
            is JasperTvRemoteAction.LEFT -> handleLeft(action.isOverlayHidden)
            is JasperTvRemoteAction.RIGHT -> handleRight(action.isOverlayHidden)
            is JasperTvRemoteAction.PLAY -> handlePlay()
            is JasperTvRemoteAction.PLAY_PAUSE -> handlePlayPause()
            is JasperTvRemoteAction.PAUSE, JasperTvRemoteAction.STOP -> handlePause()
            is JasperTvRemoteAction.SKIP_FORWARD -> handleSkipForward(isUserScrubbing)
            is JasperTvRemoteAction.SKIP_BACKWARD -> handleSkipBackward(isUserScrubbing)
            is JasperTvRemoteAction.FORWARD -> handleForward()
            is JasperTvRemoteAction.REWIND -> handleRewind()
        }
    }

    val isTvOverlayHidden = tvOverlayHiddenState

    fun closeAudioPanel(shouldFocusPreviousElement: Boolean, shouldShowOverlay: Boolean = true): Boolean {
        if (shouldShowOverlay) tvOverlayEvents.value = MANUALLY_SHOW_TV_OVERLAY_INTERACTION
        overlayActions.closeAudioTvPanel {
            if (shouldFocusPreviousElement) {
                updateFocus(JasperTvControl.AUDIO_BUTTON)
            }
        }
        userInteractionMonitor.onUserInteraction(JasperUserInteractionType.CLOSE_LANGUAGE.toUserInteraction())
        return true
    }

    fun closePlaybackSpeedPanel(shouldFocusPreviousElement: Boolean, shouldShowOverlay: Boolean = true): Boolean {
        if (shouldShowOverlay) tvOverlayEvents.value = MANUALLY_SHOW_TV_OVERLAY_INTERACTION
        overlayActions.closePlaybackSpeedTvPanel {
            if (shouldFocusPreviousElement) {
                updateFocus(JasperTvControl.PLAYBACK_SPEED_BUTTON)
            }
        }
        userInteractionMonitor.onUserInteraction(JasperUserInteractionType.CLOSE_SPEED.toUserInteraction())
        return true
    }

    fun closeTextTrackPanel(shouldFocusPreviousElement: Boolean, shouldShowOverlay: Boolean = true): Boolean {
        if (shouldShowOverlay) tvOverlayEvents.value = MANUALLY_SHOW_TV_OVERLAY_INTERACTION
        overlayActions.closeClosedCaptionsTvPanel {
            if (shouldFocusPreviousElement) {
                updateFocus(JasperTvControl.TEXT_TRACK_BUTTON)
            }
        }
        userInteractionMonitor.onUserInteraction(JasperUserInteractionType.CLOSE_LANGUAGE.toUserInteraction())
        return true
    }

    private fun closeTvCaptionsPanel(shouldFocusPreviousElement: Boolean, shouldShowOverlay: Boolean): Boolean {
        if (shouldShowOverlay) tvOverlayEvents.value = MANUALLY_SHOW_TV_OVERLAY_INTERACTION
        overlayActions.closeTvCaptionsStyler {
            if (shouldFocusPreviousElement) {
                updateFocus(JasperTvControl.TEXT_TRACK_BUTTON)
            }
        }
        return true
    }

    /**
     * Closes whichever panel is currently open and returns true if one was closed, false when none
     * is open or the panel is not handled here, letting BACK fall through to overlay or navigation
     * handling.
     */
    private fun closeOpenedPanel(shouldFocusPreviousElement: Boolean = true, shouldShowOverlay: Boolean = true): Boolean =
        when (currentlyOpenedPanel.getCurrentOrNull()) {
            JasperPanel.INFO -> closeInfoPanel(shouldFocusPreviousElement, shouldShowOverlay)
            JasperPanel.TV_AUDIO -> closeAudioPanel(shouldFocusPreviousElement, shouldShowOverlay)
            JasperPanel.TV_TEXT_TRACK -> closeTextTrackPanel(shouldFocusPreviousElement, shouldShowOverlay)
            JasperPanel.TV_PLAYBACK_SPEED -> closePlaybackSpeedPanel(shouldFocusPreviousElement, shouldShowOverlay)
            JasperPanel.TV_CAPTION_STYLER -> closeTvCaptionsPanel(shouldFocusPreviousElement, shouldShowOverlay)
            else -> false
        }

    /**
     * Focus is restored through the close callback, so it moves to the info control only after the
     * panel has closed.
     */
    private fun closeInfoPanel(shouldFocusPreviousElement: Boolean = true, shouldShowOverlay: Boolean = true): Boolean {
        if (shouldShowOverlay) tvOverlayEvents.value = MANUALLY_SHOW_TV_OVERLAY_INTERACTION
        overlayActions.closeInfoPanel {
            if (shouldFocusPreviousElement) updateFocus(JasperTvControl.INFO_PANEL)
        }
        userInteractionMonitor.onUserInteraction(JasperUserInteractionType.CLOSE_INFO_PANEL.toUserInteraction())
        return true
    }

    private fun isNoPanelOpen() = currentlyOpenedPanel.getCurrentOrNull() == JasperPanel.NONE

    private fun isInfoPanelOpen() = currentlyOpenedPanel.getCurrentOrNull() == JasperPanel.INFO

    /**
     * Reads the cached state updated by the playerState subscription; it is null until the first
     * state arrives, which counts as neither ad nor playback.
     */
    private fun isAdState(): Boolean = adPlayerStates.contains(currentPlayerState)

    private fun isOverlayHidden() = overlayHiddenSubject.value == true

    private fun isZeroTimeout(timeoutInMilliseconds: Int) = timeoutInMilliseconds == 0

    /**
     * Must be called once to wire overlay behaviour; until then remote events still update state
     * but nothing reacts, and didPlayerStartPlayingContent stays false so remote input is ignored.
     */
    fun startMonitoringTvPlayerOverlayEvent() {
        tvOverlayEvents.subscribe(cancellableManager) {
            when (it) {
                MANUALLY_HIDE_TV_OVERLAY_INTERACTION -> setOverlayHidden()
                MANUALLY_SHOW_TV_OVERLAY_INTERACTION -> showOverlay(cancellableManager)
                ON_FOCUS_CHANGED -> restartOverlayTimer(cancellableManager)
            }
        }
        // Playback resuming, or pausing with a pause ad shown while the seekbar is not being
        // scrubbed, restarts the auto-hide countdown; switching content hides the overlay
        // immediately.
        safeCombine(korePlayerEngine.playerState, isUserScrubbing, isPauseAdLoaded).subscribe(cancellableManager) { (playerState, isUserScrubbing, isPauseAdLoaded) ->
            val isPauseWithAdLoadedAndSeekbarNotFocused = playerState == JasperPlayerState.PAUSED && isPauseAdLoaded && !isUserScrubbing
            when {
                playerState == JasperPlayerState.SWITCHING_CONTENT -> setOverlayHidden()
                playerState == JasperPlayerState.PLAYING || isPauseWithAdLoadedAndSeekbarNotFocused -> restartOverlayTimer(cancellableManager)
            }
        }
        // Up Next and Watch Next overlays take over the screen: open panels are closed without
        // refocusing and the player overlay is hidden.
        isUpNextOverlayHidden.subscribe(cancellableManager) { isHidden ->
            if (!isHidden) {
                closeOpenedPanel(false)
                setOverlayHidden()
            }
        }
        isWatchNextOverlayHidden.subscribe(cancellableManager) { isHidden ->
            if (!isHidden) {
                closeOpenedPanel(false)
                setOverlayHidden()
            }
        }
        // Opening any panel hides the overlay so the panel is shown alone.
        currentlyOpenedPanel.subscribe(cancellableManager) {
            if (it != JasperPanel.NONE) {
                setOverlayHidden()
            }
        }
        // On end, error or blackout, panels are closed without re-showing the overlay, since
        // showing it here would be immediately undone.
        safeCombine(isEndedState, isErrorOrBlackoutState).subscribe(cancellableManager) { (isEnded, isErrorOrBlackout) ->
            if (isEnded || isErrorOrBlackout) {
                closeOpenedPanel(false, false)
                setOverlayHidden()
            }
        }
        korePlayerEngine.playerState.subscribe(cancellableManager) { playerState ->
            currentPlayerState = playerState
        }
        // Entering ad playback closes any panel and hides the overlay; controls are not shown over
        // ads.
        isAdPlaybackState.subscribe(cancellableManager) { isAdPlayback ->
            if (isAdPlayback) {
                if (!isNoPanelOpen()) closeOpenedPanel(false, false)
                setOverlayHidden()
            }
        }
        playerStartedPlayingContent.subscribe(cancellableManager) {
            didPlayerStartPlayingContent = it
        }
    }

    /**
     * BACK first closes a panel; otherwise a visible overlay is hidden, and only with the overlay
     * already hidden does it leave the player.
     */
    private fun handleBack(isOverlayHidden: Boolean): Boolean {
        if (closeOpenedPanel()) return true
        if (isOverlayHidden) {
            navigateBack()
        } else {
            tvOverlayEvents.value = MANUALLY_HIDE_TV_OVERLAY_INTERACTION
        }
        return true
    }

    /**
     * Seeking is only allowed in content playback states and never during ads; the overlay is
     * shown with the seekbar focused so the seek is visible.
     */
    private fun handleForward(): Boolean {
        if (!isAdState() && playbackStates.contains(currentPlayerState)) {
            closeOpenedPanel(false)
            tvOverlayEvents.value = MANUALLY_SHOW_TV_OVERLAY_INTERACTION
            updateFocus(JasperTvControl.SEEKBAR)
            forwardAction.invoke()
            return true
        }
        return false
    }

    private fun handleLeft(isOverlayHidden: Boolean): Boolean = when {
        isInfoPanelOpen() -> closeInfoPanel()
        isOverlayHidden && isNoPanelOpen() -> {
            tvOverlayEvents.value = MANUALLY_SHOW_TV_OVERLAY_INTERACTION
            updateFocus(JasperTvControl.SEEKBAR)
            true
        }
        else -> false
    }

    private fun handlePause(): Boolean {
        korePlayerEngine.pause()
        return true
    }

    private fun handlePlay(): Boolean {
        if (isInfoPanelOpen()) closeInfoPanel()
        korePlayerEngine.play()
        return true
    }

    private fun handlePlayPause(): Boolean {
        if (isInfoPanelOpen()) closeInfoPanel()
        korePlayerEngine.togglePlayPause()
        return true
    }

    private fun handleRewind(): Boolean {
        if (!isAdState() && playbackStates.contains(currentPlayerState)) {
            closeOpenedPanel(false)
            tvOverlayEvents.value = MANUALLY_SHOW_TV_OVERLAY_INTERACTION
            updateFocus(JasperTvControl.SEEKBAR)
            rewindAction.invoke()
            return true
        }
        return false
    }

    private fun handleRight(isOverlayHidden: Boolean): Boolean = when {
        isInfoPanelOpen() -> closeInfoPanel()
        isOverlayHidden && isNoPanelOpen() -> {
            tvOverlayEvents.value = MANUALLY_SHOW_TV_OVERLAY_INTERACTION
            updateFocus(JasperTvControl.SEEKBAR)
            true
        }
        else -> false
    }

    /**
     * While playing, the overlay is shown and focus placed on play/pause before toggling, so
     * pausing leaves the paused controls on screen.
     */
    private fun handleSelect(): Boolean = when {
        currentlyOpenedPanel.getCurrentOrNull() == JasperPanel.INFO -> closeInfoPanel()
        else -> {
            if (currentPlayerState == JasperPlayerState.PLAYING) {
                tvOverlayEvents.value = MANUALLY_SHOW_TV_OVERLAY_INTERACTION
                updateFocus(JasperTvControl.PLAY_PAUSE)
            }
            korePlayerEngine.togglePlayPause()
            true
        }
    }

    private fun handleSkipBackward(isUserScrubbing: Publisher<Boolean>): Boolean {
        if (!isAdState() && playbackStates.contains(currentPlayerState)) {
            performSkip(isUserScrubbing, JasperUserInteractionType.SKIP_BACKWARD) { korePlayerEngine.skipBackward() }
            return true
        }
        return false
    }

    private fun handleSkipForward(isUserScrubbing: Publisher<Boolean>): Boolean {
        if (!isAdState() && playbackStates.contains(currentPlayerState)) {
            performSkip(isUserScrubbing, JasperUserInteractionType.SKIP_FORWARD) { korePlayerEngine.skipForward() }
            return true
        }
        return false
    }

    /**
     * The skip is dropped while the user is scrubbing, so it cannot conflict with a pending
     * seekbar position.
     */
    private fun performSkip(isUserScrubbing: Publisher<Boolean>, interactionType: JasperUserInteractionType, skipAction: () -> Unit) {
        if (isInfoPanelOpen()) closeInfoPanel()
        Promise.from(isUserScrubbing).onSuccess { isScrubbing ->
            if (!isScrubbing) {
                userInteractionMonitor.onUserInteraction(interactionType.toUserInteraction())
                skipAction()
            }
        }
    }

    /**
     * Runs when the visibility timer fires. An ordinary pause keeps the overlay up so the paused
     * controls stay visible; any other state, or a pause with a pause ad loaded and no scrubbing,
     * hides it. Skipped if the overlay was already hidden meanwhile.
     */
    private fun schedulePlaybackCheck(cancellableManager: CancellableManager) {
        if (isOverlayHidden()) return
        Promise.from(safeCombine(korePlayerEngine.playerState, isPauseAdLoaded, isUserScrubbing), cancellableManager).onSuccess { (playerState, isPauseAdLoaded, isUserScrubbing) ->
            val isPauseWithAdLoadedAndSeekbarNotFocused = playerState == JasperPlayerState.PAUSED && isPauseAdLoaded && !isUserScrubbing
            if (playerState != JasperPlayerState.PAUSED || isPauseWithAdLoadedAndSeekbarNotFocused) {
                overlayHiddenSubject.value = true
            }
        }
    }

    private fun handleUp(isOverlayHidden: Boolean): Boolean = when {
        isInfoPanelOpen() -> closeInfoPanel()
        isOverlayHidden && isNoPanelOpen() -> {
            tvOverlayEvents.value = MANUALLY_SHOW_TV_OVERLAY_INTERACTION
            updateFocus(JasperTvControl.PLAY_PAUSE)
            true
        }
        else -> false
    }

    /**
     * Panels and the player overlay are cleared so the debug overlay is not drawn over them.
     */
    internal fun openDebugOverlay() {
        closeOpenedPanel()
        setOverlayHidden()
        korePlayerEngine.setDebugOverlayVisible(true)
    }

    /**
     * Any pending timer is cancelled first, so each focus change or show restarts the full
     * countdown instead of stacking timers. Nothing is scheduled while the overlay is hidden.
     */
    private fun restartOverlayTimer(cancellableManager: CancellableManager) {
        overlayTimer?.cancel()
        if (isOverlayHidden()) return
        // A zero visibility duration means the overlay never auto-hides: the timer is not started,
        // so it stays visible until hidden by another event.
        if (isZeroTimeout(overlayVisibilityDuration.inWholeMilliseconds.toInt())) return
        overlayTimer = timerFactory.single(overlayVisibilityDuration) {
            schedulePlaybackCheck(cancellableManager)
        }
        // Ensures the timer cannot fire after the owning scope is cancelled. A registration is
        // added on every restart, so the manager accumulates these cleanup callbacks.
        cancellableManager.add {
            overlayTimer?.cancel()
            overlayTimer = null
        }
    }

    private fun showOverlay(cancellableManager: CancellableManager) {
        overlayHiddenSubject.value = false
        restartOverlayTimer(cancellableManager)
    }

    /**
     * Closing the live channel switcher hides the TV overlay, as BACK does with the overlay shown.
     */
    fun closeLiveChannelSwitcher() {
        tvOverlayEvents.value = MANUALLY_HIDE_TV_OVERLAY_INTERACTION
    }

    fun onFocusChanged() {
        tvOverlayEvents.value = ON_FOCUS_CHANGED
    }

    /**
     * Hiding also discards the auto-hide timer, so a later show starts a fresh countdown.
     */
    fun setOverlayHidden() {
        overlayHiddenSubject.value = true
        overlayTimer?.cancel()
        overlayTimer = null
    }

    /**
     * The skip-breaks overlay counts as hiding the player overlay, so directional keys act as they
     * do with the overlay hidden; other actions are not handled here.
     */
    fun handleSkipBreaksOverlayRemoteAction(skipBreaksRemoteAction: JasperTvSkipBreaksOverlayRemoteAction): Boolean = when (skipBreaksRemoteAction) {
        JasperTvSkipBreaksOverlayRemoteAction.UP -> handleUp(isOverlayHidden = true)
        JasperTvSkipBreaksOverlayRemoteAction.DOWN -> handleUp(isOverlayHidden = true)
        JasperTvSkipBreaksOverlayRemoteAction.LEFT -> handleLeft(isOverlayHidden = true)
        JasperTvSkipBreaksOverlayRemoteAction.RIGHT -> handleRight(isOverlayHidden = true)
        else -> false
    }
}
