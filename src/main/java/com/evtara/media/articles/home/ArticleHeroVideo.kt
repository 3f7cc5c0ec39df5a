package com.evtara.media.articles.home

import android.annotation.SuppressLint
import android.app.Activity
import android.location.Location
import android.view.SurfaceView
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.util.lerp
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import ca.zenvazo.jasper.analytics.JasperHostApplicationAnalyticsInformation
import ca.zenvazo.jasper.analytics.JasperShelfTrackData
import ca.zenvazo.jasper.api.config.models.JasperBrandConfiguration
import ca.zenvazo.jasper.api.config.models.JasperBrandPlayerConfiguration
import ca.zenvazo.jasper.common.ui.JasperMobilePlayerView
import ca.zenvazo.jasper.player.JasperPlayerConfiguration
import ca.zenvazo.jasper.player.JasperPlayerState
import ca.zenvazo.jasper.player.models.JasperAutoPlayStrategy
import ca.zenvazo.jasper.player.models.JasperPlaybackRequest
import com.evtara.media.articles.extensions.clearAndSetAccessibility
import com.evtara.media.articles.extensions.activity
import com.evtara.media.articles.extensions.progress
import com.evtara.media.articles.extensions.toJasperLocation
import com.evtara.media.articles.resource.AcImageResource
import com.evtara.media.articles.ui.components.localPauseableScope
import com.evtara.media.articles.ui.theme.ArticleTheme
import com.evtara.media.articles.ui.vmd.HiddenAsGone
import com.evtara.media.articles.viewmodel.main.AcArticleStateViewModel
import com.evtara.media.articles.viewmodel.video.AcSelectedVideoItemViewModel
import com.evtara.media.player.android.JasperComposePlayerState
import com.evtara.media.player.android.JasperComposeView
import com.evtara.media.player.android.extensions.workaroundForAndroid14ResizeGlitch
import com.evtara.media.player.android.utils.CastHelper
import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.hidden
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.isOverridingAlpha
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.painterResource
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDButton
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDImage
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDText
import com.dralanor.trikot.viewmodels.declarative.content.VMDImageContent
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoin
import org.koin.compose.koinInject

val ARTICLE_VIDEO_COLLAPSED_HEIGHT = 77.dp

