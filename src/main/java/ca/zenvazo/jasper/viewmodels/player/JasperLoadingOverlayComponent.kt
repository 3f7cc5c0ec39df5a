package ca.zenvazo.jasper.viewmodels.player

import ca.zenvazo.jasper.api.config.models.isBackArrowEnabled
import ca.zenvazo.jasper.player.JasperKorePlayer
import ca.zenvazo.jasper.player.JasperPlaybackSessionContext
import ca.zenvazo.jasper.player.JasperPlaybackSessionContextComingFrom
import ca.zenvazo.jasper.player.JasperPlayerViewDisplaySize
import ca.zenvazo.jasper.viewmodels.player.impl.LoadingOverlayViewModelImpl

import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.map

import org.reactivestreams.Publisher

/**
 * Builds the loading overlay view model and supplies reload and back actions.
 */
class JasperLoadingOverlayComponent(
    i18n: I18N,
    private val player: JasperKorePlayer,
    playerStartedPlayingContent: Publisher<Boolean>,
    loadingTimeoutReached: Publisher<Boolean>,
    isPictureInPictureActive: Publisher<Boolean>,
    navigateBack: () -> Unit
) {

    val viewModel: JasperLoadingOverlayViewModel =
        LoadingOverlayViewModelImpl(
            i18n,
            playerState = player.playerState,
            platform = player.platformInformation.platform,
            isSmallPlayerDisplayMode = player.playerViewDisplaySize.map { displaySize ->
                if (player.platformInformation.platform.isWeb(false)) {
                    // On web, both SMALL and MINI sizes show the overlay.
                    if (displaySize in listOf(JasperPlayerViewDisplaySize.SMALL, JasperPlayerViewDisplaySize.MINI)) {
                        return@map true
                    }

                    return@map false
                }
                // Off web, only MINI shows the overlay.
                if (displaySize == JasperPlayerViewDisplaySize.MINI) {
                    return@map true
                }

                return@map false
            },
            backArrowEnabled = player.brandConfiguration.playerConfiguration.isBackArrowEnabled(),
            reloadPlayer = ::reloadPlayer,
            playerStartedPlayingContent = playerStartedPlayingContent,
            loadingTimeoutReached = loadingTimeoutReached,
            isPictureInPictureActive = isPictureInPictureActive,
            onUserInteraction = { userInteraction ->
                player.onUserInteraction(userInteraction)
            },
            navigateBack = navigateBack
        )

    /**
     * Retries by replaying the last content id, tagged as a player reload so it can be told apart
     * from watch-again.
     */
    internal fun reloadPlayer() {
        player.updateCurrentPlaybackRequestWithLastContentId(
            JasperPlaybackSessionContext(
                JasperPlaybackSessionContextComingFrom.RELOAD_PLAYER
            )
        )
    }
}
