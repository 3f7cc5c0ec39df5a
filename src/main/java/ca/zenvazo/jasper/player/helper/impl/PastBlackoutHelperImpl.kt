package ca.zenvazo.jasper.player.helper.impl

import ca.zenvazo.jasper.player.JasperPlaybackSessionInfo
import ca.zenvazo.jasper.player.helper.PastBlackoutHelper
import ca.zenvazo.jasper.player.models.JasperBlackoutTimeRange
import ca.zenvazo.jasper.usecase.BlackoutUseCase
import ca.zenvazo.jasper.usecase.request.BlackoutRequest
import ca.zenvazo.jasper.utils.DataStateUtils
import ca.zenvazo.jasper.utils.JasperOptional

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.filterNotNull
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.dralanor.trikot.streams.reactive.shared

import kotlin.time.Duration

import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

import org.reactivestreams.Publisher

/**
 * Reports whether a past blackout overlaps the live buffer, recomputed when the session info or
 * the media duration changes.
 */
internal class PastBlackoutHelperImpl(
    private val sessionInfo: Publisher<DataState<JasperPlaybackSessionInfo, Throwable>>,
    mediaDuration: Publisher<JasperOptional<Duration>>,
    private val blackoutUseCase: BlackoutUseCase,
    private val destinationCode: String,
) : PastBlackoutHelper {

    /**
     * Both outcomes resolve the promise, so errors reach subscribers as DataState.error values.
     */
    private fun fetchPastBlackouts(playbackSessionInfo: JasperPlaybackSessionInfo) =
        blackoutUseCase.pastBlackout(BlackoutRequest.from(playbackSessionInfo.manifestMetadata, destinationCode))
            .onSuccessReturn { pastBlackouts ->
                Promise.resolve(DataStateUtils.data(pastBlackouts))
            }
            .onErrorReturn { error ->
                Promise.resolve(DataState.error(error))
            }

    /**
     * Stays pending until both a blackout result and a non-empty duration have been emitted;
     * shared so that subscribers reuse one fetch.
     */
    private val hasPastBlackoutStream =
        observePastBlackouts()
            .safeCombine(durationStream(mediaDuration))
            .map { (blackoutState, maxDuration) ->
                DataStateUtils.handleDataState(
                    blackoutState,
                    { DataStateUtils.pending() },
                    { pastBlackouts -> hasBlackoutWithinBuffer(maxDuration, pastBlackouts) },
                    { _, error -> DataState.error(error) },
                )
            }
            .shared()

    /** Unwraps the optional media duration, skipping empty values. */
    private fun durationStream(mediaDuration: Publisher<JasperOptional<Duration>>): Publisher<Duration> =
        mediaDuration
            .filterNotNull { it.value }

    /** A blackout without an end time, or ending inside the live buffer, counts as within the buffer. */
    private fun hasBlackoutWithinBuffer(maxDuration: Duration, pastBlackouts: List<JasperBlackoutTimeRange>): DataState<Boolean, Throwable> =
        if (pastBlackouts.isEmpty()) {
            // An empty list short-circuits to false without reading the clock.
            DataStateUtils.data(false)
        } else {
            // The cutoff is now minus the buffer length: with a 2 hour buffer at 12:00, blackouts
            // ending at or after 10:00 count.
            val cutoffEpochMillis = Clock.System.now().toEpochMilliseconds() - maxDuration.inWholeMilliseconds
            val horizon = Instant.fromEpochMilliseconds(cutoffEpochMillis)
            // A blackout with no end time is treated as still running, so it always counts as
            // within the buffer.
            DataStateUtils.data(pastBlackouts.any { blackout -> blackout.endTime == null || blackout.endTime!! >= horizon })
        }

    private fun observePastBlackouts(): Publisher<DataState<List<JasperBlackoutTimeRange>, Throwable>> =
        DataStateUtils.switchMapDataState(
            sessionInfo.distinctUntilChanged(),
            {
                // While session info is pending, this emits a pending state with an empty list
                // instead of fetching.
                DataStateUtils.pending(emptyList<JasperBlackoutTimeRange>()).just()
            },
            {
                // Each new distinct session info starts a new fetch; a failed fetch becomes an
                // error state rather than failing the stream.
                fetchPastBlackouts(it)
            },
            { _, error ->
                DataStateUtils.error<List<JasperBlackoutTimeRange>>(error).just()
            },
        )
            .distinctUntilChanged()

    override val hasPastBlackoutWithinLiveBuffer = hasPastBlackoutStream
}
