package ca.zenvazo.jasper.player

import ca.zenvazo.jasper.player.models.JasperPlaybackRequest

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.filterIsData
import com.dralanor.trikot.datasources.extensions.mapData
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.switchMap

import org.reactivestreams.Publisher

private fun DataState.Data<JasperPlaybackSessionInfo, Throwable>.isOffline() = value.playbackRequest.isOffline

/**
 * switchMap drops the previous session's info once a new session is emitted, so stale sessions
 * never leak through.
 */
fun Publisher<JasperPlaybackSession>.sessionInfo(): Publisher<DataState<JasperPlaybackSessionInfo, Throwable>> =
    switchMap {
        it.sessionInfo
    }

/**
 * Emits only for loaded data, so nothing is emitted while loading or on error.
 */
fun Publisher<JasperPlaybackSession>.isOffline(): Publisher<Boolean> =
    sessionInfo()
        .filterIsData()
        .map { it.isOffline() }

/**
 * Keeps loading and error states and maps only the data value to its request.
 */
fun Publisher<JasperPlaybackSession>.playbackRequest(): Publisher<DataState<JasperPlaybackRequest, Throwable>> =
    sessionInfo()
        .mapData {
            it.playbackRequest
        }
