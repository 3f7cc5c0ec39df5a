package com.evtara.media.articles.home

import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.VerticalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.tooling.preview.Preview

import com.evtara.media.articles.extensions.clearAndSetAccessibility
import com.evtara.media.articles.ui.components.AcSnackbarHost
import com.evtara.media.articles.ui.components.AcStateCrossfade
import com.evtara.media.articles.ui.components.ArticleFontSize
import com.evtara.media.articles.ui.components.JasperPauseHandler
import com.evtara.media.articles.ui.components.LocationState
import com.evtara.media.articles.ui.components.rememberAcAccessibilityState
import com.evtara.media.articles.ui.components.rememberLastLocationState
import com.evtara.media.articles.ui.haze.HazeDefaults
import com.evtara.media.articles.ui.haze.haze
import com.evtara.media.articles.ui.preview.ArticlePreview
import com.evtara.media.articles.ui.theme.ArticleTheme
import com.evtara.media.articles.viewmodel.main.AcArticleStateViewModel
import com.evtara.media.articles.viewmodel.main.AcMainViewModel
import com.evtara.media.player.android.JasperComposePlayerState
import com.evtara.media.player.android.rememberJasperPlayerState
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

import kotlin.math.abs
import kotlin.math.min

@Preview
@Composable
fun AcMainContentPreview() = ArticlePreview {
    // The preview builds a view model from default dependencies and applies no mini controller
    // padding.
    MainContent(
        it.createAcMainViewModel(),
        Modifier
    )
}

