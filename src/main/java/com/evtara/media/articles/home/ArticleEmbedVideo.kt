package com.evtara.media.articles.home

import android.location.Location
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.unit.dp
import ca.zenvazo.jasper.analytics.JasperHostApplicationAnalyticsInformation
import ca.zenvazo.jasper.analytics.JasperShelfTrackData
import ca.zenvazo.jasper.api.config.models.JasperBrandConfiguration
import ca.zenvazo.jasper.api.config.models.JasperBrandPlayerConfiguration
import ca.zenvazo.jasper.player.JasperPlayerConfiguration
import ca.zenvazo.jasper.player.models.JasperAutoPlayStrategy
import ca.zenvazo.jasper.player.models.JasperPlaybackRequest
import com.evtara.media.articles.extensions.clearAndSetAccessibility
import com.evtara.media.articles.extensions.toJasperLocation
import com.evtara.media.articles.ui.components.JasperPauseHandler
import com.evtara.media.articles.ui.components.localPauseableScope
import com.evtara.media.articles.ui.theme.ArticleTheme
import com.evtara.media.articles.ui.vmd.HiddenAsGone
import com.evtara.media.articles.viewmodel.content.AcBodyContentViewModel
import com.evtara.media.player.android.JasperComposeView
import com.evtara.media.player.android.rememberJasperPlayerState
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDButton
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDImage
import org.koin.compose.koinInject

@Composable
fun ArticleEmbedVideo(
    body: AcBodyContentViewModel.VideoEmbed,
    isCasting: Boolean,
    playingClipId: String?,
    location: Location?,
    shelfTitle: String?,
    onPlayerAction: () -> Unit = {},
    modifier: Modifier = Modifier,
) {
    val embed = body.observeAsState()

    // Player state is remembered across recompositions and shared by the pause handler, the
    // visibility check and the player view, so all three act on one player.
    val jasperPlayerState = rememberJasperPlayerState()
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        // Play Button and Video Poster Image
        Box(
            modifier = Modifier
                .widthIn(max = embed.value.maxWidth.dp).fillMaxWidth()
                .aspectRatio(ArticleTheme.dimensions.carouselAspectRatio)
                .clearAndSetAccessibility(embed.value.videoPlayerAccessibilityText) {
                    // Accessibility click runs the poster's own action and reports the event as
                    // handled, so screen-reader users get the same result as a tap on the poster.
                    onClick {
                        embed.value.thumbnailImage.actionBlock.invoke()
                        true
                    }
                },
            contentAlignment = Alignment.TopStart
        ) {
            // The poster is drawn first so the play icon, and then the player, are stacked above
            // it in the box.
            HiddenAsGone(viewModel = embed.value.thumbnailImage) {
                VMDButton(
                    modifier = Modifier.fillMaxSize(),
                    viewModel = embed.value.thumbnailImage
                ) { content ->
                    VMDImage(
                        modifier = Modifier.fillMaxSize(),
                        viewModel = content
                    )
                }
            }
            HiddenAsGone(viewModel = embed.value.playIcon) {
                VMDImage(
                    modifier = Modifier
                        .size(56.dp)
                        .align(Alignment.Center),
                    viewModel = embed.value.playIcon
                )
            }
            // Without a clip id only the poster and play icon are shown and no player is created.
            embed.value.clipId?.let { clipId ->
                if (isCasting && playingClipId == clipId) {
                    // When this clip is the one being cast, the overlay takes the place of the
                    // local player, so the same stream never plays on both devices.
                    ArticleVideoChromecastOverlay(
                        embed.value.chromecastOverlay.chromecastVideoThumbnailImage,
                        embed.value.chromecastOverlay.chromecastIcon,
                        embed.value.chromecastOverlay.chromecastLabel
                    )
                } else {
                    // Player will render on top of video poster image
                    JasperPauseHandler(jasperPlayerState)
                    // Read here, in composition, because the callbacks below run outside
                    // composition and cannot read composition locals themselves.
                    val pauseableScope = localPauseableScope.current
                    // Converted to pixels so it can be compared directly with window coordinates;
                    // for example 800 dp at density 2.75 gives 2200 px.
                    val screenHeightPx =
                        with(LocalDensity.current) { LocalConfiguration.current.screenHeightDp.dp.toPx() }

                    JasperComposeView(
                        request = JasperPlaybackRequest.Streaming(
                            contentId = clipId,
                            location = location?.toJasperLocation()
                        ),
                        composePlayerState = jasperPlayerState,
                        playerConfiguration = koinInject<JasperPlayerConfiguration>(),
                        shouldSetupOnShown = false,
                        analyticsInformation = JasperHostApplicationAnalyticsInformation(
                            shelfTrackData = JasperShelfTrackData(shelfPAPIId = shelfTitle)
                        ),
                        onNavigateToSignIn = embed.value.navigateToSignIn,
                        onNavigateToSignInForUpNext = { _ ->
                            embed.value.navigateToSignIn.invoke()
                        },
                        onNavigateToWifiOnlySetting = embed.value.navigateToWifiOnlySetting,
                        onNavigateToSubscription = embed.value.navigateToSubscription,
                        onViewCreated = { playerView ->
                            pauseableScope.add(playerView) {
                                // Registering with the pauseable scope lets the enclosing screen
                                // pause every embedded player at once; the matching remove on
                                // destroy keeps the scope from holding a released view.
                                playerView.pause()
                            }
                        },
                        onViewUpdated = { playerView ->
                            pauseableScope.remove(playerView)
                        },
                        modifier = Modifier
                            .fillMaxSize()
                            .background(Color.Black)
                            .onGloballyPositioned { coordinates ->
                                // Pause the video when it is no longer visible on screen
                                val top = coordinates.positionInWindow().y

                                // Only the player's top edge is tested: a player whose top is
                                // above the window (top < 0) counts as off screen and is paused
                                // even if its lower part is still visible, while one whose top
                                // lies between 0 and the screen height is left alone.
                                if (top in 0f..screenHeightPx) {
                                    // Leave video paused / playing
                                } else if (jasperPlayerState.playerState.isPlaying) {
                                    // Pausing only when the state reports playing avoids a pause
                                    // call on every layout pass while the player sits off screen;
                                    // a null player view means no player was created yet, so
                                    // nothing is paused.
                                    jasperPlayerState.jasperMobilePlayerView?.pause()
                                }
                            },
                        brandConfiguration = JasperBrandConfiguration(
                            playerConfiguration = JasperBrandPlayerConfiguration(
                                null,
                                null,
                                autoPlayStrategy = if (embed.value.thumbnailImage.isHidden.not() || isCasting) {
                                    // While the poster is visible, or while casting, autoplay is
                                    // turned off so the stream starts only through the poster's
                                    // click action rather than on its own.
                                    JasperAutoPlayStrategy.NEVER.autoPlayStrategy
                                } else {
                                    // Poster hidden and not casting: the player starts playing as
                                    // soon as it is ready.
                                    JasperAutoPlayStrategy.ALWAYS.autoPlayStrategy
                                },
                                null,
                                false,
                                null,
                                null,
                                false,
                                null,
                                null,
                                null,
                                null,
                                false
                            )
                        ),
                        onBlackout = onPlayerAction,
                    )
                }
            }
        }
    }
}