@SuppressLint("NotifyDataSetChanged")
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ArticleHeroVideo(
    videoItem: AcSelectedVideoItemViewModel,
    articleViewModel: AcArticleStateViewModel.Data,
    jasperComposePlayerState: JasperComposePlayerState,
    draggableState: AnchoredDraggableState<MiniPlayerState>,
    isPlaying: Boolean,
    location: Location?,
    onMiniPlayerTitleClicked: () -> Unit,
    onMiniPlayerCloseClicked: () -> Unit,
    modifier: Modifier = Modifier,
    autoPlayEnabled: Boolean? = null,
    isChromecastActive: Boolean,
    clipId: String?,
    onPlayerStateChanged: (JasperPlayerState) -> Unit = {},
    onPlayerClosed: () -> Unit = {},
) {
    val currentVideoItem by videoItem.observeAsState()
    val articleData by articleViewModel.observeAsState()
    val activity = LocalContext.current.activity
    val fragmentActivity = activity as? FragmentActivity

    var previousVideoItem by remember { mutableStateOf(currentVideoItem) }
    var playerConfiguration by remember { mutableStateOf(fragmentActivity?.getKoin()?.get<JasperPlayerConfiguration>()) }

    // Keying on draggableState means this collector restarts only when a different state object is
    // passed in, not on every drag.
    LaunchedEffect(draggableState) {
        snapshotFlow { draggableState.currentValue }
            .collect {
                // Overlays and controls stay disabled while the player is collapsed or hidden, so
                // taps reach the mini player overlay instead.
                jasperComposePlayerState.overlaysAndControlsDisabled =
                    it == MiniPlayerState.HIDDEN_OR_COLLAPSED
                val playerView = jasperComposePlayerState.jasperMobilePlayerView
                playerView?.findViewById<RecyclerView>(ca.zenvazo.jasper.R.id.relatedContentList)?.run {
                    // The related content adapter is fully refreshed because its layout depends on
                    // the player size, which changes with the drag state.
                    adapter?.notifyDataSetChanged()
                }
                // Refresh the related content list, then apply the Android 14 resize glitch workaround
                jasperComposePlayerState.workaroundForAndroid14ResizeGlitch()
            }
    }

    LaunchedEffect(currentVideoItem, isChromecastActive) {
        // The cast is only sent when the selected item actually changed. A change in
        // isChromecastActive alone, or the first composition (where previous starts equal to
        // current), never re-casts the same video.
        if (previousVideoItem != currentVideoItem) {
            castCurrentVideo(
                activity = activity,
                jasperPlayerConfiguration = playerConfiguration,
                viewModel = currentVideoItem,
                location = location,
            )
        }

        // This is updated after the comparison, so the next run compares against the item that was
        // just handled.
        previousVideoItem = currentVideoItem
    }

    Box(
        modifier = modifier.clearAndSetAccessibility(currentVideoItem.videoPlayerAccessibilityText),
        contentAlignment = Alignment.TopStart,
    ) {
        if (!jasperComposePlayerState.fullscreen) {
            MinimizedContent(
                model = currentVideoItem,
                onTitleClicked = onMiniPlayerTitleClicked,
                onCloseClicked = onMiniPlayerCloseClicked,
                modifier = Modifier
                    .fillMaxSize()
                    .background(color = ArticleTheme.colors.darkBackground),
            )
        }

        // Width of the player, from the collapsed mini player width up to the full screen width
        val draggableStateProgressWidth = with(LocalDensity.current) {
            // The collapsed width is the min anchor (the collapsed height in px) times the
            // carousel aspect ratio, so the mini player keeps the hero's proportions. A fraction
            // of 1 pins the width to the full screen width. For example, with a min anchor of
            // 200px and a ratio of 1.78, progress 0 gives 356px.
            lerp(
                draggableState.anchors.minPosition() * ArticleTheme.dimensions.carouselAspectRatio,
                LocalConfiguration.current.screenWidthDp.dp.toPx(),
                if (jasperComposePlayerState.playerState.canCollapse(isPlaying)) draggableState.progress() else 1f,
            ).toDp()
        }

        val pauseableScope = localPauseableScope.current

        val heroClipId = currentVideoItem.clipId
        if (heroClipId != null) {
            // When casting is active and the cast device is already playing this hero clip, the
            // local player is replaced by the cast overlay, so the clip is not played in two
            // places.
            if (!isChromecastActive || articleData.playingVideoId != heroClipId) {
                val playbackRequest = JasperPlaybackRequest.Streaming(
                    contentId = heroClipId,
                    location = location?.toJasperLocation(),
                )

                // The related video list: the article's video playlist starting at the hero video,
                // followed by the videos that come before it
                val upNextClipIds = getUpNextClipIds(viewModel = currentVideoItem)
                val upNextPlaybackRequests = upNextClipIds.map { upNextClipId ->
                    JasperPlaybackRequest.Streaming(
                        contentId = upNextClipId,
                        location = location?.toJasperLocation(),
                    )
                }

                // A null autoPlayEnabled counts as enabled. Only an explicit false, or an active
                // cast, turns autoplay off.
                val autoPlayStrategy = if (autoPlayEnabled == false || isChromecastActive) {
                    JasperAutoPlayStrategy.NEVER.autoPlayStrategy
                } else {
                    JasperAutoPlayStrategy.ALWAYS.autoPlayStrategy
                }
                val localeChangesBrandConfig = JasperBrandConfiguration(
                    playerConfiguration = JasperBrandPlayerConfiguration(
                        null,
                        null,
                        autoPlayStrategy,
                        null,
                        false,
                        null,
                        null,
                        false,
                    )
                )
                // The local config is merged onto the video item's brand configuration, overriding
                // the autoplay strategy with the value chosen above.
                val articlesBrandConfiguration = videoItem.brandConfiguration.mergeWith(localeChangesBrandConfig)

                val playerConfig = koinInject<JasperPlayerConfiguration>()

                val hostApplicationAnalyticsInformation = JasperHostApplicationAnalyticsInformation(
                    shelfTrackData = JasperShelfTrackData(
                        shelfPAPIId = clipId
                    )
                )

                val collapsedMiniPlayerModifier = if (jasperComposePlayerState.fullscreen) Modifier.fillMaxSize() else Modifier.width(draggableStateProgressWidth).fillMaxHeight()

                JasperComposeView(
                    request = playbackRequest,
                    composePlayerState = jasperComposePlayerState,
                    playerConfiguration = playerConfig,
                    shouldSetupOnShown = true,
                    modifier = Modifier.then(collapsedMiniPlayerModifier).background(Color.Black),
                    playbackRequests = upNextPlaybackRequests,
                    brandConfiguration = articlesBrandConfiguration,
                    analyticsInformation = hostApplicationAnalyticsInformation,
                    onNavigateBack = { fragmentActivity?.finish() },
                    onNavigateToSignIn = currentVideoItem.navigateToSignIn,
                    onNavigateToSignInForUpNext = { currentVideoItem.navigateToSignIn() },
                    onNavigateToWifiOnlySetting = currentVideoItem.navigateToWifiOnlySetting,
                    onNavigateToSubscription = currentVideoItem.navigateToSubscription,
                    onViewCreated = {
                        pauseableScope.add(it) { it.pause() }
                        setSurfaceOverlayOrder(it)
                    },
                    onViewUpdated = {
                        pauseableScope.remove(it)
                        it.removeErrorListener()
                        it.destroy()
                    },
                    onStateChanged = onPlayerStateChanged,
                    onBlackout = onPlayerClosed,
                )
            } else {
                // Fullscreen is left on entering the cast overlay, because the overlay is laid out
                // in the non-fullscreen box.
                if (jasperComposePlayerState.fullscreen) {
                    jasperComposePlayerState.fullscreen = false
                }
                ArticleVideoChromecastOverlay(
                    currentVideoItem.chromecastOverlay.chromecastVideoThumbnailImage,
                    currentVideoItem.chromecastOverlay.chromecastIcon,
                    currentVideoItem.chromecastOverlay.chromecastLabel,
                )
            }
        }

        if (!jasperComposePlayerState.fullscreen) {
            MinimizedPlayerOverlay(
                state = jasperComposePlayerState,
                draggableState = draggableState,
                modifier = Modifier
                    .width(draggableStateProgressWidth)
                    .fillMaxHeight(),
            )
        }

        HiddenAsGone(viewModel = currentVideoItem.thumbnailImage) {
            VMDButton(
                viewModel = currentVideoItem.thumbnailImage,
                modifier = Modifier
                    .fillMaxSize()
                    .background(color = ArticleTheme.colors.darkBackground)
            ) { thumbnail ->
                VMDImage(
                    viewModel = thumbnail,
                    modifier = Modifier.fillMaxSize(),
                )
            }
        }

        HiddenAsGone(viewModel = currentVideoItem.playIcon) {
            VMDImage(
                viewModel = currentVideoItem.playIcon,
                modifier = Modifier
                    .size(56.dp)
                    .align(alignment = Alignment.Center)
            )
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun MinimizedPlayerOverlay(
    state: JasperComposePlayerState,
    draggableState: AnchoredDraggableState<MiniPlayerState>,
    modifier: Modifier = Modifier,
) {
    val isPlaying = state.playerState == JasperPlayerState.PLAYING || state.playerState == JasperPlayerState.PLAYING_AD
    val isPaused = state.playerState == JasperPlayerState.PAUSED || state.playerState == JasperPlayerState.PAUSED_AD

    // The overlay is only shown in the collapsed state while playback is either playing or paused,
    // ads included.
    if ((isPlaying || isPaused) && draggableState.currentValue == MiniPlayerState.HIDDEN_OR_COLLAPSED) {
        val coroutineScope = rememberCoroutineScope()
        var overlayVisible by remember { mutableStateOf(false) }
        var flashJob by remember { mutableStateOf<Job?>(null) }

        Box(
            modifier = modifier.clickable(role = Role.Button) {
                if (isPlaying) {
                    state.jasperMobilePlayerView?.pause()
                } else {
                    state.jasperMobilePlayerView?.play()
                }

                // Cancel any pending flash before starting a new one
                flashJob?.cancel()
                flashJob = coroutineScope.launch {
                    overlayVisible = true
                    // The icon flashes for one second after each tap.
                    delay(1000L)
                    overlayVisible = false
                    flashJob = null
                }
            },
            contentAlignment = Alignment.TopStart,
        ) {
            AnimatedVisibility(
                visible = overlayVisible,
                modifier = Modifier.fillMaxSize()
            ) {
                Image(
                    painter = painterResource(if (isPlaying) AcImageResource.VIDEO_PLAYER_PLAY_ICON else AcImageResource.VIDEO_PLAYER_PAUSE_ICON),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(20.dp),
                    colorFilter = ColorFilter.tint(Color.White),
                )
            }
        }
    }
}

@Composable
private fun MinimizedContent(
    model: AcSelectedVideoItemViewModel,
    onTitleClicked: () -> Unit,
    onCloseClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        val currentTheme = ArticleTheme

        // This leaves room on the left for the player, which is drawn over this row at the
        // collapsed width.
        Spacer(modifier = Modifier.width(ARTICLE_VIDEO_COLLAPSED_HEIGHT * currentTheme.dimensions.carouselAspectRatio))

        VMDText(
            viewModel = model.title,
            modifier = Modifier
                .weight(1f)
                .padding(start = 12.dp)
                .padding(vertical = 8.dp)
                .clickable(onClick = onTitleClicked),
            color = currentTheme.colors.onDarkBackground,
            fontSize = 16.sp,
            lineHeight = 18.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = currentTheme.typography.alternateBold
        )

        CloseButton(
            onClick = onCloseClicked,
            model = model.closeButton,
            modifier = Modifier
                .padding(12.dp)
                .padding(end = 4.dp),
        )
    }
}

@Composable
private fun CloseButton(
    onClick: () -> Unit,
    model: VMDButtonViewModel<*>,
    modifier: Modifier = Modifier,
) {
    // isHidden is observed only when the modifier overrides alpha. The hidden modifier relies on
    // that value to apply the change.
    val state by model.observeAsState(
        if (modifier.isOverridingAlpha()) listOf(model::isHidden) else emptyList()
    )

    IconButton(
        onClick = onClick,
        modifier = modifier.hidden(state.isHidden),
        enabled = state.isEnabled,
    ) {
        Image(
            painter = painterResource((state.content as VMDImageContent).image),
            contentDescription = (state.content as VMDImageContent).contentDescription,
        )
    }
}

private fun castCurrentVideo(
    activity: Activity?,
    jasperPlayerConfiguration: JasperPlayerConfiguration?,
    viewModel: AcSelectedVideoItemViewModel,
    location: Location?,
) {
    val clipId = viewModel.clipId
    // Casting is skipped silently when there is no activity, no clip id, or no player
    // configuration.
    if (activity != null && clipId != null && jasperPlayerConfiguration != null) {
        CastHelper.castVideo(
            activity = activity,
            configuration = jasperPlayerConfiguration,
            clipId = clipId,
            location = location,
            isLive = viewModel.isLive,
        )
    }
}

/**
 * Returns the 'upnext' clip ids for the hero clip: the clip ids of the
 * article video playlist starting at the hero clip itself, followed by
 * the clip ids that come before the hero clip.
 */
private fun getUpNextClipIds(viewModel: AcSelectedVideoItemViewModel): List<String> {
    val playListClipIds = viewModel.playListClipIds
    val upNextClipIds = mutableListOf<String>()

    var upNext = false
    playListClipIds.forEach { playListClipId ->
        if (upNext) {
            upNextClipIds.add(playListClipId)
        } else if (playListClipId == viewModel.clipId) {
            upNextClipIds.add(playListClipId)
            upNext = true
        }
    }

    val skippedClipIds = mutableListOf<String>()
    // This loop stops at the first hero match, so the ids before it are appended after the tail
    // and no id is counted twice.
    for (playListClipId in playListClipIds) {
        if (playListClipId == viewModel.clipId) {
            break
        }
        skippedClipIds.add(playListClipId)
    }

    return upNextClipIds.plus(skippedClipIds)
}

private fun setSurfaceOverlayOrder(jasperPlayerView: JasperMobilePlayerView) {
    (jasperPlayerView.getPlayerView().videoSurfaceView as? SurfaceView)?.setZOrderMediaOverlay(true)
}
