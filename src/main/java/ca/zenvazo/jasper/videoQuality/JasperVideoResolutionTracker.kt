package ca.zenvazo.jasper.videoQuality

import ca.zenvazo.jasper.player.models.tracks.JasperPlayerTrack

import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.BehaviorSubject
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.subscribe
import com.dralanor.trikot.streams.reactive.withPreviousValue

import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

import org.reactivestreams.Publisher

/**
 * This class will observe [JasperPlayerTrack.Video] changes and will count the
 * number of times a change was observed, and the date of the last video change.
 */
class JasperVideoResolutionTracker {
    /**
     * The number of time the video track has changed size
     */
    val numberOfUpdates = Publishers.behaviorSubject<Int?>(0)

    /**
     * The [Instant] of the last resolution changed
     */
    val lastUpdateTimestamp: BehaviorSubject<Instant> = Publishers.behaviorSubject(Clock.System.now())

    /**
     * Counts the resolution changes of [selectedVideoTrackAnalyticsInformation]
     * for as long as [cancellableManager] is not cancelled.
     */
    fun startMonitoring(selectedVideoTrackAnalyticsInformation: Publisher<JasperPlayerTrack.Video>, cancellableManager: CancellableManager) {
        // Each emission is paired with the one before it, so the first track only seeds the
        // comparison and is never counted as a change.
        selectedVideoTrackAnalyticsInformation.withPreviousValue().subscribe(cancellableManager) { pair ->
            val previous: JasperPlayerTrack.Video = pair.first ?: return@subscribe
            val current: JasperPlayerTrack.Video = pair.second
            // Only a size change counts; a new track with the same width and height leaves both
            // the count and the timestamp untouched.
            if (previous.height != current.height || previous.width != current.width) {
                // If the count has been set to null, it stays null instead of restarting at one.
                this.numberOfUpdates.value = numberOfUpdates.value?.plus(1)
                this.lastUpdateTimestamp.value = Clock.System.now()
            }
        }
    }
}
