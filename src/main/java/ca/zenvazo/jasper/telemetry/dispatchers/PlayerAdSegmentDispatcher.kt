package ca.zenvazo.jasper.telemetry.dispatchers

import ca.zenvazo.jasper.player.JasperPlayerState
import ca.zenvazo.jasper.player.models.JasperContentMetadata
import ca.zenvazo.jasper.player.models.ad.JasperAdBreak
import ca.zenvazo.jasper.player.models.ad.JasperAdBreakType
import ca.zenvazo.jasper.telemetry.models.JasperAdSegmentTelemetryEvent
import ca.zenvazo.jasper.telemetry.models.JasperAdSegmentTelemetryEventProperties
import ca.zenvazo.jasper.telemetry.models.JasperAdSegmentTelemetryEventType
import ca.zenvazo.jasper.utils.JasperOptional

import com.dralanor.trikot.foundation.concurrent.atomic
import com.dralanor.trikot.streams.reactive.ColdPublisher
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.subscribe
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.streams.reactive.promise.Promise

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

import org.reactivestreams.Publisher

/**
 * Turns ad break positions into content segments and emits one STARTED and one COMPLETED event per
 * segment, using both playhead ticks and player state changes.
 */
internal class PlayerAdSegmentDispatcher(
    contentMetadata: Publisher<JasperContentMetadata>,
    private val currentTimestamp: Publisher<Duration>,
    private val duration: Publisher<JasperOptional<Duration>>,
    adBreaks: Publisher<List<JasperAdBreak>>,
    private val playerState: Publisher<JasperPlayerState>,
) {
    private var adSegmentInProgress: JasperOptional<AdSegmentProgress> by atomic(JasperOptional<AdSegmentProgress>())
    private var completedAdSegmentIndexes: List<Int> by atomic(emptyList<Int>())

    private val eventSubject = Publishers.behaviorSubject<JasperAdSegmentTelemetryEvent>()
    /**
     * Each segment runs from one ad break to the next, or to the content duration. With breaks at
     * 0 s, 600 s and a post-roll on 1800 s of content, the segments are 0–600, 600–1800 and
     * 1800–1800.
     */
    private val adSegmentsPublisher = adBreaks.safeCombine(contentMetadata, duration)
        .map { (adBreaks, contentMetadata, duration) ->
            if (duration.value == null) return@map emptyList<JasperAdSegment>()

            // Segment indexes start at 1 and match the numbers in the titles, so
            // completedAdSegmentIndexes holds these 1-based values.
            return@map adBreaks.mapIndexed { index, jasperAdBreak ->
                val nextAdBreak = adBreaks.getOrNull(index + 1)
                val startPosition = when (jasperAdBreak.type) {
                    // A post-roll's own timestamp is ignored and the content duration is used
                    // instead.
                    JasperAdBreakType.POST_ROLL -> duration.value!!
                    else -> jasperAdBreak.timestampInMilliseconds.toDuration(DurationUnit.MILLISECONDS)
                }
                val endPosition = when {
                    nextAdBreak?.type == JasperAdBreakType.POST_ROLL -> duration.value!!
                    nextAdBreak != null -> nextAdBreak.timestampInMilliseconds.toDuration(DurationUnit.MILLISECONDS)
                    else -> duration.value!!
                }

                JasperAdSegment(
                    index = index + 1,
                    title = "${contentMetadata.mainTitle} - Segment ${index + 1}",
                    startPosition = startPosition,
                    endPosition = endPosition,
                )
            }
        }

    /**
     * The playhead is truncated to whole seconds and deduplicated, so onPlayheadUpdate runs at
     * most once per second of position rather than on every tick.
     */
    val adSegmentEvents: ColdPublisher<JasperAdSegmentTelemetryEvent> = ColdPublisher { cancellableManager ->
        duration.safeCombine(
            adSegmentsPublisher.distinctUntilChanged(),
            currentTimestamp.map { it.inWholeSeconds.toDuration(DurationUnit.SECONDS) }.distinctUntilChanged(),
            playerState,
        ).subscribe(cancellableManager) { (duration, adSegments, currentTimestamp, playerState) ->
            onPlayheadUpdate(
                duration = duration,
                adSegments = adSegments,
                currentTimestamp = currentTimestamp,
                playerState = playerState,
            )
        }

        // ENDED and SWITCHING_CONTENT must complete the open segment even when the playhead no
        // longer moves, so state changes are handled separately with the latest position.
        playerState.subscribe(cancellableManager) { playerState ->
            Promise.from(currentTimestamp, cancellableManager)
                .onSuccess { currentPosition ->
                    onPlayerStateChange(
                        playerState = playerState,
                        currentTimestamp = currentPosition,
                    )
                }
        }

        eventSubject
    }

    private fun onPlayerStateChange(playerState: JasperPlayerState, currentTimestamp: Duration) {
        when (playerState) {
            JasperPlayerState.ENDED, JasperPlayerState.SWITCHING_CONTENT -> {
                completeCurrentSegment(playheadPosition = currentTimestamp)
            }

            else -> {
                // no op
            }
        }
    }

    private fun onPlayheadUpdate(
        duration: JasperOptional<Duration>,
        adSegments: List<JasperAdSegment>,
        currentTimestamp: Duration,
        playerState: JasperPlayerState,
    ) {
        // SWITCHING_CONTENT only clears the completed list here. Closing the open segment is left
        // to onPlayerStateChange.
        if (duration.value == null || playerState == JasperPlayerState.NOT_SET) return

        if (playerState == JasperPlayerState.SWITCHING_CONTENT) {
            completedAdSegmentIndexes = emptyList()
            return
        }

        // A segment with equal start and end, such as a post-roll segment, never matches this
        // half-open range.
        val adSegment = adSegments
            .filter { !completedAdSegmentIndexes.contains(it.index) }
            .firstOrNull { currentTimestamp >= it.startPosition && currentTimestamp < it.endPosition } ?: return

        when {
            // The end check can never pass, because the segment was chosen with currentTimestamp <
            // endPosition.
            adSegmentInProgress.value == null -> {
                if (currentTimestamp >= adSegment.endPosition) {
                    markSegmentCompleted(adSegment, currentTimestamp)
                }

                startSegment(adSegment, currentTimestamp)
            }

            // Moving into another segment only closes the current one. The new segment starts on
            // the next playhead update, when nothing is in progress.
            adSegmentInProgress.value?.adSegment?.index != adSegment.index -> completeCurrentSegment(playheadPosition = currentTimestamp)
            else -> return
        }
    }

    private fun startSegment(adSegment: JasperAdSegment, currentTimestamp: Duration) {
        adSegmentInProgress = JasperOptional(
            AdSegmentProgress(adSegment, inProgress = true)
        )

        emitEvent(
            eventType = JasperAdSegmentTelemetryEventType.AD_SEGMENT_STARTED,
            adSegment = adSegment,
            playheadPosition = currentTimestamp,
        )
    }

    private fun completeCurrentSegment(playheadPosition: Duration) {
        // Only a segment still flagged inProgress emits COMPLETED, so a segment already marked
        // completed is not reported twice. The in-progress slot is cleared in either case.
        adSegmentInProgress.value?.takeIf { it.inProgress }?.let { observedAdSegmentInProgress ->
            emitEvent(
                eventType = JasperAdSegmentTelemetryEventType.AD_SEGMENT_COMPLETED,
                adSegment = observedAdSegmentInProgress.adSegment,
                playheadPosition = playheadPosition,
            )
            completedAdSegmentIndexes = completedAdSegmentIndexes + observedAdSegmentInProgress.adSegment.index
        }
        adSegmentInProgress = JasperOptional()
    }

    /**
     * Clears the inProgress flag on any open segment so that a later completeCurrentSegment emits
     * nothing for it.
     */
    private fun markSegmentCompleted(adSegment: JasperAdSegment, currentTimestamp: Duration) {
        adSegmentInProgress = JasperOptional(
            adSegmentInProgress.value?.copy(inProgress = false)
        )

        emitEvent(
            eventType = JasperAdSegmentTelemetryEventType.AD_SEGMENT_COMPLETED,
            adSegment = adSegment,
            playheadPosition = currentTimestamp,
        )
        completedAdSegmentIndexes = completedAdSegmentIndexes + adSegment.index
    }

    private fun emitEvent(
        eventType: JasperAdSegmentTelemetryEventType,
        adSegment: JasperAdSegment,
        playheadPosition: Duration,
    ) {
        // Events go through a behavior subject, so a new subscriber receives the latest event at
        // once.
        eventSubject.value = JasperAdSegmentTelemetryEvent(
            type = eventType,
            properties = JasperAdSegmentTelemetryEventProperties(
                debugMessage = "${adSegment.title} dispatched with type ${eventType.name}",
                adSegment = adSegment,
                playheadPosition = playheadPosition,
            ),
        )
    }
}
