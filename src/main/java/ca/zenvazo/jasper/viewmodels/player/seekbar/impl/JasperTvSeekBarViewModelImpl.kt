package ca.zenvazo.jasper.viewmodels.player.seekbar.impl

import ca.zenvazo.jasper.player.models.ad.JasperAdBreak
import ca.zenvazo.jasper.api.capi.models.JasperLanguage
import ca.zenvazo.jasper.api.config.models.JasperBrandPlayerConfiguration
import ca.zenvazo.jasper.api.config.models.getSeekBackwardDurationInMillisecondsOrDefault
import ca.zenvazo.jasper.api.config.models.getSeekForwardDurationInMillisecondsOrDefault
import ca.zenvazo.jasper.localization.JasperKWordTranslation
import ca.zenvazo.jasper.player.JasperPlatform
import ca.zenvazo.jasper.player.JasperPlatformInformation
import ca.zenvazo.jasper.player.JasperPlatformWebTvOS
import ca.zenvazo.jasper.player.JasperPlayerState
import ca.zenvazo.jasper.player.models.JasperContentMetadata
import ca.zenvazo.jasper.player.models.JasperTrickPlay
import ca.zenvazo.jasper.telemetry.models.JasperUserInteractionType
import ca.zenvazo.jasper.utils.JasperDateFormatter
import ca.zenvazo.jasper.utils.JasperDateFormatterFormat
import ca.zenvazo.jasper.utils.accessibilityEnglishTimeOfDay
import ca.zenvazo.jasper.utils.accessibilityFrenchTimeOfDay
import ca.zenvazo.jasper.utils.getCurrentOrNull
import ca.zenvazo.jasper.utils.toAccessibilityTime
import ca.zenvazo.jasper.utils.toTimestampLabel
import ca.zenvazo.jasper.viewmodels.label
import ca.zenvazo.jasper.viewmodels.base.AndroidTvViewModelAccessibilityHint
import ca.zenvazo.jasper.viewmodels.base.JasperTvSeekbarRemoteAction
import ca.zenvazo.jasper.viewmodels.base.JasperViewModelTvAction
import ca.zenvazo.jasper.viewmodels.player.JasperPanel
import ca.zenvazo.jasper.viewmodels.player.control.JasperControlOverlayActionDelegate
import ca.zenvazo.jasper.viewmodels.player.seekbar.JasperTvSeekBarTooltipViewModel
import ca.zenvazo.jasper.viewmodels.player.seekbar.JasperTvSeekBarViewModel
import ca.zenvazo.jasper.viewmodels.player.seekbar.JasperTvSeekbarFocusState

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.filterIsData
import com.dralanor.trikot.foundation.timers.Timer
import com.dralanor.trikot.foundation.timers.TimerFactory
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.BehaviorSubject
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.debounce
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.filter
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.merge
import com.dralanor.trikot.streams.reactive.reverse
import com.dralanor.trikot.streams.reactive.subscribe
import com.dralanor.trikot.streams.reactive.switchMap
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.dralanor.trikot.viewmodels.ViewModelAccessibilityHint
import com.dralanor.trikot.viewmodels.mutable.MutableLabelViewModel

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

import kotlinx.datetime.Clock

import org.reactivestreams.Publisher

