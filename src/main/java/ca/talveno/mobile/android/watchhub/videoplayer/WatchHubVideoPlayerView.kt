package ca.talveno.mobile.android.watchhub.videoplayer

import androidx.activity.compose.BackHandler
import androidx.compose.animation.Crossfade
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView

import ca.talveno.mobile.android.common.composable.HiddenAsGone
import ca.talveno.mobile.android.common.composable.LocationState
import ca.talveno.mobile.android.common.composable.rememberLocationState
import ca.talveno.mobile.android.common.utility.AppSettings
import ca.talveno.mobile.android.common.utils.findActivity
import ca.talveno.mobile.android.ui.SportsTheme
import ca.talveno.mobile.android.watchhub.WatchHubView

import com.evtara.media.sdk.model.domain.AnalyticsContext
import com.evtara.media.sdk.model.domain.location.UserLocationRequestResult
import com.evtara.media.sdk.viewmodel.common.Orientation
import com.evtara.media.sdk.viewmodel.watchhub.VideoPlayerPageNavigationData
import com.evtara.media.sdk.viewmodel.watchhub.videoplayerpage.VideoPlayerPageHeaderViewModel
import com.evtara.media.sdk.viewmodel.watchhub.videoplayerpage.VideoPlayerPageViewModel
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.dralanor.compose.utils.valueWithWidthThresholds
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.collectAsStateLifecycleAware
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.material3.VMDText
import kotlinx.coroutines.flow.StateFlow

@Composable
fun WatchHubVideoPlayerView(
    videoPlayerPageViewModel: VideoPlayerPageViewModel,
    orientationFlow: Flow<Orientation>,
    requiresLocationFlow: StateFlow<Boolean>,
    advancedPlayerAnalyticContext: AnalyticsContext? = null,
    onPlayerAction: () -> Unit = {},
) {
    val viewModelState by videoPlayerPageViewModel.observeAsState()
    SportsTheme(true) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(SportsTheme.colors.secondaryBackgroundColor)
                .testTag("Video_player_test_tag")
        ) {
            val activity = LocalContext.current.findActivity() as? WatchHubVideoPlayerActivity
            val listState = rememberLazyListState()
            // Orientation starts as null until orientationFlow emits, and no orientation-dependent
            // effect or layout branch runs until then.
            val currentOrientationState = rememberSaveable { mutableStateOf<Orientation?>(null) }
            // Because orientation is null on first creation, fullscreen starts false;
            // rememberSaveable keeps the user's toggle across recreation.
            val isFullscreenState = rememberSaveable {
                mutableStateOf(currentOrientationState.value == Orientation.LANDSCAPE)
            }
            val orientation = currentOrientationState.value
            val isFullscreen = isFullscreenState.value

            LaunchedEffect (Unit) {
                orientationFlow.collect {
                    currentOrientationState.value = it
                }
            }
            // Each orientation emission overrides any manual fullscreen toggle: landscape forces
            // true and portrait forces false.
            LaunchedEffect(orientation, activity) {
                orientation?.let {
                    when (it) {
                        Orientation.LANDSCAPE -> {
                            isFullscreenState.value = true
                            activity?.let { handleLandscapeOrientation(it) }
                        }

                        Orientation.PORTRAIT -> {
                            isFullscreenState.value = false
                            activity?.let { handlePortraitOrientation(it) }
                        }
                    }
                }
            }
            // Pushes the fullscreen flag to the activity whenever it changes, including changes
            // from the header toggle and back handling.
            LaunchedEffect(isFullscreen, activity) {
                activity?.isFullscreen = isFullscreen
            }
            // A derived state recomposes readers only when the scrolled/not-scrolled result flips,
            // not on every scroll offset change.
            val isScrolled by remember(listState) {
                derivedStateOf { listState.firstVisibleItemIndex > 0 || listState.firstVisibleItemScrollOffset > 0 }
            }
            // Widths at or above tablet10InchesPortrait get 24.dp corners, smaller widths get
            // 12.dp.
            val headerCornerSize = valueWithWidthThresholds(
                SportsTheme.dimensions.tablet10InchesPortrait to 24.dp,
                0.dp to 12.dp,
            )
            // Only portrait rounds the header's bottom corners; landscape shows the player edge to
            // edge.
            val headerModifier = Modifier
                .then(
                    if (currentOrientationState.value == Orientation.PORTRAIT) Modifier.clip(
                        RoundedCornerShape(
                            bottomStart = headerCornerSize,
                            bottomEnd = headerCornerSize
                        )
                    )
                    else Modifier
                )
                .background(SportsTheme.colors.primaryBackgroundColor)
            Header(
                viewModelState.header,
                headerModifier,
                isScrolled,
                currentOrientationState.value,
                requiresLocationFlow,
                advancedPlayerAnalyticContext,
                {
                    isFullscreenState.value = !isFullscreenState.value
                },
                onPlayerAction,
                {
                    // On phones, back first leaves fullscreen; on tablets or when not fullscreen
                    // it goes to the activity's back navigation. With no activity, back does
                    // nothing.
                    activity?.let { activity ->
                        if (!AppSettings.isTablet(activity) && isFullscreenState.value) {
                            isFullscreenState.value = false
                        } else
                            activity.handleBackNavigation()
                    }
                },
            )

            // The hub list exists only in portrait; while orientation is null neither layout
            // branch shows it.
            if (orientation == Orientation.PORTRAIT) {
                WatchHubView(viewModelState.watchHub, false, listState)
            }
        }

        val systemUiController = rememberSystemUiController()
        val systemBarBackgroundColor = SportsTheme.colors.secondaryBackgroundColor

        // Set the status bar and navigation bar color
        LaunchedEffect(Unit) {
            systemUiController.apply {
                setSystemBarsColor(systemBarBackgroundColor)
            }
        }
    }
}

