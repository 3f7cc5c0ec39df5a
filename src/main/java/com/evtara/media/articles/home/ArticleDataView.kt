package com.evtara.media.articles.home

import android.content.pm.ActivityInfo
import android.location.Location

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.Image
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.anchoredDraggable
import androidx.compose.foundation.gestures.animateTo
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.coerceAtLeast
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ca.zenvazo.jasper.common.cast.JasperCaster
import ca.zenvazo.jasper.player.JasperPlayerState
import ca.zenvazo.jasper.player.models.JasperContentMetadata

import com.evtara.media.ads.BMAdContainer
import com.evtara.media.articles.extensions.clearAndSetAccessibility
import com.evtara.media.articles.extensions.activity
import com.evtara.media.articles.ui.components.AcSizedImage
import com.evtara.media.articles.ui.theme.ArticleTheme
import com.evtara.media.articles.ui.vmd.HiddenAsGone
import com.evtara.media.articles.viewmodel.main.AcArticleStateViewModel
import com.evtara.media.articles.viewmodel.trust.AcTrustFooterViewModel
import com.evtara.media.player.android.JasperComposePlayerState
import com.evtara.media.player.android.extensions.onCastContentIdChanged
import com.dralanor.compose.utils.extensions.clickable
import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.painterResource
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDButton
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDText
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextImagePairContent

