package ca.zenvazo.jasper.advertising

import ca.zenvazo.jasper.player.JasperPlayerState
import com.dralanor.trikot.streams.cancellable.CancellableManager
import org.reactivestreams.Publisher

interface AdsVolumeUseCase {
    /**
     * adsVolumePercentage may be null; the callback receives the volume to apply to the platform
     * player as a Double.
     */
    fun handleAdsVolume(
        adsVolumePercentage: Int?,
        playerState: Publisher<JasperPlayerState>,
        isMuted: Publisher<Boolean>,
        cancellableManager: CancellableManager,
        setPlatformPlayerAdsVolume: (Double) -> Unit
    )
}
