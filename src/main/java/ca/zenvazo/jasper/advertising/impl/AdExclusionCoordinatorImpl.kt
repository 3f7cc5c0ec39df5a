package ca.zenvazo.jasper.advertising.impl

import ca.zenvazo.jasper.advertising.AdExclusionCoordinator
import ca.zenvazo.jasper.api.config.models.JasperBrandAdvertisingConfiguration
import ca.zenvazo.jasper.api.config.models.JasperContentBasedExclusionRule
import ca.zenvazo.jasper.player.JasperPlaybackSession
import ca.zenvazo.jasper.player.JasperPlaybackSessionInfo
import ca.zenvazo.jasper.player.JasperPlayerState
import ca.zenvazo.jasper.player.models.ad.JasperAdBreak
import ca.zenvazo.jasper.player.monitor.FirstPlayingOccurrenceMonitor
import ca.zenvazo.jasper.player.sessionInfo
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.cancellable.CancellableManagerProvider
import com.dralanor.trikot.streams.reactive.BehaviorSubject
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.filter
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.dralanor.trikot.streams.reactive.subscribe
import kotlinx.atomicfu.atomic
import org.reactivestreams.Publisher
import kotlin.math.ceil
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

internal class AdExclusionCoordinatorImpl(
    private val playerState: Publisher<JasperPlayerState>,
    private val currentTimestamp: Publisher<Duration>,
    private val playbackSession: Publisher<JasperPlaybackSession>,
    private val adBreaks: Publisher<List<JasperAdBreak>>,
    private val advertisingConfiguration: JasperBrandAdvertisingConfiguration?,
    private val requestAdsWithCurrentAdRequest: (Int) -> Unit
) : AdExclusionCoordinator {

    private val currentAdTimestamp = atomic<Duration?>(null)
    private var adExclusionActive: BehaviorSubject<Boolean> = Publishers.behaviorSubject(false)
    private val exclusionCancellables = CancellableManagerProvider()
    private val playingCancellables = CancellableManagerProvider()
    private val firstPlayingOccurrenceMonitor = FirstPlayingOccurrenceMonitor(playerState, playingCancellables)

    override fun startMonitoring(cancellableManager: CancellableManager) {
        // Monitoring only starts when a content-based exclusion rule is configured and not
        // DISABLED; otherwise no subscriptions are made and exclusion never activates.
        val contentBasedExclusionRule = advertisingConfiguration?.videoAd?.exclusionRules?.contentBased ?: return
        val exclusionRule = JasperContentBasedExclusionRule.fromConfigValue(contentBasedExclusionRule.rule)
        if (exclusionRule == JasperContentBasedExclusionRule.DISABLED) return

        // Both providers are tied to the caller's manager so cancelling it also stops per-session
        // exclusion and first-playing monitoring.
        cancellableManager.add(exclusionCancellables)
        cancellableManager.add(playingCancellables)

        subscribeToSessionInfo(cancellableManager)
    }

    private fun subscribeToSessionInfo(cancellableManager: CancellableManager) {
        playbackSession.sessionInfo()
            .distinctUntilChanged()
            .subscribe(cancellableManager) { sessionData ->
                onSessionInfoChanged(sessionData)
            }
    }

    private fun onSessionInfoChanged(sessionDataState: DataState<JasperPlaybackSessionInfo, Throwable>) {
        // Each session change cancels the subscriptions made for the previous session before
        // deciding what to do with the new one.
        val cancellableManager = exclusionCancellables.cancelPreviousAndCreate()

        when (sessionDataState) {
            is DataState.Pending, is DataState.Error -> resetExclusion()
            is DataState.Data -> {
                // Exclusion only applies to sessions resuming mid-content; a start position of
                // exactly 0.0 clears any exclusion state instead.
                if (sessionDataState.value.playbackStartPositionInSeconds != 0.0) {
                    // Waits for the first actual playing state so ad-break checks don't run
                    // against a position reported before playback begins.
                    firstPlayingOccurrenceMonitor.monitorFirstPlayingOccurrence {
                        onFirstPlaying(cancellableManager)
                    }
                } else {
                    resetExclusion()
                }
            }
        }
    }

    private fun onFirstPlaying(cancellableManager: CancellableManager) {
        observePlaybackAndAdBreaks(cancellableManager)
        subscribeToExclusionActivation(cancellableManager)
    }

    private fun observePlaybackAndAdBreaks(cancellableManager: CancellableManager) {
        adBreaks
            .safeCombine(playerState, currentTimestamp)
            .distinctUntilChanged()
            .subscribe(cancellableManager) { (adBreaks, playerState, currentTimestamp) ->
                checkAdExclusion(Triple(adBreaks, playerState, currentTimestamp))
            }
    }

    private fun subscribeToExclusionActivation(cancellableManager: CancellableManager) {
        adExclusionActive
            .filter { it }
            .subscribe(cancellableManager) { isAdExclusionActive ->
                onExclusionActivated(cancellableManager, isAdExclusionActive)
            }
    }

    private fun checkAdExclusion(
        stateTriple: Triple<List<JasperAdBreak>, JasperPlayerState, Duration>
    ) {
        val (adBreaks, playerState, currentTimestamp) = stateTriple
        // Timestamps seen while not playing (buffering, seeking, paused) are ignored so they can't
        // move the exclusion point.
        if (!playerState.isPlaying) return

        val latestAdBreakTimestamp = findLatestAdBreakTimestamp(currentTimestamp, adBreaks)
        latestAdBreakTimestamp?.let { updateExclusion(currentTimestamp, it) }
    }

    /**
     * Keeps the earliest ad break at or before playback so far. Example: resuming at 600s with
     * breaks at 0s and 300s stores 300s; exclusion stays active only while playback is before that
     * stored point.
     */
    private fun updateExclusion(currentTimestamp: Duration, previousAdBreakTimestamp: Duration) {
        val currentAdTimestamp = getCurrentAdTimestamp()

        if (currentAdTimestamp != null) {
            if (previousAdBreakTimestamp < currentAdTimestamp) {
                setCurrentAdTimestamp(previousAdBreakTimestamp)
            }
            // Active only while the current position is still before the stored ad-break
            // timestamp.
            adExclusionActive.value = currentTimestamp < currentAdTimestamp
        } else {
            // The first break found only records the reference point; exclusion isn't activated on
            // this first check.
            setCurrentAdTimestamp(previousAdBreakTimestamp)
            adExclusionActive.value = false
        }
    }

    private fun onExclusionActivated(cancellableManager: CancellableManager, isAdExclusionActive: Boolean) {
        // Reads only the next timestamp value, so one activation sends one ad request.
        Promise.from(currentTimestamp, cancellableManager).onSuccess { timestamp ->
            requestAdsForTimestamp(timestamp)
        }
    }

    private fun requestAdsForTimestamp(timestamp: Duration) {
        // Rounds the timestamp up to whole seconds
        val intValueTimestampInSeconds = ceil(timestamp.inWholeMilliseconds / 1000.0).toInt()
        requestAdsWithCurrentAdRequest(intValueTimestampInSeconds)
    }

    /**
     * Returns the latest break at or before the given position, or null when the list is empty or
     * every break is later.
     */
    private fun findLatestAdBreakTimestamp(currentAdTimestamp: Duration, adBreaks: List<JasperAdBreak>): Duration? =
        adBreaks
            .filter { adBreak -> adBreak.timestampInMilliseconds <= currentAdTimestamp.inWholeMilliseconds }
            .maxOfOrNull { adBreak -> adBreak.timestampInMilliseconds }
            ?.toDuration(DurationUnit.MILLISECONDS)

    private fun getCurrentAdTimestamp() = currentAdTimestamp.value

    private fun setCurrentAdTimestamp(timestamp: Duration?) {
        currentAdTimestamp.value = timestamp
    }

    /**
     * Clearing the stored timestamp makes the next ad break found become the new reference point.
     */
    private fun resetExclusion() {
        adExclusionActive.value = false
        setCurrentAdTimestamp(null)
    }
}