import kotlinx.coroutines.launch

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ArticleDataView(
    data: AcArticleStateViewModel.Data,
    jasperComposePlayerState: JasperComposePlayerState,
    location: Location?,
    scrollState: ScrollState = rememberScrollState(),
    paddingValues: PaddingValues = PaddingValues(),
    logoAction: () -> Unit = {},
    modifier: Modifier,
) {
    val dataViewModel by data.observeAsState()
    val density = LocalDensity.current
    val topLevelParams = remember { mutableStateMapOf<String, BMAdContainer>() }
    // True once the content has scrolled at least 30% of its range, or
    // when it cannot scroll at all (maxValue <= 0), so the up-next banner still shows on short
    // articles. Example: maxValue 1000 and value 300 give 30%, which is true.
    val isScrolledFarForUpNext = (scrollState.maxValue > 0 && scrollState.getScrollPercent() >= 30f) || scrollState.maxValue <= 0
    var isVideoExpanded = remember { mutableStateOf(false) }
    var castConnected = remember { mutableStateOf(false) }
    val videoPlayListHeight = ArticleTheme.dimensions.videoPlayListHeight
    val videoPlayListHeightPx = remember(density, videoPlayListHeight) {
        with(density) { videoPlayListHeight.toPx() }
    }
    val coroutineScope = rememberCoroutineScope()

    // derivedStateOf stops recomposition on every scroll pixel; it only changes when the scroll
    // crosses the playlist height.
    val isScrolledAtMostVideoHeight by remember {
        derivedStateOf {
            scrollState.isScrolledAtMost(videoPlayListHeightPx)
        }
    }

    val videoDraggableState =
        rememberVideoDraggableState(
            jasperComposePlayerState,
            stayCollapsed = isVideoExpanded.value,
        )

    // Nested scroll drives the video drawer only while the content sits within the playlist height
    // and the playlist is visible, so deeper scrolling moves the article and not the drawer.
    val nestedScrollConnection =
        rememberVideoNestedScrollConnection(
            videoDraggableState,
            disableNestedScroll = !(isScrolledAtMostVideoHeight && !dataViewModel.videoItems.isHidden),
        )

    var miniPlayerActive = remember { mutableStateOf(false) }

    val activity = LocalContext.current.activity

    // Largest drawer position and current drawer offset, in dp
    val videoMaxHeight = remember(density) {
        // Remembered only on density, so the max anchor is read once per density; if the anchors
        // are still empty at that moment, maxAnchor() can be negative or infinite, which is why it
        // is clamped at 0.dp.
        with(density) { videoDraggableState.anchors.maxPosition().toDp() }.coerceAtLeast(0.dp)
    }
    // Keyed on the drawer offset, so this recomputes on every drag frame; a NaN or negative offset
    // before anchors are set is clamped to 0.dp.
    val videoOffset = remember(density, videoDraggableState.offset) {
        with(density) { videoDraggableState.offset.toDp() }.coerceAtLeast(0.dp)
    }

    // Keyed on Unit, so the cast listener is registered once per composition entry and removed in
    // onDispose; a null activity skips both steps.
    DisposableEffect(Unit) {
        // The collector is empty; collecting keeps the cast flow active for the whole composition,
        // so CastCheck can update miniPlayerActive and castConnected.
        coroutineScope.launch {
            castConnectionCheck(activity, miniPlayerActive, castConnected)
        }
        val castEventListener = CastEventListener(miniPlayerActive)
        activity?.let {
            JasperCaster.getInstance(it).addCastEventListener(castEventListener)
        }

        onDispose {
            activity?.let {
                JasperCaster.getInstance(it).removeCastEventListener(castEventListener)
            }
        }
    }

    // Restarts whenever the mini-player state flips, so the playing video is taken again from the
    // cast content id.
    LaunchedEffect(miniPlayerActive.value) {
        activity?.onCastContentIdChanged()?.let { contentIdFlow ->
            dataViewModel.setPlayingVideo(contentIdFlow)
        }
    }

    // Fullscreen forces landscape and leaving it forces portrait, which locks the activity to
    // portrait for the rest of the screen's life.
    LaunchedEffect(jasperComposePlayerState) {
        snapshotFlow { jasperComposePlayerState.fullscreen }.collect { isFullScreen ->
            if (isFullScreen) {
                activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            } else {
                activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        }
    }

    LaunchedEffect(jasperComposePlayerState) {
        snapshotFlow { jasperComposePlayerState.contentMetadata }.collect {
            setVideoMetadata(dataViewModel, it)
        }
    }

    LaunchedEffect(videoDraggableState) {
        snapshotFlow { videoDraggableState.currentValue }.collect {
            // Only track currentValue once anchors exist; before layout sets them, currentValue is
            // the initial value and would wrongly reset isVideoExpanded.
            if (videoDraggableState.anchors.size > 0) {
                isVideoExpanded.value = it == MiniPlayerState.EXPANDED
            }
        }
    }

    // Drawer dragging and nested scroll are attached only when a video is selected; otherwise the
    // box has no drag anchors to act on.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .let {
                if (dataViewModel.selectedVideo != null) {
                    it
                        .anchoredDraggable(videoDraggableState, Orientation.Vertical)
                        .nestedScroll(nestedScrollConnection)
                } else {
                    it
                }
            }
            .padding(bottom = paddingValues.calculateBottomPadding()),
    ) {
        // Top background image
        dataViewModel.selectedVideo?.thumbnailImage?.content?.let { data ->
            AcSizedImage(
                data,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(videoPlayListHeight + videoMaxHeight + paddingValues.calculateTopPadding())
                    .blur(20.dp)
                    .padding(top = paddingValues.calculateTopPadding()),
                alignment = Alignment.BottomCenter,
                scale = ContentScale.Crop,
                alpha = 0.2f,
            )
        }

        // The article content is only composed while cast is connected and the player is not
        // fullscreen.
        if (!jasperComposePlayerState.fullscreen && castConnected.value) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(scrollState).padding(top = paddingValues.calculateTopPadding(), bottom = paddingValues.calculateBottomPadding())
                    .let { if (dataViewModel.selectedVideo != null) it.padding(top = videoOffset) else it }
                    .then(modifier),
            ) {
                val heroCarousel by dataViewModel.heroCarousel.observeAsState()
                val pagerState = rememberPagerState(pageCount = { heroCarousel.elements.size })

                // Carousel
                HiddenAsGone(dataViewModel.heroCarousel) {
                    HeroCarousel(
                        heroCarousel = dataViewModel.heroCarousel,
                        state = pagerState,
                        modifier = Modifier
                            .fillMaxWidth()
                            .heroCarouselModifier()
                            .graphicsLayer {
                                // Half-speed parallax: the carousel moves down by half the scroll
                                // distance, so it appears to scroll at half speed.
                                translationY = scrollState.value * 0.5f
                            },
                    )
                }

                // Video playlist
                HiddenAsGone(dataViewModel.videoItems) {
                    ArticleVideoPlayList(
                        playlistViewModel = dataViewModel.videoItems,
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(ArticleTheme.dimensions.videoPlayListHeight),
                    )
                }

                // Main Content Column
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = if (!data.upNext.isHidden) 72.dp else 0.dp)
                        .offset(y = if (dataViewModel.selectedVideo != null) 0.dp else ArticleTheme.dimensions.carouselOffset)
                        .background(
                            ArticleTheme.colors.primaryBackground,
                            RoundedCornerShape(topStart = ArticleTheme.dimensions.contentRoundedCorners, topEnd = ArticleTheme.dimensions.contentRoundedCorners),
                        ),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Column(
                        modifier = Modifier
                            .widthIn(max = ArticleTheme.dimensions.contentMaxWidth),
                    ) {
                        HeroCarouselIndicator(pagerState, Modifier.align(Alignment.CenterHorizontally).padding(top = 12.dp))

                        VMDText(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = ArticleTheme.dimensions.horizontalMargin)
                                .padding(top = 16.dp),
                            viewModel = dataViewModel.title,
                            color = ArticleTheme.colors.primaryText,
                            lineHeight = 28.sp,
                            style = ArticleTheme.typography.alternateBold,
                            fontSize = 26.sp,
                        )

                        // Authors, bookmark and share buttons
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = ArticleTheme.dimensions.horizontalMargin, end = ArticleTheme.dimensions.horizontalMargin.minus(10.dp).coerceAtLeast(0.dp)),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // Authors
                            ArticleAuthorList(dataViewModel.authors, Modifier.weight(1f).padding(top = 10.dp))

                            // Bookmark button
                            HiddenAsGone(dataViewModel.bookmarkButton) {
                                VMDButton(viewModel = dataViewModel.bookmarkButton) { content ->
                                    Image(painter = painterResource(content.image), contentDescription = content.contentDescription)
                                }
                            }

                            // Share button
                            VMDButton(viewModel = dataViewModel.shareButton) { content ->
                                Image(painter = painterResource(content.image), contentDescription = content.contentDescription)
                            }
                        }

                        // Published date
                        HiddenAsGone(dataViewModel.publishedDate) {
                            VMDText(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = ArticleTheme.dimensions.horizontalMargin)
                                    .padding(top = 12.dp)
                                    .clearAndSetAccessibility(dataViewModel.publishedDateAccessibilityText),
                                viewModel = dataViewModel.publishedDate,
                                style = ArticleTheme.typography.primary,
                                color = ArticleTheme.colors.primaryText,
                                fontSize = 12.sp,
                            )
                        }

                        // Body content
                        ArticleBodyContent(
                            body = dataViewModel.body,
                            location = location,
                            adViews = topLevelParams,
                            sectionName =  dataViewModel.playingVideoId,
                            isPlayable =  miniPlayerActive.value,
                            pageId = dataViewModel.papiCollectionId,
                            onEmbedClick = logoAction,
                            modifier = Modifier
                                .fillMaxWidth()
                                .align(Alignment.CenterHorizontally)
                                .padding(top = 12.dp),
                        )

                        // Corrections
                        ArticleCorrectionsView(
                            corrections = dataViewModel.corrections,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = ArticleTheme.dimensions.horizontalMargin),
                        )

                        // Trust Footer
                        ArticleFooter(
                            dataViewModel.trustFooter,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = ArticleTheme.dimensions.horizontalMargin)
                                .padding(top = 15.dp, bottom = 30.dp),
                        )
                    }
                }
            }
        }

        dataViewModel.selectedVideo?.let {
            val isMiniPlayer = miniPlayerActive.value
            if (castConnected.value) {
                ArticleHeroVideo(
                    videoItem = it,
                    articleViewModel = dataViewModel,
                    jasperComposePlayerState = jasperComposePlayerState,
                    draggableState = videoDraggableState,
                    isPlaying = isVideoExpanded.value,
                    location = location,
                    onMiniPlayerTitleClicked = {
                        coroutineScope.launch {
                            // Scroll to top first, so the expanded hero is not hidden above the
                            // viewport when the drawer opens.
                            scrollState.animateScrollTo(0)
                            videoDraggableState.animateTo(MiniPlayerState.EXPANDED)
                        }
                    },
                    onMiniPlayerCloseClicked = {
                        jasperComposePlayerState.jasperMobilePlayerView?.pause()
                        coroutineScope.launch {
                            collapseDrawerAction(videoDraggableState)
                        }
                        isVideoExpanded.value = false
                    },
                    onPlayerStateChanged = { dataViewModel.setIsVideoActive(activeStates.contains(it)) },
                    modifier = Modifier
                        .focusable()
                        .fillMaxWidth()
                        .then(
                            if (jasperComposePlayerState.fullscreen) {
                                Modifier.fillMaxHeight()
                            } else if (jasperComposePlayerState.playerState.canCollapse(isVideoExpanded.value)) {
                                Modifier
                                    .padding(top = paddingValues.calculateTopPadding())
                                    .height(videoOffset)
                            } else {
                                Modifier
                                    .padding(top = paddingValues.calculateTopPadding())
                                    .offset(y = videoOffset - videoMaxHeight)
                                    .height(videoMaxHeight)
                            },
                        )
                        .background(ArticleTheme.colors.darkBackground),
                    autoPlayEnabled = dataViewModel.autoPlayEnabled,
                    isChromecastActive = isMiniPlayer,
                    clipId = dataViewModel.papiCollectionId,
                    onPlayerClosed = logoAction,
                )
            }
        }

        if (!jasperComposePlayerState.fullscreen) {
            AnimatedVisibility(
                visible = isScrolledFarForUpNext && !dataViewModel.upNext.isHidden,
                enter =
                    slideInVertically(
                        initialOffsetY = { fullHeight -> if (isScrolledFarForUpNext) 0 else fullHeight },
                        animationSpec =
                            tween(
                                durationMillis = 200,
                                easing = FastOutSlowInEasing,
                            ),
                    ),
                exit =
                    slideOutVertically(
                        targetOffsetY = { fullHeight -> fullHeight },
                        animationSpec =
                            tween(
                                durationMillis = 200,
                                easing = FastOutSlowInEasing,
                            ),
                    ),
                modifier =
                    modifier
                        .align(
                            Alignment.BottomStart,
                        ).verticalScroll(rememberScrollState()),
            ) {
                ArticleUpNext(
                    labelViewModel = dataViewModel.upNextLabel,
                    articleListViewModel = dataViewModel.upNext,
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .background(ArticleTheme.colors.secondaryBackground),
                )
            }
        }
    }
}

