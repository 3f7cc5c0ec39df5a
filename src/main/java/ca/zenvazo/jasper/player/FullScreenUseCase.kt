package ca.zenvazo.jasper.player

import com.dralanor.trikot.streams.cancellable.CancellableManager

import org.reactivestreams.Publisher

/**
 * Runs exitFullscreenAction from the player state, up-next visibility and full-screen flags, until
 * cancellableManager is cancelled.
 */
interface FullScreenUseCase {
    fun monitorWebMobileIOSToExitFullScreen(
        playerState: Publisher<JasperPlayerState>,
        isUpNextVisible: Publisher<Boolean>,
        isPlayerFullScreen: Publisher<Boolean>,
        platformInformation: JasperPlatformInformation,
        cancellableManager: CancellableManager,
        exitFullscreenAction: () -> Unit
    )
}
