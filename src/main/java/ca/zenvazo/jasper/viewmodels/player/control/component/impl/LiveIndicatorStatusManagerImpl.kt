package ca.zenvazo.jasper.viewmodels.player.control.component.impl

import ca.zenvazo.jasper.api.config.models.getLiveEdgeThresholdInMillisecondsOrDefault
import ca.zenvazo.jasper.player.JasperKorePlayerProperties
import ca.zenvazo.jasper.player.JasperPlayerState
import ca.zenvazo.jasper.viewmodels.player.control.component.LiveIndicatorStatusManager

import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.filterNotNull
import com.dralanor.trikot.streams.reactive.first
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.shared
import com.dralanor.trikot.streams.reactive.switchMap
import com.dralanor.trikot.streams.reactive.processors.safeCombine

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

import org.reactivestreams.Publisher

class LiveIndicatorStatusManagerImpl(
    korePlayerProperties: JasperKorePlayerProperties
) : LiveIndicatorStatusManager {

    /**
     * Threshold comes from the brand's liveBuffer, falling back to the helper's default when
     * absent.
     */
    private val liveEdgeThreshold: Duration =
        korePlayerProperties.brandConfiguration.playerConfiguration?.liveBuffer.getLiveEdgeThresholdInMillisecondsOrDefault()
            .toDuration(DurationUnit.MILLISECONDS)

    // True when the current position is within the live edge threshold of the media end
    private val withinLiveEdge =
        korePlayerProperties.currentTimestamp.safeCombine(korePlayerProperties.mediaDuration.filterNotNull { it.value })
            .map { (currentTimestamp, mediaDuration) ->
                (mediaDuration - currentTimestamp).absoluteValue < liveEdgeThreshold
            }
            .distinctUntilChanged()

    /**
     * Non-live content is never on the live edge; live content that must play linearly is always
     * on it, since the viewer cannot leave the edge.
     */
    private val onLiveEdge =
        korePlayerProperties.isLive.safeCombine(korePlayerProperties.requiresLinearPlayback)
            .distinctUntilChanged()
            .switchMap { (isLive, isImposedLinear) ->
                if (isLive) {
                    if (isImposedLinear) {
                        just(true)
                    } else {
                        withinLiveEdge
                    }
                } else {
                    just(false)
                }
            }
            .distinctUntilChanged()
            .shared()

    /**
     * Unlike onLiveEdge, ignores requiresLinearPlayback and depends on player state.
     */
    private val tvOnLiveEdge =
        korePlayerProperties.isLive
            .switchMap { isLive ->
                if (isLive) {
                    // While playing, only the first live-edge value is taken, freezing the
                    // indicator until the state changes; in other states it tracks the position
                    // continuously.
                    korePlayerProperties.playerState.switchMap { playerState ->
                        if (playerState == JasperPlayerState.PLAYING) {
                            withinLiveEdge.first()
                        } else {
                            withinLiveEdge
                        }
                    }
                } else {
                    just(false)
                }
            }
            .distinctUntilChanged()
            .shared()

    override val tvIsOnLiveEdge: Publisher<Boolean> = tvOnLiveEdge
    override val isOnLiveEdge: Publisher<Boolean> = onLiveEdge
}