@Composable
fun MainContent(
    acMainViewModel: AcMainViewModel,
    miniControllerPaddingModifier: Modifier,
) {
    val mainVM by acMainViewModel.observeAsState()
    // Kept outside ArticleFontSize so it survives font-scale changes. It is set to true from any
    // article once its location has loaded, and it feeds rememberLastLocationState.
    val locationKnown = remember { MutableStateFlow(false) }

    ArticleFontSize(fontScale = mainVM.acFontSize.fontScale) {
        val lastLocationState = rememberLastLocationState(locationKnown)
        // Starts as null until the first settled page with a registered player is reported. Until
        // then, the top bar gets no player.
        var mainPlayerState by remember { mutableStateOf<JasperComposePlayerState?>(null) }

        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                ArticleTopAppBar(
                    navigationBarViewModel = mainVM.navigationBar
                )
            },
            snackbarHost = {
                AcSnackbarHost(mainVM.toastMessage)
            },
            containerColor = Color.Transparent,
            content = { padding ->

                BoxWithConstraints {

                    // Width available to the body text: the constrained content width minus both horizontal margins
                    val bodyContentWidth =
                        min(maxWidth.value, ArticleTheme.dimensions.contentMaxWidth.value) - 2 * ArticleTheme.dimensions.horizontalMargin.value
                    // Keyed on the computed width, so the view model is written only when the
                    // width actually changes. For example, with maxWidth 400, contentMaxWidth 600
                    // and a margin of 16, the width is min(400, 600) - 32 = 368.
                    LaunchedEffect(bodyContentWidth) {
                        mainVM.setBodyContentWidth(bodyContentWidth)
                    }

                    with(LocalDensity.current) {
                        val topPadding = padding.calculateTopPadding()
                        // The blurred area is a full-width strip from the top of the screen down
                        // to the scaffold's top padding, which is the region behind the top bar.
                        val hazeAreas = arrayOf(
                            Rect(Offset(0f, 0f), Offset(maxWidth.toPx(), topPadding.toPx()))
                        )
                        val focusColor = ArticleTheme.colors.secondaryBackground
                        val tint = HazeDefaults.tint(focusColor)
                        val blurRadius = HazeDefaults.blurRadius

                        // The haze is applied to the whole column, while only the rects in
                        // hazeAreas are treated as hazed regions.
                        Column(
                            modifier = Modifier
                                .fillMaxSize()
                                .haze(
                                    hazeAreas.map { RoundRect(it) },
                                    focusColor,
                                    tint,
                                    blurRadius,
                                    0.15f,
                                    true,
                                ),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                        ) {

                            val articles by mainVM.articles.observeAsState()
                            // This map is remembered outside the pager so that entries survive
                            // pages leaving composition. Entries are never removed here.
                            val playerSnapshotMap = remember { mutableStateMapOf<Int, JasperComposePlayerState>() }

                            val pagerState = rememberPagerState(
                                pageCount = { articles.elements.size },
                            )
                            // When accessibility is active, user swiping is disabled. Page changes
                            // then come through the pager state only.
                            val accessibilityEnabled = rememberAcAccessibilityState(pagerState)
                            JasperPauseHandler(pagerState)

                            // On every settled page change, tell the view model the shown
                            // article, then keep the new page's player.
                            LaunchedEffect(pagerState) {
                                snapshotFlow { pagerState.currentPage }.collect { newPage ->
                                    mainVM.setArticleIndex(newPage)
                                    // A page that has not been composed yet has no player
                                    // registered. Nothing is updated then, so mainPlayerState
                                    // keeps pointing at the previous page's player.
                                    val playerState = playerSnapshotMap[newPage] ?: return@collect
                                    mainPlayerState = playerState
                                }
                            }

                            HapticPagerFeedback(pagerState)

                            VerticalPager(
                                state = pagerState,
                                modifier = Modifier.background(ArticleTheme.colors.darkBackground),
                                beyondViewportPageCount = 1,
                                flingBehavior = PagerDefaults.flingBehavior(
                                    state = pagerState,
                                    // Changes the swipe/scroll speed
                                    snapAnimationSpec = spring(
                                        stiffness = 10000f
                                    ),
                                    snapPositionalThreshold = .3f
                                ),
                                userScrollEnabled = !accessibilityEnabled,
                                key = { index ->
                                    articles.elements[index].identifier
                                },
                                pageNestedScrollConnection = remember(pagerState) {
                                    // Remembered per pager state so the connection is not rebuilt
                                    // on every recomposition.
                                    ArticleVerticalPagerNestedScrollConnection(
                                        pagerState
                                    )
                                }
                            ) { index ->
                                val articleVmd by mainVM.articles.elements[index].observeAsState()

                                // The error and loading views fill the page. The data view is
                                // sized by its own content.
                                val summaryContentModifier = Modifier.fillMaxSize()

                                val jasperPlayerState = rememberJasperPlayerState()
                                // Each composed page registers its player under its index, and
                                // recomposition overwrites the entry. With beyondViewportPageCount
                                // = 1, neighbours register before they become current, so the
                                // collector above usually finds an entry.
                                playerSnapshotMap[index] = jasperPlayerState
                                JasperPauseHandler(jasperPlayerState)

                                AcStateCrossfade(
                                    articleVmd,
                                    label = "ArticleContentAnimated",
                                ) { articleVmd ->

                                    val pullDistance = with(LocalDensity.current) {
                                        // The pull distance equals the scaffold's top padding in
                                        // pixels, so the offset is sized to the top bar height.
                                        padding.calculateTopPadding().toPx()
                                    }
                                    val verticalOffsetModifier =
                                        Modifier.verticalOffsetModifier(
                                            pullDistance,
                                            index,
                                            pagerState
                                        )
                                    Box(
                                        modifier = verticalOffsetModifier,
                                        contentAlignment = Alignment.TopStart,
                                    ) {
                                        when (articleVmd) {
                                            is AcArticleStateViewModel.Data -> {
                                                // Articles render without a location until one has
                                                // been set. Any other location state gives null.
                                                val location = when (lastLocationState) {
                                                        is LocationState.Set -> lastLocationState.location
                                                        else -> null
                                                    }
                                                // The data view gets this page's own player, the
                                                // same instance that was registered in
                                                // playerSnapshotMap for this index.
                                                ArticleDataView(
                                                    data = articleVmd,
                                                    location = location,
                                                    paddingValues = padding,
                                                    jasperComposePlayerState = jasperPlayerState,
                                                    modifier = miniControllerPaddingModifier,
                                                )
                                            }

                                            is AcArticleStateViewModel.Error -> {
                                                ArticleErrorView(
                                                    error = articleVmd,
                                                    modifier = summaryContentModifier,
                                                    innerPadding = padding
                                                )
                                            }

                                            is AcArticleStateViewModel.Loading -> {
                                                ArticleLoadingView(
                                                    modifier = summaryContentModifier.clearAndSetAccessibility(
                                                        articleVmd.accessibilityText,
                                                    ),
                                                    values = padding
                                                )
                                            }
                                        }
                                    }
                                }

                            }
                        }
                    }
                }
            }
        )
    }
}

// Triggers the haptic feedback once each time the pager offset crosses the threshold
@Composable
private fun HapticPagerFeedback(pagerState: PagerState) {
    val haptic = LocalHapticFeedback.current
    LaunchedEffect(pagerState) {
        // This flag makes the feedback fire once per crossing. Without it, every offset change
        // past the threshold would vibrate again during the same drag.
        var hapticDone = false
        // The absolute value treats drags up and down alike. distinctUntilChanged skips repeated
        // equal offsets.
        snapshotFlow { pagerState.currentPageOffsetFraction }
            .map { abs(it) }
            .distinctUntilChanged()
            .collect { value ->
                if (value >= 0.3f && !hapticDone) {
                    haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                    hapticDone = true
                } else if (value < 0.3f) {
                    if (hapticDone) {
                        hapticDone = false
                    }
                }
            }
    }
}