@Composable
private fun Header(
    viewModel: VideoPlayerPageHeaderViewModel,
    modifier: Modifier = Modifier,
    isExpanded: Boolean = false,
    orientation: Orientation?,
    requiresLocationFlow: StateFlow<Boolean>,
    advancedPlayerAnalyticContext: AnalyticsContext? = null,
    onPlayerBack: () -> Unit = {},
    onPlayerAction: () -> Unit = {},
    onBackPressed: () -> Unit = {},
) {
    val viewModelState by viewModel.observeAsState()
    Column(modifier = modifier) {
        val horizontalPadding: Dp = valueWithWidthThresholds(
            SportsTheme.dimensions.tablet10InchesPortrait to 8.dp, 0.dp to 0.dp
        )

        VideoPlayerView(
            viewModel.videoDataAndAnalytics,
            Modifier
                .fillMaxWidth()
                .composed {
                    // Landscape lets the player fill the height; portrait keeps a 16:9 box inside
                    // the tablet-only 8.dp side padding.
                    if (orientation == Orientation.LANDSCAPE) {
                        fillMaxHeight()
                    } else {
                        padding(horizontal = horizontalPadding)
                            .aspectRatio(16f / 9f)
                    }
                },
            orientation,
            requiresLocationFlow,
            advancedPlayerAnalyticContext,
            onPlayerBack,
            onPlayerAction,
            onBackPressed
        )
        // The description box shows only in portrait, beneath the player.
        if (orientation == Orientation.PORTRAIT) {
            val paddingHorizontal: Dp = valueWithWidthThresholds(
                SportsTheme.dimensions.tablet10InchesPortrait to 32.dp, 0.dp to 16.dp
            )
            val paddingVertical: Dp = valueWithWidthThresholds(
                SportsTheme.dimensions.tablet10InchesPortrait to 22.dp, 0.dp to 16.dp
            )
            VideoDescriptionBox(
                viewModelState,
                modifier.padding(horizontal = paddingHorizontal, vertical = paddingVertical),
                isExpanded,
            )
        }
    }
}

@Composable
private fun VideoDescriptionBox(
    viewModel: VideoPlayerPageHeaderViewModel,
    modifier: Modifier = Modifier,
    isExpanded: Boolean = false,
) {
    // animateContentSize smooths the height change between the two layouts while Crossfade fades
    // their content.
    Crossfade(
        isExpanded,
        modifier = modifier.animateContentSize(),
        label = "Crossfade",
    ) { expanded ->
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(6.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Expanded here means the list is scrolled: only the title stays, and details,
            // description and time metadata collapse.
            if (expanded) {
                ca.talveno.mobile.android.common.composable.HiddenAsGone(viewModel.videoTitle) {
                    VideoTitleContent(viewModel)
                }
            } else {
                ca.talveno.mobile.android.common.composable.HiddenAsGone(viewModel.videoTitle) {
                    VideoTitleDetailContent(viewModel)
                }
                ca.talveno.mobile.android.common.composable.HiddenAsGone(viewModel.videoDescription) {
                    VideoDescriptionContent(viewModel)
                }
                ca.talveno.mobile.android.common.composable.HiddenAsGone(viewModel.timeMetaData) {
                    TimeMetaDataContent(viewModel)
                }
            }
        }
    }
}

