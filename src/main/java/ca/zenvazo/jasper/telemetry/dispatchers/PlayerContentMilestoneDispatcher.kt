package ca.zenvazo.jasper.telemetry.dispatchers

import ca.zenvazo.jasper.player.JasperPlayerState
import ca.zenvazo.jasper.player.models.JasperContentMetadata
import ca.zenvazo.jasper.telemetry.models.JasperMilestoneTelemetryEvent
import ca.zenvazo.jasper.telemetry.models.JasperMilestoneTelemetryEventProperties
import ca.zenvazo.jasper.telemetry.models.JasperMilestoneTelemetryEventType
import ca.zenvazo.jasper.utils.JasperOptional

import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.filter
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.subscribe
import com.dralanor.trikot.streams.reactive.switchMap
import com.dralanor.trikot.streams.reactive.withPreviousValue
import com.dralanor.trikot.streams.reactive.processors.safeCombine

import kotlin.time.Duration

import org.reactivestreams.Publisher

/**
 * Emits MILESTONE_REACHED for each 5% step of video-on-demand playback. Live content is skipped.
 */
internal class PlayerContentMilestoneDispatcher(
    val isLive: Publisher<Boolean>,
) {
    private val milestones: List<JasperMilestone> = listOf(
        JasperMilestone(JasperMilestoneThreshold.FIVE_PERCENT),
        JasperMilestone(JasperMilestoneThreshold.TEN_PERCENT),
        JasperMilestone(JasperMilestoneThreshold.FIFTEEN_PERCENT),
        JasperMilestone(JasperMilestoneThreshold.TWENTY_PERCENT),
        JasperMilestone(JasperMilestoneThreshold.TWENTY_FIVE_PERCENT),
        JasperMilestone(JasperMilestoneThreshold.THIRTY_PERCENT),
        JasperMilestone(JasperMilestoneThreshold.THIRTY_FIVE_PERCENT),
        JasperMilestone(JasperMilestoneThreshold.FOURTY_PERCENT),
        JasperMilestone(JasperMilestoneThreshold.FOURTY_FIVE_PERCENT),
        JasperMilestone(JasperMilestoneThreshold.FIFTY_PERCENT),
        JasperMilestone(JasperMilestoneThreshold.FIFTY_FIVE_PERCENT),
        JasperMilestone(JasperMilestoneThreshold.SIXTY_PERCENT),
        JasperMilestone(JasperMilestoneThreshold.SIXTY_FIVE_PERCENT),
        JasperMilestone(JasperMilestoneThreshold.SEVENTY_PERCENT),
        JasperMilestone(JasperMilestoneThreshold.SEVENTY_FIVE_PERCENT),
        JasperMilestone(JasperMilestoneThreshold.EIGHTY_PERCENT),
        JasperMilestone(JasperMilestoneThreshold.EIGHTY_FIVE_PERCENT),
        JasperMilestone(JasperMilestoneThreshold.NINETY_PERCENT),
        JasperMilestone(JasperMilestoneThreshold.NINETY_FIVE_PERCENT),
    )

    /**
     * Holds the milestones not yet reported. Each milestone is removed once it is reached, so it
     * fires only once until the list is reset.
     */
    private val pendingMilestones = Publishers.behaviorSubject(milestones)
    private val milestoneEventSubject = Publishers.behaviorSubject<JasperMilestoneTelemetryEvent>()

    fun milestoneEvents(
        currentTimestamp: Publisher<Duration>,
        duration: Publisher<JasperOptional<Duration>>,
        contentMetadata: Publisher<JasperContentMetadata>,
        playerStartedPlayingContent: Publisher<Boolean>,
        playerState: Publisher<JasperPlayerState>,
        cancellableManager: CancellableManager,
    ): Publisher<JasperMilestoneTelemetryEvent> {
        // Nothing is tracked until playback has started. switchMap restarts the inner stream
        // whenever the content metadata changes.
        contentMetadata.safeCombine(
            playerStartedPlayingContent,
        )
            .filter { (_, hasStarted) -> hasStarted }
            .switchMap { (contentMetadata, _) ->
                isLive.safeCombine(
                    currentTimestamp
                        .withPreviousValue()
                        .filter { (previous, current) -> previous == null || previous.inWholeSeconds != current.inWholeSeconds }
                        .map { (_, current) -> current },
                    duration,
                    contentMetadata.just(),
                    playerState,
                )
            }
            .subscribe(cancellableManager) { (isLive, currentTimestamp, duration, contentMetadata, playerState) ->
                // A content switch restores the full milestone list so that the next content
                // starts from zero, whatever the duration or live flag at that moment.
                if (playerState == JasperPlayerState.SWITCHING_CONTENT) {
                    pendingMilestones.value = milestones
                    return@subscribe
                }

                if (isLive || duration.value == null || duration.value!!.inWholeSeconds < 1) return@subscribe

                // The Duration division gives a ratio. For example, 90 s of a 600 s duration gives
                // 15.0%.
                val percentage = (currentTimestamp / duration.value!!) * 100.0
                // All thresholds already passed are reported together in one event. A seek from 0%
                // to 52% reports 5% through 50% at once.
                val (reachedMilestones, remainingMilestones) = pendingMilestones.value!!.partition { milestone ->
                    percentage >= milestone.threshold.percentageValue
                }

                if (reachedMilestones.isNotEmpty()) {
                    milestoneEventSubject.value = JasperMilestoneTelemetryEvent(
                        type = JasperMilestoneTelemetryEventType.MILESTONE_REACHED,
                        properties = JasperMilestoneTelemetryEventProperties(
                            debugMessage = "Milestones reached",
                            contentMetadata = contentMetadata,
                            milestones = reachedMilestones,
                        )
                    )
                    pendingMilestones.value = remainingMilestones
                }
            }

        return milestoneEventSubject
    }

    companion object
}