class JasperTvSeekBarViewModelImpl(
    private val i18n: I18N,
    private val timerFactory: TimerFactory,
    currentTimestamp: Publisher<Duration>,
    private val contentMetadata: Publisher<DataState<JasperContentMetadata, Throwable>>,
    totalDuration: Publisher<Duration>,
    liveEdgeThreshold: Duration,
    isOnLiveEdge: Publisher<Boolean>,
    adBreaks: Publisher<List<JasperAdBreak>>,
    shouldBeAccessible: Publisher<Boolean>,
    private val isPlayingAd: Publisher<Boolean>,
    private val isLive: Publisher<Boolean>,
    isCasting: Publisher<Boolean>,
    override val bufferPercent: Publisher<Int>,
    trickPlay: Publisher<JasperTrickPlay>,
    useTimeOfDayAsLiveTimestamp: Boolean,
    private val platformInformation: JasperPlatformInformation? = null,
    currentlyOpenedPanel: Publisher<JasperPanel> = just(JasperPanel.NONE),
    playerConfiguration: JasperBrandPlayerConfiguration? = null,
    private val playerState: Publisher<JasperPlayerState>,
    private val requiresLinearPlayback: Publisher<Boolean>,
    private val isAccessibilityActive: Publisher<Boolean>,
    actionDelegate: JasperControlOverlayActionDelegate,
) : BaseSeekBarViewModelImpl(
    i18n = i18n,
    currentTimestamp = currentTimestamp,
    contentMetadata = contentMetadata,
    totalDuration = totalDuration,
    adBreaks = adBreaks,
    shouldBeAccessible = shouldBeAccessible,
    isLive = isLive,
    isCasting = isCasting,
    bufferPercent = bufferPercent,
    trickPlay = trickPlay,
    useTimeOfDayAsLiveTimestamp = useTimeOfDayAsLiveTimestamp,
    platformInformation = platformInformation,
    currentlyOpenedPanel = currentlyOpenedPanel,
    trickPlayConfiguration = playerConfiguration?.trickPlay,
    actionDelegate = actionDelegate,
), JasperTvSeekBarViewModel {

    // region constants

    companion object {
        private const val PRESS_THRESHOLD_MS: Long = 400L
        private const val ACCELERATION_STEP_MS: Long = 1_000L
        private const val ACCELERATION_STEP_FACTOR: Double = 1.03
        private const val REPEAT_INTERVAL_MS: Long = 50L
        private const val ANNOUNCEMENT_DEBOUNCE_MS: Long = 500L
        private const val SCRUB_UI_DEBOUNCE_MS: Long = 200L
        private const val END_SEEK_DELAY_MS: Long = 200L
        private const val FAST_SEEK_INCREMENT_MS: Long = 3_000L
        private const val MIN_TIZEN_ARIA_LIVE_MAJOR_VERSION: Int = 4
    }

    // endregion

    // region state

    private val isScrubbingSubject: BehaviorSubject<Boolean> = Publishers.behaviorSubject(false)
    private val containerFocusedSubject: BehaviorSubject<Boolean> = Publishers.behaviorSubject(false)
    private val fastForwardingSubject: BehaviorSubject<Boolean> = Publishers.behaviorSubject(false)
    private val rewindingSubject: BehaviorSubject<Boolean> = Publishers.behaviorSubject(false)
    private val seekForwardDuration: Duration =
        playerConfiguration.getSeekForwardDurationInMillisecondsOrDefault().milliseconds
    private val seekBackwardDuration: Duration =
        playerConfiguration.getSeekBackwardDurationInMillisecondsOrDefault().milliseconds
    private var isSeekTimerPending: Boolean = false
    private var isKeyUpPending: Boolean = false
    private val announcementSubject: BehaviorSubject<String> = Publishers.behaviorSubject()
    private val androidTvAnnouncementSubject: BehaviorSubject<String> = Publishers.behaviorSubject()
    private var cancellableManager: CancellableManager? = null
    private var longPressTimer: Timer? = null
    private var scrubRepeatTimer: Timer? = null

    // endregion

    // region timer configuration

    private fun createAcceleratingScrubTimer(action: JasperTvSeekbarRemoteAction, total: Duration): Timer {
        var elapsedMs = 0
        var multiplier = 1.0
        // Runs every 50 ms, moving the scrub time by the configured seek duration times the
        // multiplier. From the twentieth tick onward (elapsed ≥ 1000 ms), the multiplier grows by
        // 3 % per tick. With a 10 s step, ticks 1–20 move 10 s each, tick 21 moves 10.3 s, and
        // tick 22 about 10.61 s.
        return timerFactory.repeatable(REPEAT_INTERVAL_MS.milliseconds) {
            // Ticks that happen before a scrub time exists are skipped without counting toward the
            // acceleration delay.
            val current = currentScrubTime.value ?: return@repeatable
            elapsedMs += REPEAT_INTERVAL_MS.toInt()
            when (action) {
                JasperTvSeekbarRemoteAction.LEFT,
                JasperTvSeekbarRemoteAction.SKIP_BACKWARD,
                -> {
                    // Clamped to 0 so the thumb never goes before the start. The forward branch
                    // clamps to the total captured when the timer was created.
                    val newTime = max((current - seekBackwardDuration * multiplier).inWholeMilliseconds, 0L)
                    // Only Web TV repeats a long-press announcement on every tick.
                    if (platformInformation?.platform == JasperPlatform.WEB_TV) {
                        publishAnnouncement(i18n.t(JasperKWordTranslation.ACCESSIBILITY_TV_LONG_PRESS_BACKWARD_ANNOUNCEMENT))
                    }
                    setCurrentScrubTimestamp(newTime)
                }
                JasperTvSeekbarRemoteAction.RIGHT,
                JasperTvSeekbarRemoteAction.SKIP_FORWARD,
                -> {
                    val newTime = min(
                        (current + seekForwardDuration * multiplier).inWholeMilliseconds,
                        total.inWholeMilliseconds,
                    )
                    if (platformInformation?.platform == JasperPlatform.WEB_TV) {
                        publishAnnouncement(i18n.t(JasperKWordTranslation.ACCESSIBILITY_TV_LONG_PRESS_FORWARD_ANNOUNCEMENT))
                    }
                    setCurrentScrubTimestamp(newTime)
                }
                else -> Unit
            }
            if (elapsedMs >= ACCELERATION_STEP_MS) {
                multiplier *= ACCELERATION_STEP_FACTOR
            }
        }
    }

    private fun createFastSeekTimer(action: JasperTvSeekbarRemoteAction, total: Duration): Timer {
        var elapsed = 0
        // Moves 3 s per 50 ms tick, about 60 s of content per second of holding.
        return timerFactory.repeatable(REPEAT_INTERVAL_MS.milliseconds) {
            val current = currentScrubTime.value ?: return@repeatable
            elapsed += REPEAT_INTERVAL_MS.toInt()
            when (action) {
                JasperTvSeekbarRemoteAction.REWIND -> {
                    val newTime = current - FAST_SEEK_INCREMENT_MS.milliseconds
                    setCurrentScrubTimestamp(max(newTime.inWholeMilliseconds, 0L))
                    // The unclamped value is tested, so hitting the start stops the repeat and
                    // announces the final position once. The forward branch does the same at the
                    // total.
                    if (newTime.inWholeMilliseconds <= 0L) finishSeekAndAnnounce()
                }
                JasperTvSeekbarRemoteAction.FORWARD -> {
                    val newTime = current + FAST_SEEK_INCREMENT_MS.milliseconds
                    setCurrentScrubTimestamp(min(newTime.inWholeMilliseconds, total.inWholeMilliseconds))
                    if (newTime >= total) finishSeekAndAnnounce()
                }
                else -> Unit
            }
        }
    }

    // endregion

    // region skip and seek operations

    private fun applyScrubDelta(action: JasperTvSeekbarRemoteAction) {
        val total = totalDuration.getCurrentOrNull() ?: return
        val current = currentScrubTime.value ?: return
        when (action) {
            JasperTvSeekbarRemoteAction.LEFT,
            JasperTvSeekbarRemoteAction.SKIP_BACKWARD,
            -> setCurrentScrubTimestamp(max((current - seekBackwardDuration).inWholeMilliseconds, 0L))
            JasperTvSeekbarRemoteAction.RIGHT,
            JasperTvSeekbarRemoteAction.SKIP_FORWARD,
            -> setCurrentScrubTimestamp(min((current + seekForwardDuration).inWholeMilliseconds, total.inWholeMilliseconds))
            else -> Unit
        }
    }

    private fun stopSeekRepeat() {
        scrubRepeatTimer?.cancel()
        scrubRepeatTimer = null
        setRewinding(false)
        setFastForwarding(false)
    }

    private fun finishSeekAndAnnounce() {
        stopSeekRepeat()
        announceCurrentPosition()
    }

    private fun cancelLongPressTimer() {
        longPressTimer?.cancel()
        longPressTimer = null
    }

    private fun startScrubRepeat(action: JasperTvSeekbarRemoteAction) {
        // Only directional and skip actions may start the accelerating repeat. Other actions
        // return before the current repeat is stopped.
        if (action !in listOf(
                JasperTvSeekbarRemoteAction.LEFT,
                JasperTvSeekbarRemoteAction.RIGHT,
                JasperTvSeekbarRemoteAction.SKIP_BACKWARD,
                JasperTvSeekbarRemoteAction.SKIP_FORWARD,
            )
        ) return
        stopSeekRepeat()
        val total = totalDuration.getCurrentOrNull() ?: return
        scrubRepeatTimer = createAcceleratingScrubTimer(action, total)
    }

    private fun startFastSeek(action: JasperTvSeekbarRemoteAction) {
        // Only REWIND and FORWARD start a fast seek. Other actions leave any running repeat
        // untouched.
        if (action !in listOf(JasperTvSeekbarRemoteAction.REWIND, JasperTvSeekbarRemoteAction.FORWARD)) return
        // Any running repeat is stopped before the new timer is assigned, so at most one repeat
        // timer exists. If the total duration is unknown, the call returns after stopping, with
        // nothing started.
        stopSeekRepeat()
        val total = totalDuration.getCurrentOrNull() ?: return
        when (action) {
            JasperTvSeekbarRemoteAction.REWIND -> {
                setFastForwarding(false)
                setRewinding(true)
                announcementSubject.setValue(i18n.get(JasperKWordTranslation.ACCESSIBILITY_TV_REWINDING_ANNOUNCEMENT))
            }
            JasperTvSeekbarRemoteAction.FORWARD -> {
                setFastForwarding(true)
                setRewinding(false)
                announcementSubject.setValue(i18n.get(JasperKWordTranslation.ACCESSIBILITY_TV_FAST_FORWARDING_ANNOUNCEMENT))
            }
            else -> Unit
        }
        scrubRepeatTimer = createFastSeekTimer(action, total)
    }

    private fun handleRemoteActionPress(action: JasperTvSeekbarRemoteAction) {
        when {
            action == JasperTvSeekbarRemoteAction.FORWARD || action == JasperTvSeekbarRemoteAction.REWIND ->
                startFastSeek(action)
            // Auto-repeated key-downs from a held key land here while the long-press timer is
            // armed. They are ignored so that only one timer is ever created per press. The key-up
            // handler clears the flag.
            isSeekTimerPending -> Unit
            // The key-down handler resets this flag synchronously. It can still be true here only
            // when prepareScrub resolved after the key was already released, for example while
            // waiting for the pause. In that case the press is treated as a single tap.
            isKeyUpPending -> {
                applyScrubDelta(action)
                announceSkip(action)
            }
            else -> {
                isSeekTimerPending = true
                // The first key-down arms a one-shot timer instead of moving the thumb. If the key
                // is released within 400 ms, the key-up handler cancels this timer and applies a
                // single step. If the key is still held when it fires, the accelerating repeat
                // takes over.
                longPressTimer = timerFactory.single(PRESS_THRESHOLD_MS.milliseconds) {
                    cancelLongPressTimer()
                    startScrubRepeat(action)
                }
            }
        }
    }

    // endregion

    // region seek management

    override fun setIsUserScrubbing(isUserScrubbing: Boolean) {
        if (isUserScrubbing) {
            actionDelegate.onSeekStarted()
            val timestamp = currentTimestamp.getCurrentOrNull()
            // Known position: the scrub starts from the playhead. Otherwise startScrubbing reports
            // a zero start with no scrub time.
            if (timestamp !== null) {
                this.isUserScrubbing.setValue(true)
                actionDelegate.onScrubStarted(timestamp)
                currentScrubTime.setValue(timestamp)
            } else {
                startScrubbing()
            }
        } else {
            val scrubTimestamp = currentScrubTime.value
            // With no scrub time there is nothing to seek to. Listeners are still told that the
            // scrub and the seek ended, with a zero position.
            if (scrubTimestamp === null) {
                this.isUserScrubbing.setValue(false)
                actionDelegate.onSeekFinished()
                actionDelegate.onScrubFinished(Duration.ZERO)
                return
            }
            // The scrub time is cleared before the seek is requested. finishScrub then receives
            // the captured value instead of reading currentScrubTime.
            currentScrubTime.setValue(null)
            val currentTs = currentTimestamp.getCurrentOrNull()
            if (currentTs !== null) {
                if (scrubTimestamp.isScrubbedFarFromNow(currentTs)) {
                    actionDelegate.onSeek(scrubTimestamp.inWholeMilliseconds) { finishScrub(scrubTimestamp) }
                } else {
                    this.isUserScrubbing.setValue(false)
                    actionDelegate.onScrubFinished(Duration.ZERO)
                    actionDelegate.onSeekFinished()
                }
            }
        }
    }

    override fun startMonitoring(playerCancellableManager: CancellableManager) {
        // A child manager is registered with the player's manager, so promises and subscriptions
        // created here end with the player. Promises created before this call receive a null
        // manager.
        val manager = CancellableManager().also { playerCancellableManager.add(it) }
        subscribeToScrubResume(manager)
        cancellableManager = manager
    }

    private fun startScrubbing() {
        isUserScrubbing.setValue(true)
        currentScrubTime.setValue(null)
        actionDelegate.onScrubStarted(Duration.ZERO)
    }

    private fun finishScrub(scrubTimestamp: Duration) {
        isUserScrubbing.setValue(false)
        actionDelegate.onScrubFinished(scrubTimestamp)
        actionDelegate.onSeekFinished()
    }

    // endregion

    // region play/pause and scrubbing

    private fun togglePlayPause(): Boolean {
        val currentPlayerState = playerState.getCurrentOrNull() ?: return false
        announcePlaybackToggle(currentPlayerState)
        val userInteractionType = if (currentPlayerState.isPlaying) {
            JasperUserInteractionType.PAUSE
        } else {
            JasperUserInteractionType.PLAY
        }
        actionDelegate.onTogglePlayPause(userInteractionType)
        return true
    }

    private fun commitScrub() {
        val scrubTimestamp = currentScrubTime.value
        val currentTs = currentTimestamp.getCurrentOrNull()
        // The scrub commits only when both positions are known and they differ by more than one
        // whole second. Otherwise the scrub is cancelled and playback stays where it is.
        if (scrubTimestamp !== null && currentTs !== null && scrubTimestamp.isScrubbedFarFromNow(currentTs)) {
            finishScrubWithResume()
        } else {
            cancelScrub()
        }
    }

    // Clears both scrubbing flags and the scrub time without seeking. It does nothing beyond
    // stopping repeats when no scrub is active.
    private fun cancelScrub() {
        stopSeekRepeat()
        if (isScrubbing()) {
            setUserScrubbing(false)
            isUserScrubbing.setValue(false)
            actionDelegate.onScrubFinished(Duration.ZERO)
            actionDelegate.onSeekFinished()
            currentScrubTime.setValue(null)
        }
    }

    private fun finishScrubWithResume() {
        stopSeekRepeat()
        if (isScrubbing()) {
            if (platformInformation?.platform == JasperPlatform.WEB_TV) {
                publishAnnouncement(
                    listOf(
                        i18n.get(JasperKWordTranslation.ACCESSIBILITY_TV_RESUMING_PLAYBACK_ANNOUNCEMENT),
                        i18n.get(JasperKWordTranslation.ACCESSIBILITY_TV_PAUSE_BUTTON_HINT_CHANGE_ANNOUNCEMENT),
                    ).joinToString(" "),
                )
            } else {
                publishAnnouncement(i18n.get(JasperKWordTranslation.ACCESSIBILITY_TV_RESUMING_PLAYBACK_ANNOUNCEMENT))
            }
            // The seek is issued through setIsUserScrubbing(false) before the scrubbing subject is
            // cleared. This order keeps isScrubbing() true until the seek has been requested.
            setIsUserScrubbing(false)
            setUserScrubbing(false)
        }
    }

    // endregion

    // region announcements

    private fun announceCurrentPosition() {
        fetchCurrentPositionAnnouncement()
            .onSuccess { message -> publishAnnouncement(message) }
    }

    private fun announceSkip(remoteAction: JasperTvSeekbarRemoteAction) {
        val skipPrefix = when (remoteAction) {
            JasperTvSeekbarRemoteAction.LEFT,
            JasperTvSeekbarRemoteAction.SKIP_BACKWARD,
            -> "${i18n.get(JasperKWordTranslation.ACCESSIBILITY_TV_SKIP_BACKWARD_ANNOUNCEMENT)},"
            JasperTvSeekbarRemoteAction.RIGHT,
            JasperTvSeekbarRemoteAction.SKIP_FORWARD,
            -> "${i18n.get(JasperKWordTranslation.ACCESSIBILITY_TV_SKIP_FORWARD_ANNOUNCEMENT)},"
            else -> null
        }
        fetchCurrentPositionAnnouncement()
            .onSuccess { positionMessage ->
                val announcement = listOfNotNull(skipPrefix, positionMessage).joinToString(" ")
                // On Android TV, skip announcements use the debounced stream. Other platforms
                // announce each skip immediately.
                if (platformInformation?.platform == JasperPlatform.ANDROID_TV) {
                    androidTvAnnouncementSubject.setValue(announcement)
                } else {
                    publishAnnouncement(announcement)
                }
            }
    }

    private fun fetchCurrentPositionAnnouncement(): Promise<String> =
        Promise.from(
            currentPositionAnnouncementPublisher(),
            cancellableManager,
        ).onSuccessReturn { positionMessage ->
            val prefix = i18n.get(JasperKWordTranslation.ACCESSIBILITY_TV_CURRENTLY_AT_ANNOUNCEMENT)
            val suffix = i18n.get(JasperKWordTranslation.ACCESSIBILITY_TV_SEEK_MODE_OPTIONS_ANNOUNCEMENT)
            Promise.resolve("$prefix $positionMessage, $suffix")
        }

    private fun currentPositionAnnouncementPublisher(): Publisher<String> =
        this.isLive.safeCombine(
            tooltipTimestamp,
            totalDuration,
            this.contentMetadata.filterIsData(),
        ).map { (isLiveValue, timestamp, total, metadata) ->
            if (isLiveValue) {
                // For live content, the position is the distance behind the live edge. For
                // example, a total of 60 min with the timestamp at 55 min is spoken as 5 min from
                // live, or as the wall-clock time 5 min ago.
                val liveEdgeOffset = total - timestamp
                if (useTimeOfDayAsLiveTimestamp) {
                    formatTimeOfDay(liveEdgeOffset, metadata.value.translationLanguage)
                } else {
                    "${liveEdgeOffset.toAccessibilityTime(i18n)} ${i18n.get(JasperKWordTranslation.ACCESSIBILITY_FROM_LIVE_EDGE)}"
                }
            } else {
                "${timestamp.toAccessibilityTime(i18n)} ${i18n.get(JasperKWordTranslation.ACCESSIBILITY_TV_OF_ANNOUNCEMENT)} ${total.toAccessibilityTime(i18n)}"
            }
        }

    private fun formatTimeOfDay(liveEdgeOffset: Duration, language: JasperLanguage): String {
        // The time of day is the current wall clock minus the offset, not a time taken from the
        // stream.
        val instant = Clock.System.now().minus(liveEdgeOffset)
        val formatter = JasperDateFormatter()
        val format = JasperDateFormatterFormat.TIME_OF_DAY_LONG
        val formattedTime = formatter.formatDate(instant, format, language)
        val accessibilityTime = when (language) {
            JasperLanguage.EN -> formattedTime.accessibilityEnglishTimeOfDay(format)
            JasperLanguage.FR -> formattedTime.accessibilityFrenchTimeOfDay(format)
        }
        // If the accessibility formatter returns null, an empty string is spoken.
        return accessibilityTime ?: ""
    }

    private fun announcePlaybackToggle(triggeringPlayerState: JasperPlayerState) {
        if (platformInformation?.platform != JasperPlatform.WEB_TV) {
            return
        }
        // The hint announced is the one for the button's next action. When playback was playing,
        // the play-button hint is announced.
        Promise.from(requiresLinearPlayback, cancellableManager).onSuccess { isLiveNoDvr ->
            if (triggeringPlayerState.isPlaying) {
                if (isLiveNoDvr) {
                    publishAnnouncement(i18n.get(JasperKWordTranslation.ACCESSIBILITY_TV_PLAY_BUTTON_LIVE_NON_DVR_HINT_CHANGE_ANNOUNCEMENT))
                } else {
                    publishAnnouncement(i18n.get(JasperKWordTranslation.ACCESSIBILITY_TV_PLAY_BUTTON_HINT_CHANGE_ANNOUNCEMENT))
                }
            } else if (isLiveNoDvr) {
                publishAnnouncement(i18n.get(JasperKWordTranslation.ACCESSIBILITY_TV_PAUSE_BUTTON_LIVE_NON_DVR_HINT_CHANGE_ANNOUNCEMENT))
            } else {
                publishAnnouncement(i18n.get(JasperKWordTranslation.ACCESSIBILITY_TV_PAUSE_BUTTON_HINT_CHANGE_ANNOUNCEMENT))
            }
        }
    }

    private fun subscribeToScrubResume(cancellableManager: CancellableManager) {
        // If playback starts again while scrubbing, for example through an external play command,
        // the scrub is committed or cancelled right away. This keeps the scrub state from
        // outliving the pause.
        isScrubbingSubject.safeCombine(this.playerState)
            .filter { (scrubbing, playerState) ->
                scrubbing && playerState.isPlaying
            }.subscribe(cancellableManager) {
                commitScrub()
            }
    }

    private fun publishAnnouncement(message: String) {
        announcementSubject.setValue(message)
    }

    private fun announceSeekCanceled() {
        if (platformInformation?.platform == JasperPlatform.WEB_TV) {
            publishAnnouncement(
                listOf(
                    i18n.get(JasperKWordTranslation.ACCESSIBILITY_TV_SEEK_CANCELED_ANNOUNCEMENT),
                    i18n.get(JasperKWordTranslation.ACCESSIBILITY_TV_PLAY_BUTTON_HINT_CHANGE_ANNOUNCEMENT),
                ).joinToString(" "),
            )
        } else {
            publishAnnouncement(i18n.get(JasperKWordTranslation.ACCESSIBILITY_TV_SEEK_CANCELED_ANNOUNCEMENT))
        }
    }

    // endregion

    // region scrub state

    private fun setUserScrubbing(isScrubbing: Boolean) {
        isScrubbingSubject.setValue(isScrubbing)
    }

    private fun isScrubbing(): Boolean = isScrubbingSubject.value ?: false

    private fun isScrubbingActive(): Boolean = isScrubbing()

    /*
     * Checks if the current scrub time is far enough from the current video
     * timestamp that we should commit the scrub
     */
    private fun Duration.isScrubbedFarFromNow(currentTimestamp: Duration): Boolean =
        abs(currentTimestamp.inWholeSeconds - inWholeSeconds) > 1

    private fun isSupportedWebTvVersion(version: String?): Boolean {
        // Only the part before the first dot is parsed as the major version.
        val majorVersion = version?.split(".")?.firstOrNull()?.toIntOrNull()
        return majorVersion != null && majorVersion >= MIN_TIZEN_ARIA_LIVE_MAJOR_VERSION
    }

    // endregion

    // region video binding

    override fun onContainerFocusChanged(isFocused: Boolean) {
        containerFocusedSubject.setValue(isFocused)
        // Losing focus mid-scrub cancels it without seeking or announcing.
        if (!isFocused && isScrubbing()) {
            cancelScrub()
        }
    }

    // endregion

    // region derived publishers

    override val elapsedTimeLabel: MutableLabelViewModel = label {
        text = currentTimestamp.map { timestamp -> timestamp.toTimestampLabel() }
        hidden = isLive
    }

    private val durationPublisher =
        totalDuration.safeCombine(isOnLiveEdge, requiresLinearPlayback).map { (total, isOnLiveEdge, requiresLinearPlayback) ->
            if (!isOnLiveEdge && requiresLinearPlayback) {
                // Away from the live edge in linear-only playback, the bar length is shortened by
                // the live-edge threshold. For example, a total of 3 600 000 ms with a 30 000 ms
                // threshold gives 3 570 000 ms.
                total.inWholeMilliseconds - liveEdgeThreshold.inWholeMilliseconds
            } else {
                total.inWholeMilliseconds
            }
        }

    override val duration: Publisher<Long>
        get() = durationPublisher

    // General announcements pass straight through. Android TV skip announcements are debounced by
    // 500 ms, so rapid taps produce one message, and are dropped if scrubbing ended meanwhile.
    override val accessibilityAnnouncementPublisher: Publisher<String?> = this.announcementSubject.merge(
        this.androidTvAnnouncementSubject
            .debounce(ANNOUNCEMENT_DEBOUNCE_MS.milliseconds)
            .filter { isScrubbing() },
    )

    override val tvSeekBarTooltip: JasperTvSeekBarTooltipViewModel =
        JasperTvSeekBarTooltipViewModelImpl(
            currentTimestamp,
            tooltipTimestamp,
            trickPlay.map { it.cues },
            isUserScrubbing,
            isCasting,
            tooltipTimestampLabel,
            currentlyOpenedPanel,
            platformInformation,
            playerConfiguration?.trickPlay,
            fastForwardingSubject,
            rewindingSubject,
        )

    // endregion

    // region remote action or key handling

    private val handledRemoteActions: List<JasperTvSeekbarRemoteAction> = listOf(
        JasperTvSeekbarRemoteAction.LEFT,
        JasperTvSeekbarRemoteAction.RIGHT,
        JasperTvSeekbarRemoteAction.REWIND,
        JasperTvSeekbarRemoteAction.FORWARD,
        JasperTvSeekbarRemoteAction.SKIP_BACKWARD,
        JasperTvSeekbarRemoteAction.SKIP_FORWARD,
        JasperTvSeekbarRemoteAction.CLICK,
    )
    private val backActions: List<JasperTvSeekbarRemoteAction> =
        listOf(
            JasperTvSeekbarRemoteAction.BACK,
            JasperTvSeekbarRemoteAction.UP,
            JasperTvSeekbarRemoteAction.DOWN,
        )
    private val verticalActions: List<JasperTvSeekbarRemoteAction> =
        listOf(
            JasperTvSeekbarRemoteAction.UP,
            JasperTvSeekbarRemoteAction.DOWN,
        )
    private val horizontalActions: List<JasperTvSeekbarRemoteAction> =
        listOf(
            JasperTvSeekbarRemoteAction.RIGHT,
            JasperTvSeekbarRemoteAction.LEFT,
        )
    private val playPauseActions: List<JasperTvSeekbarRemoteAction> =
        listOf(
            JasperTvSeekbarRemoteAction.SELECT,
            JasperTvSeekbarRemoteAction.PLAY,
            JasperTvSeekbarRemoteAction.PLAY_PAUSE,
        )
    private val forwardActions: List<JasperTvSeekbarRemoteAction> =
        listOf(
            JasperTvSeekbarRemoteAction.FORWARD,
            JasperTvSeekbarRemoteAction.RIGHT,
            JasperTvSeekbarRemoteAction.SKIP_FORWARD,
        )
    private val rewindActions: List<JasperTvSeekbarRemoteAction> =
        listOf(
            JasperTvSeekbarRemoteAction.REWIND,
            JasperTvSeekbarRemoteAction.LEFT,
            JasperTvSeekbarRemoteAction.SKIP_BACKWARD,
        )

    // Focus goes to the seekbar while scrubbing and to the play/pause button otherwise. The button
    // has a distinct state for linear-only playback, and NOT_FOCUSED applies whenever the
    // container is unfocused.
    override val focusState: Publisher<JasperTvSeekbarFocusState> =
        containerFocusedSubject.switchMap { isFocused ->
            if (isFocused) {
                isScrubbingSubject.safeCombine(
                    requiresLinearPlayback,
                ).map { (isScrubbing, isLiveNoDvr) ->
                    when {
                        isScrubbing -> JasperTvSeekbarFocusState.SEEKBAR
                        isLiveNoDvr -> JasperTvSeekbarFocusState.PLAY_PAUSE_BUTTON_LIVE_NO_DVR
                        else -> JasperTvSeekbarFocusState.PLAY_PAUSE_BUTTON
                    }
                }
            } else {
                just(JasperTvSeekbarFocusState.NOT_FOCUSED)
            }
        }

    private fun isLinearPlaybackOrAd(): Boolean =
        this.isLive.getCurrentOrNull() == true && this.requiresLinearPlayback.getCurrentOrNull() == true ||
            this.isPlayingAd.getCurrentOrNull() == true

    private fun isSelectWithAccessibility(action: JasperTvSeekbarRemoteAction): Boolean =
        action == JasperTvSeekbarRemoteAction.SELECT && this.isAccessibilityActive.getCurrentOrNull() == true

    private fun isKeyUp(action: JasperTvSeekbarRemoteAction): Boolean =
        (
            action == JasperTvSeekbarRemoteAction.PAUSE ||
                isSelectWithAccessibility(action)
        ) && scrubRepeatTimer !== null && isScrubbing()

    private fun isTogglePlaybackIfNotScrubbing(action: JasperTvSeekbarRemoteAction): Boolean =
        action == JasperTvSeekbarRemoteAction.SELECT && !isScrubbing()

    private fun isKeyDownNoScrubbingAction(action: JasperTvSeekbarRemoteAction): Boolean =
        action in this.handledRemoteActions &&
            !isScrubbing() &&
            !isLinearPlaybackOrAd()

    private fun isNotSeekAction(action: JasperTvSeekbarRemoteAction): Boolean =
        action != JasperTvSeekbarRemoteAction.LEFT &&
            action != JasperTvSeekbarRemoteAction.RIGHT &&
            action != JasperTvSeekbarRemoteAction.REWIND &&
            action != JasperTvSeekbarRemoteAction.FORWARD &&
            action != JasperTvSeekbarRemoteAction.SKIP_BACKWARD &&
            action != JasperTvSeekbarRemoteAction.SKIP_FORWARD

    private fun isPlayPauseAction(action: JasperTvSeekbarRemoteAction): Boolean =
        action in this.playPauseActions && isScrubbing()

    private fun isForwardAction(action: JasperTvSeekbarRemoteAction): Boolean =
        action in this.forwardActions

    private fun isRewindAction(action: JasperTvSeekbarRemoteAction): Boolean =
        action in this.rewindActions

    private fun isHorizontalLinearAction(action: JasperTvSeekbarRemoteAction): Boolean =
        action in this.horizontalActions && isLinearPlaybackOrAd()

    private fun isVerticalAction(action: JasperTvSeekbarRemoteAction): Boolean =
        action in this.verticalActions && isScrubbing()

    private fun isBackAction(action: JasperTvSeekbarRemoteAction): Boolean =
        action in this.backActions

    override val keyDownRemoteAction: JasperViewModelTvAction<JasperTvSeekbarRemoteAction> =
        JasperViewModelTvAction { remoteAction ->
            isKeyUpPending = false
            // SELECT toggles playback only outside scrubbing. While scrubbing, SELECT falls
            // through to the key-up or play/pause branches below, which end the scrub instead.
            if (isTogglePlaybackIfNotScrubbing(remoteAction)) {
                return@JasperViewModelTvAction togglePlayPause()
            }
            if (isKeyDownNoScrubbingAction(remoteAction)) {
                val isNonSeekAction = isNotSeekAction(remoteAction)
                val isSeekAction =
                    !isNonSeekAction && (isForwardAction(remoteAction) || isRewindAction(remoteAction))
                // The press is handled only after the player has paused. The return value tells
                // the caller synchronously whether the key was consumed.
                prepareScrub().onSuccess {
                    if (isSeekAction) handleRemoteActionPress(remoteAction)
                }
                // Non-seek handled actions, such as CLICK, also enter scrub mode and are reported
                // as consumed, but no movement is applied.
                isSeekAction || isNonSeekAction
            } else if (isForwardAction(remoteAction) && isScrubbing()) {
                handleRemoteActionPress(remoteAction)
                true
            } else if (isRewindAction(remoteAction) && isScrubbing()) {
                handleRemoteActionPress(remoteAction)
                true
            } else if (isVerticalAction(remoteAction)) {
                cancelScrub()
                false
            } else if (isBackAction(remoteAction)) {
                // Read before cancelScrub, which clears the flag. The back key is consumed only if
                // it actually cancelled a scrub.
                val wasScrubbing = isScrubbingActive()
                cancelScrub()
                if (wasScrubbing) {
                    announceSeekCanceled()
                    true
                } else {
                    false
                }
            } else if (isKeyUp(remoteAction)) {
                finishSeekAndAnnounce()
                true
            } else if (isPlayPauseAction(remoteAction)) {
                finishScrubWithResume()
                true
            } else if (isHorizontalLinearAction(remoteAction)) {
                true
            } else {
                false
            }
        }

    override val keyUpRemoteAction: JasperViewModelTvAction<JasperTvSeekbarRemoteAction> =
        JasperViewModelTvAction { remoteAction ->
            isKeyUpPending = true
            if (remoteAction in listOf(
                    JasperTvSeekbarRemoteAction.LEFT,
                    JasperTvSeekbarRemoteAction.RIGHT,
                    JasperTvSeekbarRemoteAction.SKIP_BACKWARD,
                    JasperTvSeekbarRemoteAction.SKIP_FORWARD,
                )
            ) {
                // This check must run before stopSeekRepeat, which nulls the timer. Only a release
                // that ends a long-press repeat gets the delayed position announcement.
                if (scrubRepeatTimer !== null) {
                    timerFactory.single(END_SEEK_DELAY_MS.milliseconds) { announceCurrentPosition() }
                }
                stopSeekRepeat()
                // A non-null long-press timer means the key came up before the 400 ms threshold.
                // The press counts as one skip and is applied on release.
                if (longPressTimer !== null) {
                    cancelLongPressTimer()
                    applyScrubDelta(remoteAction)
                    announceSkip(remoteAction)
                }
                isSeekTimerPending = false
                true
            } else {
                false
            }
        }

    override val tvProgress: Publisher<Long> =
        isUserScrubbing.safeCombine(isOnLiveEdge, requiresLinearPlayback).switchMap { (isUserScrubbing, isOnLiveEdge, requiresLinearPlayback) ->
            when {
                // While scrubbing, progress follows the scrub time. switchMap drops the previous
                // source on every state change.
                isUserScrubbing -> currentScrubTime
                isOnLiveEdge && requiresLinearPlayback -> totalDuration
                // In linear-only playback while playing, the progress is frozen via never(). It
                // follows the timestamp only when paused or buffering.
                requiresLinearPlayback -> this.playerState.switchMap { playerState ->
                    if (playerState in listOf(
                            JasperPlayerState.BUFFERING,
                            JasperPlayerState.PAUSED,
                        )
                    ) {
                        currentTimestamp
                    } else {
                        Publishers.never()
                    }
                }
                else -> currentTimestamp
            }
        }.map { duration -> duration.inWholeMilliseconds }

    // endregion

    // region android tv

    override val androidTvShouldSetSeekbarAsButtonClass: Publisher<Boolean> =
        this.isScrubbingSubject.reverse()

    override val androidTvAccessibilityHint: Publisher<AndroidTvViewModelAccessibilityHint> =
        this.playerState.safeCombine(
            this.isScrubbingSubject,
            this.requiresLinearPlayback.distinctUntilChanged(),
        ).debounce(SCRUB_UI_DEBOUNCE_MS.milliseconds)
            .map { (playerState, isScrubEnabled, isLiveNoDvr) ->
                if (isScrubEnabled) {
                    // While scrubbing, no button hint is exposed because the control acts as a
                    // seekbar.
                    AndroidTvViewModelAccessibilityHint.EMPTY_HINT
                } else {
                    val accessibilityHint: ViewModelAccessibilityHint =
                        if (playerState in listOf(
                                JasperPlayerState.PLAYING,
                                JasperPlayerState.BUFFERING,
                            )
                        ) {
                            if (isLiveNoDvr) {
                                ViewModelAccessibilityHint(
                                    hint = i18n.get(JasperKWordTranslation.ACCESSIBILITY_TV_PAUSE_BUTTON_LIVE_NON_DVR_HINT),
                                    customHintsChangeAnnouncement = i18n.get(JasperKWordTranslation.ACCESSIBILITY_TV_PAUSE_BUTTON_LIVE_NON_DVR_HINT_CHANGE_ANNOUNCEMENT),
                                )
                            } else {
                                ViewModelAccessibilityHint(
                                    hint = i18n.get(JasperKWordTranslation.ACCESSIBILITY_TV_PAUSE_BUTTON_HINT),
                                    customHintsChangeAnnouncement = i18n.get(JasperKWordTranslation.ACCESSIBILITY_TV_PAUSE_BUTTON_HINT_CHANGE_ANNOUNCEMENT),
                                )
                            }
                        } else if (isLiveNoDvr) {
                            ViewModelAccessibilityHint(
                                hint = i18n.get(JasperKWordTranslation.ACCESSIBILITY_TV_PLAY_BUTTON_LIVE_NON_DVR_HINT),
                                customHintsChangeAnnouncement = i18n.get(JasperKWordTranslation.ACCESSIBILITY_TV_PLAY_BUTTON_LIVE_NON_DVR_HINT_CHANGE_ANNOUNCEMENT),
                            )
                        } else {
                            ViewModelAccessibilityHint(
                                hint = i18n.get(JasperKWordTranslation.ACCESSIBILITY_TV_PLAY_BUTTON_HINT),
                                customHintsChangeAnnouncement = i18n.get(JasperKWordTranslation.ACCESSIBILITY_TV_PLAY_BUTTON_HINT_CHANGE_ANNOUNCEMENT),
                            )
                        }
                    AndroidTvViewModelAccessibilityHint(
                        accessibilityHint = accessibilityHint,
                        fireTvPrefix = i18n.get(JasperKWordTranslation.ACCESSIBILITY_TV_FIRE_TV_HINT_PREFIX),
                    )
                }
            }
            .distinctUntilChanged()

    override val androidTvAccessibilityLabel: Publisher<String> =
        this.playerState.safeCombine(this.isScrubbingSubject)
            .debounce(SCRUB_UI_DEBOUNCE_MS.milliseconds)
            .map { (playerState, isSeeking) ->
                if (isSeeking) {
                    ""
                } else {
                    if (playerState in listOf(
                            JasperPlayerState.PLAYING,
                            JasperPlayerState.BUFFERING,
                        )
                    ) {
                        i18n.get(JasperKWordTranslation.ACCESSIBILITY_PAUSE_BUTTON)
                    } else {
                        i18n.get(JasperKWordTranslation.ACCESSIBILITY_PLAY_BUTTON)
                    }
                }
            }
            .distinctUntilChanged()

    // endregion

    // region web tv

    override val webTvAriaLiveEnabled: Publisher<Boolean> =
        isAccessibilityActive.map { isActive ->
            when (platformInformation?.webTvOS) {
                // On Tizen, aria-live stays enabled unless accessibility is active on a major
                // version below 4. For example, "4.0" gives 4 and is supported, while an
                // unparsable or null version counts as unsupported.
                JasperPlatformWebTvOS.TIZEN ->
                    isSupportedWebTvVersion(platformInformation.webTvVersion) || !isActive
                else -> true
            }
        }

    // When already scrubbing, the promise resolves at once, so later key-downs are handled without
    // delay. Otherwise the scrub starts, and the scrubbing subject turns true only once the player
    // reports paused or buffering.
    private fun prepareScrub(): Promise<Unit> =
        if (isScrubbing()) {
            Promise.resolve(Unit)
        } else {
            setIsUserScrubbing(true)
            awaitPausedOrBufferingState()
                .onSuccessReturn {
                    setUserScrubbing(true)
                    Promise.resolve(Unit)
                }
        }

    /*
     * Waits for the player to be paused or buffering before scrubbing
     */
    private fun awaitPausedOrBufferingState(): Promise<JasperPlayerState> =
        Promise.from(
            this.playerState.filter { it.isPaused || it.isBuffering },
            cancellableManager,
        )

    override val webTvAccessibilityRole: Publisher<String?> =
        just(i18n.get(JasperKWordTranslation.ACCESSIBILITY_ROLE_BUTTON))

    // endregion

    // region timer setup

    private fun setRewinding(isRewinding: Boolean) {
        rewindingSubject.setValue(isRewinding)
    }

    private fun setFastForwarding(isFastForwarding: Boolean) {
        fastForwardingSubject.setValue(isFastForwarding)
    }

    // endregion
}
