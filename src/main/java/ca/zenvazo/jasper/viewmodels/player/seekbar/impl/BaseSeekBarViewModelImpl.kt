package ca.zenvazo.jasper.viewmodels.player.seekbar.impl

import ca.zenvazo.jasper.api.capi.models.JasperLanguage
import ca.zenvazo.jasper.api.config.models.JasperBrandPlayerTrickPlayConfiguration
import ca.zenvazo.jasper.localization.JasperKWordTranslation
import ca.zenvazo.jasper.player.JasperPlatformInformation
import ca.zenvazo.jasper.player.models.JasperContentMetadata
import ca.zenvazo.jasper.player.models.JasperTrickPlay
import ca.zenvazo.jasper.player.models.ad.JasperAdBreak
import ca.zenvazo.jasper.player.models.ad.JasperAdBreakType
import ca.zenvazo.jasper.utils.JasperDateFormatter
import ca.zenvazo.jasper.utils.JasperDateFormatterFormat
import ca.zenvazo.jasper.utils.toAccessibilityTime
import ca.zenvazo.jasper.utils.toTimestampLabel
import ca.zenvazo.jasper.viewmodels.label
import ca.zenvazo.jasper.viewmodels.player.JasperPanel
import ca.zenvazo.jasper.viewmodels.player.control.JasperControlOverlayActionDelegate
import ca.zenvazo.jasper.viewmodels.player.seekbar.JasperSeekBarMarker
import ca.zenvazo.jasper.viewmodels.player.seekbar.JasperSeekBarViewModel

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.filterIsData
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.cancellable.CancellableManagerProvider
import com.dralanor.trikot.streams.reactive.BehaviorSubject
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.filter
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.reverse
import com.dralanor.trikot.streams.reactive.sample
import com.dralanor.trikot.streams.reactive.startWith
import com.dralanor.trikot.streams.reactive.subscribe
import com.dralanor.trikot.streams.reactive.switchMap
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel

import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

import kotlinx.datetime.Clock

import org.reactivestreams.Publisher