@Composable
private fun VideoPlayerView(
    videoDataAndAnalyticsStateFlow: Flow<VideoPlayerPageNavigationData.VideoViewDataAndAnalytics?>,
    modifier: Modifier = Modifier,
    orientation: Orientation?,
    requiresLocationFlow: StateFlow<Boolean>,
    advancedPlayerAnalyticContext: AnalyticsContext? = null,
    onPlayerBack: () -> Unit = {},
    onPlayerAction: () -> Unit = {},
    onBackPressed: () -> Unit = {},
) {
    val lifeCycleOwner = LocalLifecycleOwner.current
    val dataAndAnalyticsState by videoDataAndAnalyticsStateFlow.collectAsStateLifecycleAware(null)
    val locationState = rememberLocationState(requiresLocationFlow)

    // The location collector runs for the lifetime of this composition, so a change in
    // requiresLocationFlow keeps updating locationState without restarting the effect.
    LaunchedEffect(Unit) {
        requiresLocationFlow.collect(LocationCollector(locationState))
    }

    val activity = LocalContext.current.findActivity() as? WatchHubVideoPlayerActivity

    BackHandler(
        enabled = false,
        onBack = onBackPressed
    )

    // Recreate the player view whenever the live state of the video changes
    key(dataAndAnalyticsState?.videoViewData?.isLive) {
        AndroidView(
            factory = { context ->
                JasperPlayerComposeView(context).apply {
                    // The listener and view reference are set only in the factory, so the activity
                    // sees the view created by the latest key change.
                    playerListener = activity?.watchHubPlayerListener // Make sure we subscribe to important player events
                    activity?.jasperPlayerComposeView = this
                }
            },
            modifier = modifier,
            update = { jasperPlayerComposeView ->
                // The player is only set up once its hosting activity is available
                activity?.also {
                    jasperPlayerComposeView.setPlayerData(
                        lifeCycleOwner,
                        dataAndAnalyticsState?.videoViewData,
                        locationState?.getLocationResult()
                            ?: UserLocationRequestResult.NotAvailable,
                        advancedPlayerAnalyticContext,
                        dataAndAnalyticsState?.videoWidgetAnalyticsData,
                        dataAndAnalyticsState?.videoAnalyticsData,
                    ) {
                        // This block adds a new WatchHubPlayerEventListener each time it runs, so
                        // the number of listeners depends on how often setPlayerData invokes it.
                        jasperPlayerComposeView.apply {
                            playerView.apply {
                                addPlayerEventListener(
                                    WatchHubPlayerEventListener(
                                        onPlayerBack,
                                        onBackPressed,
                                        onPlayerAction,
                                        context
                                    )
                                )
                                setPictureInPictureHandler(PictureInPictureHandler(it, this))
                                if (orientation != null) setIsFullscreen(
                                    orientation == Orientation.LANDSCAPE
                                )
                            }
                        }
                    }
                    // The fullscreen flag is applied on each update as well as inside the setup
                    // callback, so an orientation change reaches the player even when the callback
                    // does not run again.
                    if (orientation != null) jasperPlayerComposeView.playerView.setIsFullscreen(
                        orientation == Orientation.LANDSCAPE
                    )
                }
            })
    }
}

/**
 * Asks for the user's location each time the page reports that the video needs it.
 */
private class LocationCollector(private val locationState: LocationState) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) locationState.getCurrentUserLocation()
    }
}

// The title alone, on one line, while the page is scrolled.
@Composable
private fun VideoTitleContent(viewModel: VideoPlayerPageHeaderViewModel) {
    VMDText(
        viewModel = viewModel.videoTitle,
        color = SportsTheme.colors.primaryTextColor,
        fontSize = 16.sp,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
        style = SportsTheme.typography.primaryBold
    )
}

// The full title, above the description.
@Composable
private fun VideoTitleDetailContent(viewModel: VideoPlayerPageHeaderViewModel) {
    VMDText(
        viewModel = viewModel.videoTitle,
        color = SportsTheme.colors.primaryTextColor,
        fontSize = 18.sp,
        style = SportsTheme.typography.primaryBold
    )
}

@Composable
private fun VideoDescriptionContent(viewModel: VideoPlayerPageHeaderViewModel) {
    VMDText(
        viewModel = viewModel.videoDescription,
        color = SportsTheme.colors.primaryTextColor,
        fontSize = 14.sp,
        style = SportsTheme.typography.primary
    )
}

@Composable
private fun TimeMetaDataContent(viewModel: VideoPlayerPageHeaderViewModel) {
    VMDText(
        viewModel = viewModel.timeMetaData,
        color = SportsTheme.colors.tertiaryTextColor,
        fontSize = 12.sp,
        style = SportsTheme.typography.primary
    )
}