@Composable
private fun ArticleFooter(model: AcTrustFooterViewModel, modifier: Modifier = Modifier) {
    val trustFooterModel by model.observeAsState()
    HiddenAsGone(model) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            Divider(
                modifier = Modifier.fillMaxWidth(),
                color = ArticleTheme.colors.borderPrimary,
            )

            FlowRow(horizontalArrangement = Arrangement.spacedBy(40.dp), verticalArrangement = Arrangement.spacedBy(15.dp)) {
                for (item in listOf(trustFooterModel.reportAnError, trustFooterModel.editorialStandards, trustFooterModel.whyTrustUs)) {
                    FooterTrustButton(item)
                }
            }
        }
    }
}

@Composable
internal fun FooterTrustButton(
    model: VMDButtonViewModel<*>,
    modifier: Modifier = Modifier,
) {
    val state by model.observeAsState()
    HiddenAsGone(model) {
        Row(
            modifier =
            modifier
                .height(IntrinsicSize.Min)
                .clearAndSetAccessibility(((state.content as VMDTextImagePairContent).contentDescription))
                .clickable(state.actionBlock),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(9.dp),
        ) {
            val content = state.content as VMDTextImagePairContent
            Image(
                painter = painterResource(content.image),
                modifier = Modifier.fillMaxHeight(),
                contentDescription = content.contentDescription,
                contentScale = ContentScale.FillHeight,
                colorFilter = ColorFilter.tint(ArticleTheme.colors.primaryImageTintColor),
            )
            Text(content.text, color = ArticleTheme.colors.primaryText, style = ArticleTheme.typography.smallUnderline)
        }
    }
}

// The player's current item becomes the selected video; no metadata or no content id leaves it.
private fun setVideoMetadata(data: AcArticleStateViewModel.Data, metadata: JasperContentMetadata?) {
    metadata?.contentId?.let { data.setSelectedVideo(it) }
}

/**
 * Returns 0 when maxValue is 0 to avoid dividing by zero; the result is a percentage from 0 to
 * 100.
 */
private fun ScrollState.getScrollPercent(): Float {
    return if (maxValue == 0) {
        0f
    } else {
        (value.toFloat() / maxValue.toFloat()) * 100
    }
}

/**
 * The comparison is in pixels, so callers must pass a pixel value, not dp.
 */
private fun ScrollState.isScrolledAtMost(
    value: Float,
): Boolean {
    return this.value <= value
}

/**
 * These are the player states treated as active video; any state not listed, including ended or
 * error states, reports inactive.
 */
private val activeStates =
    setOf(
        JasperPlayerState.BUFFERING,
        JasperPlayerState.CREATED,
        JasperPlayerState.PAUSED,
        JasperPlayerState.PAUSED_AD,
        JasperPlayerState.PLAYING,
        JasperPlayerState.PLAYING_AD,
        JasperPlayerState.READY_TO_PLAY,
    )
