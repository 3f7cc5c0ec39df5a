package ca.zenvazo.jasper.analytics

import ca.zenvazo.jasper.utils.floor

import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.first
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.shared
import com.dralanor.trikot.streams.reactive.switchMap
import com.dralanor.trikot.streams.reactive.processors.safeCombine

import kotlin.Pair
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

import kotlinx.datetime.Instant

import org.reactivestreams.Publisher
import org.reactivestreams.Subscriber

/**
 * For live content it emits the whole seconds elapsed since the first live date seen, and
 * otherwise the current timestamp as given.
 */
internal class AnalyticsProgressiveTimestamp(
    currentTimestamp: Publisher<Duration>,
    isLive: Publisher<Boolean>,
    liveDate: Publisher<Instant>
) : Publisher<Duration> {
    /**
     * switchMap drops the previous source whenever isLive changes, and shared lets all subscribers
     * use one upstream.
     */
    private val timestamps = isLive
        .switchMap { live -> selectTimestamp(liveDate, currentTimestamp, live) }
        .shared()

    private fun selectTimestamp(
        liveDate: Publisher<Instant>,
        currentTimestamp: Publisher<Duration>,
        live: Boolean
    ): Publisher<Duration> {
        return when {
            // The first live date is paired with each later one, so 10:00:00 then 10:00:02.7 gives
            // 2 seconds, and repeated seconds are not emitted again.
            live -> liveDate.first().safeCombine(liveDate).map { it.toElapsedDuration() }.distinctUntilChanged()
            else -> currentTimestamp
        }
    }

    private fun Pair<Instant, Instant>.toElapsedDuration(): Duration {
        return (second.toEpochMilliseconds() - first.toEpochMilliseconds())
            .toDuration(DurationUnit.MILLISECONDS)
            .floor(DurationUnit.SECONDS)
    }

    override fun subscribe(s: Subscriber<in Duration>) = timestamps.subscribe(s)
}
