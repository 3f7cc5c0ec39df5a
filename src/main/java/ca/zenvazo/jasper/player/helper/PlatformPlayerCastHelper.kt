package ca.zenvazo.jasper.player.helper

import ca.zenvazo.jasper.player.JasperPlaybackSession
import ca.zenvazo.jasper.player.JasperPlaybackSessionInfo
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.streams.reactive.BehaviorSubject
import com.dralanor.trikot.streams.reactive.promise.Promise
import kotlin.time.Duration

/**
 * Platform hook for sending the current session to a cast device. A null start position leaves the
 * choice of start point to the implementation.
 */
interface PlatformPlayerCastHelper {
    /**
     * Attempts to cast the current playback session.
     * @param currentPlaybackSession The current playback session that must be casted.
     * @return Returns a Promise of a Pair holding the playback session info and the start position of the
     * playback session.
     */
    fun castContent(currentPlaybackSession: BehaviorSubject<JasperPlaybackSession>, startPosition: Duration? = null): Promise<Pair<DataState.Data<JasperPlaybackSessionInfo, Throwable>, Duration>>
}