abstract class BaseSeekBarViewModelImpl(
    private val i18n: I18N,
    val currentTimestamp: Publisher<Duration>,
    private val contentMetadata: Publisher<DataState<JasperContentMetadata, Throwable>>,
    protected val totalDuration: Publisher<Duration>,
    adBreaks: Publisher<List<JasperAdBreak>>,
    shouldBeAccessible: Publisher<Boolean>,
    private val isLive: Publisher<Boolean>,
    isCasting: Publisher<Boolean>,
    override val bufferPercent: Publisher<Int>,
    trickPlay: Publisher<JasperTrickPlay>,
    protected val useTimeOfDayAsLiveTimestamp: Boolean,
    platformInformation: JasperPlatformInformation? = null,
    currentlyOpenedPanel: Publisher<JasperPanel> = JasperPanel.NONE.just(),
    trickPlayConfiguration: JasperBrandPlayerTrickPlayConfiguration? = null,
    val actionDelegate: JasperControlOverlayActionDelegate,
) : MutableViewModel(), JasperSeekBarViewModel {
    private val userScrubbing = Publishers.behaviorSubject(false)
    protected val currentScrubTime = Publishers.behaviorSubject<Duration>()
    private val hoverTime = Publishers.behaviorSubject(0.milliseconds)
    private val cancellableManagerProvider = CancellableManagerProvider()
    override val isUserScrubbing: BehaviorSubject<Boolean>
        get() = userScrubbing

    private val elapsedTime = userScrubbing.switchMap(::pickElapsedSource)

    private fun liveAwareTimestamp(time: Publisher<Duration>, useTimeOfDayAsLiveTimestamp: Boolean): Publisher<String> {
        return isLive.switchMap { liveStatus ->
            liveOrVodTimestamp(time, useTimeOfDayAsLiveTimestamp, liveStatus)
        }
    }

    private fun liveOrVodTimestamp(
        time: Publisher<Duration>,
        useTimeOfDayAsLiveTimestamp: Boolean,
        liveStatus: Boolean,
    ): Publisher<String> {
        return if (liveStatus) {
            // Live labels wait for resolved metadata, since the time-of-day format needs its
            // translation language; nothing is emitted while metadata is loading or failed.
            time.safeCombine(totalDuration, contentMetadata.filterIsData()).map { (currentTime, totalTime, resolvedContentMetadata) ->
                val liveEdgeOffset = totalTime - currentTime
                if (useTimeOfDayAsLiveTimestamp) {
                    formatTimeOfDay(liveEdgeOffset, resolvedContentMetadata.value.translationLanguage)
                } else {
                    formatNegativeTimestamp(liveEdgeOffset)
                }
            }
        } else {
            time.map(::formatTimestamp)
        }
    }

    private fun formatTimestamp(duration: Duration): String = duration.toTimestampLabel()

    override val durationTimeLabel = label {
        text = totalDuration.map(::formatTotalDurationLabel)
    }

    private fun formatTotalDurationLabel(duration: Duration): String = duration.toTimestampLabel()

    override val elapsedTimeLabel = label {
        // Always uses the negative-offset format, even when the tooltip uses time of day.
        text = liveAwareTimestamp(elapsedTime, useTimeOfDayAsLiveTimestamp = false)
        // The elapsed label is visible only while scrubbing.
        hidden = userScrubbing.reverse()
    }

    private fun pickElapsedSource(isScrubbing: Boolean): Publisher<Duration> =
        if (isScrubbing) currentScrubTime else currentTimestamp

    private fun formatTimeOfDay(
        liveEdgeOffset: Duration,
        language: JasperLanguage,
    ): String {
        // Wall-clock time of the shown position; 5 min behind the edge at 14:30 reads as 14:25.
        val time = Clock.System.now() - liveEdgeOffset
        return JasperDateFormatter().formatDate(
            time,
            JasperDateFormatterFormat.TIME_OF_DAY_LONG,
            language,
        )
    }

    private fun formatNegativeTimestamp(liveEdgeOffset: Duration) =
        (if (liveEdgeOffset.inWholeSeconds > 0) "-" else "") + liveEdgeOffset.toTimestampLabel()

    override val remainingTimeLabel = label {
        val remainingTime = userScrubbing.switchMap(::selectRemainingTime)
        isAccessibilityElement = shouldBeAccessible
        accessibilityLabel = remainingTime.map { remainingTime ->
            remainingTime.toAccessibilityTime(
                i18n,
                i18n.get(JasperKWordTranslation.ACCESSIBILITY_TIME_REMAINING),
            )
        }
        text = remainingTime.map(::formatRemainingTimestamp)
        // Remaining time has no meaning for a live stream, so the label is hidden there.
        hidden = isLive
    }

    private fun selectRemainingTime(isScrubbing: Boolean): Publisher<Duration> =
        if (isScrubbing) {
            // Uses the scrub position so the remaining time tracks the drag; both sources must
            // emit before any value appears.
            this.totalDuration.safeCombine(currentScrubTime).map { (totalDuration, currentTime) -> totalDuration - currentTime }
        } else {
            this.totalDuration.safeCombine(currentTimestamp).map { (totalDuration, currentTime) -> totalDuration - currentTime }
        }

    private fun formatRemainingTimestamp(duration: Duration): String = duration.toTimestampLabel()

    private fun getTrickPlayCues(trickPlay: JasperTrickPlay) = trickPlay.cues

    private fun selectScrubSamples(
        isScrubbing: Boolean,
    ): Publisher<Duration> = if (isScrubbing) {
        scrubSamples
    } else {
        Publishers.never()
    }

    private fun seekTo(duration: Duration) {
        // The completion callback is empty; the result of the seek is not observed.
        actionDelegate.onSeek(duration.inWholeMilliseconds) {}
    }

    override fun setCurrentScrubTimestamp(timestampInMilliseconds: Long) {
        currentScrubTime.value = timestampInMilliseconds.milliseconds
    }

    override fun setHoverTimestamp(timestampInMilliseconds: Long) {
        hoverTime.value = timestampInMilliseconds.milliseconds
    }

    override val progressView = MutableViewModel().apply {
        // On TV the progress view is never exposed to accessibility, whatever shouldBeAccessible
        // emits.
        isAccessibilityElement = if (platformInformation?.platform?.isTv() == true) {
            false.just()
        } else {
            shouldBeAccessible
        }
        accessibilityLabel = i18n[JasperKWordTranslation.ACCESSIBILITY_SEEKBAR].just()
    }

    override val accessibilityValue: Publisher<String> =
        userScrubbing.safeCombine(elapsedTime).map(::toAccessibilityElapsed)

    private fun toAccessibilityElapsed(pair: Pair<Boolean, Duration>): String {
        val (isUserScrubbing, elapsedTime) = pair
        // While scrubbing, the value is read without the elapsed prefix.
        val prefix = if (isUserScrubbing) {
            ""
        } else {
            i18n[JasperKWordTranslation.ACCESSIBILITY_TIME_ELAPSED]
        }
        return elapsedTime.toAccessibilityTime(i18n, prefix)
    }

    /**
     * While the user scrubs, playback updates are dropped so the bar follows the finger instead of
     * jumping back; startWith(0) gives the bar a value before the first timestamp arrives.
     */
    override val progress =
        currentTimestamp.safeCombine(userScrubbing).filter(::isNotScrubbing).map(::toMillis).startWith(0)

    private fun isNotScrubbing(pair: Pair<Duration, Boolean>) = !pair.second

    private fun toMillis(pair: Pair<Duration, Boolean>) = pair.first.inWholeMilliseconds

    /**
     * On web the tooltip follows the hover position when not scrubbing; other platforms show only
     * the scrub position.
     */
    protected val tooltipTimestamp: Publisher<Duration> = if (platformInformation?.platform?.isWeb(false) == true) {
        userScrubbing.switchMap(::selectTooltipSource)
    } else {
        currentScrubTime
    }

    private fun selectTooltipSource(isUserScrubbing: Boolean): Publisher<Duration> =
        if (isUserScrubbing) currentScrubTime else hoverTime

    protected val tooltipTimestampLabel = label {
        text = liveAwareTimestamp(
            tooltipTimestamp,
            useTimeOfDayAsLiveTimestamp,
        )
    }

    override val seekBarTooltip = SeekBarTooltipViewModelImpl(
        currentTimestamp,
        tooltipTimestamp,
        trickPlay.map(::getTrickPlayCues),
        userScrubbing,
        isCasting,
        tooltipTimestampLabel,
        currentlyOpenedPanel,
        platformInformation,
        trickPlayConfiguration,
    )

    /**
     * Only mid-roll breaks get a marker; pre- and post-rolls at the ends of the bar are left out.
     */
    override val adMarkers = adBreaks.map { breaks ->
        breaks
            .filter { it.type == JasperAdBreakType.MID_ROLL }
            .map {
                JasperSeekBarMarker(it.timestampInMilliseconds)
            }
    }

    /**
     * Declared after seekBarTooltip and adMarkers, so it is initialized late; the lambdas of the
     * earlier members read it only when userScrubbing switches to true, after construction.
     */
    private val scrubSamples: Publisher<Duration> = trickPlay.switchMap(::sampleScrubForSeekOnScrub)

    /**
     * Only SeekOnScrub emits scrub positions; every other trick-play mode yields a never-emitting
     * source, so no seek happens while scrubbing.
     */
    private fun sampleScrubForSeekOnScrub(trickPlay: JasperTrickPlay): Publisher<Duration> = if (trickPlay is JasperTrickPlay.SeekOnScrub) {
        // Throttles seeks to at most one per 250 ms of scrub movement, so a continuous drag does
        // not flood the delegate with seek requests.
        currentScrubTime.sample(250.milliseconds)
    } else {
        Publishers.never()
    }

    override fun startMonitoringUserScrubbingForSeekOnScrub(
        playerCancellableManager: CancellableManager,
    ) {
        // Ties the provider to the player's lifetime so the scrub monitoring ends when that
        // manager is cancelled.
        playerCancellableManager.add(cancellableManagerProvider)
        // Each call cancels the subscription made by the previous call through
        // cancelPreviousAndCreate, so repeated calls never stack duplicate seek subscriptions.
        userScrubbing.switchMap(::selectScrubSamples).subscribe(cancellableManagerProvider.cancelPreviousAndCreate()) {
            seekTo(it)
        }
    }

    abstract override val duration: Publisher<Long>

    abstract override fun setIsUserScrubbing(isUserScrubbing: Boolean)
}
