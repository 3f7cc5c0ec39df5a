package ca.zenvazo.jasper.advertising.impl

import ca.zenvazo.jasper.advertising.AdsVolumeUseCase
import ca.zenvazo.jasper.player.JasperPlayerState
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.subscribe
import com.dralanor.trikot.streams.reactive.withPreviousValue
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import org.reactivestreams.Publisher

class AdsVolumeUseCaseImpl : AdsVolumeUseCase {

    override fun handleAdsVolume(
        adsVolumePercentage: Int?,
        playerState: Publisher<JasperPlayerState>,
        isMuted: Publisher<Boolean>,
        cancellableManager: CancellableManager,
        setPlatformPlayerAdsVolume: (volume: Double) -> Unit
    ) {
        // A null or 100 percentage means ads play at the player's own volume, so nothing is
        // subscribed and the setter is never called.
        adsVolumePercentage?.takeIf { it != 100 }?.let { percentage ->
            playerState.withPreviousValue()
                .safeCombine(
                    isMuted.distinctUntilChanged()
                )
                .subscribe(cancellableManager) { (playerStateWithPreviousState, isMutedState) ->
                    val (previousState, currentState) = playerStateWithPreviousState
                    // Fires only on entry into an ad state, so a later mute toggle or a resume
                    // from PAUSED_AD or BUFFERING_AD does not reapply the volume mid-ad.
                    if (!previousState.isAdState() && currentState.isPlayingAd) {
                        // Percentage maps to a 0.0–1.0 fraction, e.g. 40 gives 0.4; muted forces
                        // 0.0.
                        setPlatformPlayerAdsVolume(if (isMutedState) 0.0 else percentage / 100.0)
                    }
                }
        }
    }

    /**
     * Any of these three counts as already inside an ad, which is what makes the check above
     * edge-triggered.
     */
    private fun JasperPlayerState?.isAdState() = listOf(
        JasperPlayerState.PLAYING_AD,
        JasperPlayerState.PAUSED_AD,
        JasperPlayerState.BUFFERING_AD
    ).contains(this)
}
