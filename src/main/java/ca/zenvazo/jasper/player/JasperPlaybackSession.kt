package ca.zenvazo.jasper.player

import com.dralanor.trikot.datasources.DataState

import org.reactivestreams.Publisher

/**
 * One playback attempt. sessionInfo carries loading, data or error for it.
 */
interface JasperPlaybackSession {
    val playbackSessionContext: JasperPlaybackSessionContext
    val sessionInfo: Publisher<DataState<JasperPlaybackSessionInfo, Throwable>>

    /**
     * The player state may be adjusted while switching requests or while a blackout is active.
     */
    fun effectivePlayerState(
        isSwitchingPlaybackRequest: Boolean,
        isBlackoutActive: Boolean,
    ): Publisher<JasperPlayerState>
}
