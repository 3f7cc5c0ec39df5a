package ca.zenvazo.jasper.player.impl

import ca.zenvazo.jasper.player.FullScreenUseCase
import ca.zenvazo.jasper.player.JasperPlatformInformation
import ca.zenvazo.jasper.player.JasperPlatformWebMobileOS
import ca.zenvazo.jasper.player.JasperPlayerState
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.filter
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.streams.reactive.subscribe
import org.reactivestreams.Publisher

/**
 * Exits fullscreen on iOS mobile web while up-next is shown or an ad plays; on other platforms
 * nothing is watched.
 */
class FullScreenUseCaseImpl : FullScreenUseCase {
    override fun monitorWebMobileIOSToExitFullScreen(
        playerState: Publisher<JasperPlayerState>,
        isUpNextVisible: Publisher<Boolean>,
        isPlayerFullScreen: Publisher<Boolean>,
        platformInformation: JasperPlatformInformation,
        cancellableManager: CancellableManager,
        exitFullscreenAction: () -> Unit,
    ) {
        if (platformInformation.isWebOnMobile && platformInformation.webMobileOS == JasperPlatformWebMobileOS.IOS) {
            // safeCombine emits only after all three inputs have emitted, so the check never runs
            // on a partial state.
            safeCombine(
                isUpNextVisible,
                isPlayerFullScreen,
                playerState,
            ).filter(::shouldExitFullScreen).subscribe(cancellableManager) {
                // Runs on every combined emission that passes the filter, so it can fire more than
                // once while the condition holds.
                exitFullscreenAction()
            }
        }
    }

    private fun shouldExitFullScreen(triple: Triple<Boolean, Boolean, JasperPlayerState>): Boolean {
        val isUpNextVisible = triple.first
        val isPlayerFullScreen = triple.second
        val playerState = triple.third
        // Both cases require fullscreen; an ad or visible up-next outside fullscreen triggers
        // nothing.
        return (isUpNextVisible && isPlayerFullScreen) || (playerState == JasperPlayerState.PLAYING_AD && isPlayerFullScreen)
    }
}
