package com.evtara.media.player.android

import android.app.Activity
import android.content.Context
import android.view.WindowManager

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner

import ca.zenvazo.jasper.analytics.JasperHostApplicationAnalyticsInformation
import ca.zenvazo.jasper.api.capi.models.JasperCustomMetadata
import ca.zenvazo.jasper.api.config.models.JasperBrandConfiguration
import ca.zenvazo.jasper.api.player.JasperUpNextContext
import ca.zenvazo.jasper.common.player.JasperDrmLevel
import ca.zenvazo.jasper.common.ui.JasperMobilePlayerView
import ca.zenvazo.jasper.common.utils.getActivity
import ca.zenvazo.jasper.player.JasperPlayerConfiguration
import ca.zenvazo.jasper.player.JasperPlayerErrorListener
import ca.zenvazo.jasper.player.JasperPlayerState
import ca.zenvazo.jasper.player.models.JasperContentMetadata
import ca.zenvazo.jasper.player.models.JasperPlaybackRequest
import ca.zenvazo.jasper.player.models.JasperPlayerError
import ca.zenvazo.jasper.player.models.JasperPlayerErrorType

import com.newrelic.agent.android.instrumentation.LogInstrumentation

@Composable
@Suppress("LongParameterList")
fun JasperComposeView(
    request: JasperPlaybackRequest?,
    composePlayerState: JasperComposePlayerState,
    playerConfiguration: JasperPlayerConfiguration,
    shouldSetupOnShown: Boolean, // switch to initialize player with setupOnShown instead of configure
    modifier: Modifier = Modifier,
    playbackRequests: List<JasperPlaybackRequest>? = listOfNotNull(request),
    brandConfiguration: JasperBrandConfiguration? = JasperBrandConfiguration.NotConfigured,
    analyticsInformation: JasperHostApplicationAnalyticsInformation? = null,
    customMetadata: JasperCustomMetadata? = null,
    drmLevel: JasperDrmLevel? = JasperDrmLevel.L3,
    fullscreenEnabled: Boolean = true,
    onNavigateBack: () -> Unit = {},
    onNavigateToSignIn: () -> Unit = {},
    onNavigateToSignInForUpNext: (JasperUpNextContext) -> Unit = {},
    onNavigateToWifiOnlySetting: () -> Unit = {},
    onNavigateToSubscription: () -> Unit = {},
    onViewCreated: (JasperMobilePlayerView) -> Unit = {},
    onViewUpdated: (JasperMobilePlayerView) -> Unit = {},
    onStateChanged: (JasperPlayerState) -> Unit = {},
    onBlackout: () -> Unit = {},
) {
    KeepScreenOn(composePlayerState = composePlayerState)
    val owner = LocalLifecycleOwner.current
    val jasperMobilePlayerView = composePlayerState.jasperMobilePlayerView
    // Fullscreen only counts when the caller allows it, so back presses are intercepted only while
    // fullscreen is both requested and enabled.
    val fullscreenActive = composePlayerState.fullscreen && fullscreenEnabled
    // While active, back leaves fullscreen instead of reaching the caller's back navigation.
    BackHandler(enabled = fullscreenActive) {
        composePlayerState.fullscreen = false
    }
    // The player view is only known after the factory has run, so these effects start on the
    // recomposition that follows its creation.
    jasperMobilePlayerView?.let { playerView ->
        LaunchedEffect(playerView, request) {
            // Skips requests already applied to the state, so recomposition with the same request
            // does not reload the player.
            if (request != null && composePlayerState.playbackRequest != request) {
                val contentIdIsDifferent = composePlayerState.contentMetadata?.contentId != request.contentId
                // A new request for the content already playing is ignored; only a different
                // contentId replaces the player's request.
                if (contentIdIsDifferent) {
                    playerView.playbackRequest = request
                    composePlayerState.playbackRequest = request
                }
            }
        }
        // Mirrors the state flag onto the view whenever it changes; the first collection applies
        // the current value.
        LaunchedEffect(playerView, composePlayerState) {
            snapshotFlow { composePlayerState.overlaysAndControlsDisabled }.collect { isSeekingDisabled ->
                playerView.overlaysAndControlsDisabled = isSeekingDisabled
            }
        }
        LaunchedEffect(playerView, composePlayerState) {
            snapshotFlow { composePlayerState.fullscreen }.collect { fullscreen ->
                playerView.setIsFullscreen(fullscreen)
            }
        }
    }
    // The factory is rebuilt when any of these inputs change, but AndroidView only calls its
    // factory when the view is first created, so later changes do not rebuild an existing player.
    val factory: (Context) -> SmartJasperMobilePlayerView = remember(
        shouldSetupOnShown,
        playbackRequests,
        owner,
        playerConfiguration,
        brandConfiguration,
        analyticsInformation,
        customMetadata,
        drmLevel,
        composePlayerState,
        onViewCreated,
        request,
        onBlackout,
        onStateChanged,
        onNavigateBack,
        onNavigateToSignIn,
        onNavigateToSignInForUpNext,
        onNavigateToSubscription,
        onNavigateToWifiOnlySetting,
    ) {
        { context ->
            buildPlayerView(
                shouldSetupOnShown = shouldSetupOnShown,
                playbackRequests = playbackRequests,
                owner = owner,
                playerConfiguration = playerConfiguration,
                brandConfiguration = brandConfiguration,
                analyticsInformation = analyticsInformation,
                customMetadata = customMetadata,
                drmLevel = drmLevel,
                composePlayerState = composePlayerState,
                onViewCreated = onViewCreated,
                request = request,
                onBlackout = onBlackout,
                onStateChanged = onStateChanged,
                onNavigateBack = onNavigateBack,
                onNavigateToSignIn = onNavigateToSignIn,
                onNavigateToSignInForUpNext = onNavigateToSignInForUpNext,
                onNavigateToSubscription = onNavigateToSubscription,
                onNavigateToWifiOnlySetting = onNavigateToWifiOnlySetting,
                context = context,
            )
        }
    }
    // The view is handed back to the caller when it is released from composition.
    AndroidView(
        modifier = modifier,
        factory = factory,
        onRelease = onViewUpdated,
    )
}

@Composable
private fun KeepScreenOn(composePlayerState: JasperComposePlayerState) {
    val context = LocalContext.current
    val activity: Activity? = context.getActivity()
    val playerState = composePlayerState.playerState

    // Keyed on the observed state so it reruns on each player state change; states other than
    // playing and the two paused states leave the flag as it was.
    LaunchedEffect(playerState) {
        when {
            composePlayerState.playerState.isPlaying -> {
                activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            }

            composePlayerState.playerState == JasperPlayerState.PAUSED -> {
                activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            }

            composePlayerState.playerState == JasperPlayerState.PAUSED_AD -> {
                activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            }
        }
    }

    DisposableEffect(activity) {
        // The counter is process-wide, so the flag set by one view survives while any other
        // instance is still composed.
        JasperComposeViewCounter.counter.incrementAndGet()
        // Keeps the screen on from the moment the view enters composition, before any player state
        // is reported.
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        onDispose {
            val count = JasperComposeViewCounter.counter.decrementAndGet()
            // Clears the flag only when the last composed instance goes away; e.g. two players
            // composed, disposing one leaves the count at 1 and the screen stays on.
            if (count == 0) activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }
}

@Composable
fun rememberJasperPlayerState(
    fullscreen: Boolean = false,
    overlaysAndControlsDisabled: Boolean = false,
): JasperComposePlayerState = remember {
    JasperComposePlayerState(
        fullscreen = fullscreen,
        overlaysAndControlsDisabled = overlaysAndControlsDisabled,
    )
}

@Suppress("LongParameterList")
private fun buildPlayerView(
    shouldSetupOnShown: Boolean,
    playbackRequests: List<JasperPlaybackRequest>?,
    owner: LifecycleOwner,
    playerConfiguration: JasperPlayerConfiguration,
    brandConfiguration: JasperBrandConfiguration?,
    analyticsInformation: JasperHostApplicationAnalyticsInformation?,
    customMetadata: JasperCustomMetadata?,
    drmLevel: JasperDrmLevel?,
    composePlayerState: JasperComposePlayerState,
    onViewCreated: (JasperMobilePlayerView) -> Unit,
    request: JasperPlaybackRequest?,
    onBlackout: () -> Unit,
    onStateChanged: (JasperPlayerState) -> Unit,
    onNavigateBack: () -> Unit,
    onNavigateToSignIn: () -> Unit,
    onNavigateToSignInForUpNext: (JasperUpNextContext) -> Unit,
    onNavigateToSubscription: () -> Unit,
    onNavigateToWifiOnlySetting: () -> Unit,
    context: Context,
): SmartJasperMobilePlayerView = SmartJasperMobilePlayerView(context = context).apply {
    // Records the request on the state once the player has been set up
    fun onSetupCompleted() {
        // Recording the request lets the request effect treat it as already applied and skip
        // reapplying it.
        composePlayerState.playbackRequest = request
    }

    // Both paths get the same inputs and completion callback; they differ only in which setup
    // method the view uses.
    if (shouldSetupOnShown) {
        setupOnShown(
            playbackRequests.orEmpty(),
            owner,
            playerConfiguration,
            brandConfiguration ?: JasperBrandConfiguration.NotConfigured,
            analyticsInformation,
            customMetadata,
            drmLevel,
            ::onSetupCompleted,
        )
    } else {
        configure(
            owner,
            playerConfiguration,
            playbackRequests.orEmpty(),
            brandConfiguration ?: JasperBrandConfiguration.NotConfigured,
            analyticsInformation,
            customMetadata,
            drmLevel,
            ::onSetupCompleted,
        )
    }
    setErrorListener(
        object : JasperPlayerErrorListener {
            override fun handleError(error: JasperPlayerError): Boolean {
                // The error is logged before dispatch so every error is recorded, whether or not
                // it maps to an action.
                LogInstrumentation.e("JasperComposeView", error.toString())
                when (error.type) {
                    // Blackout and geolocation constraints both go to the same blackout callback.
                    JasperPlayerErrorType.MANIFEST_BLACKOUT_CONSTRAINTS -> onBlackout()
                    JasperPlayerErrorType.MANIFEST_GEOLOCATION_CONSTRAINTS -> onBlackout()
                    else -> Unit
                }
                // Always reports the error as not handled, so the player keeps its own error
                // handling.
                return false
            }
        },
    )
    addPlayerEventListener(
        object : BaseJasperPlayerEventListener(context) {
            override fun handleNavigationToSignIn() = onNavigateToSignIn()

            override fun handleNavigationToSignInForUpNext(context: JasperUpNextContext) =
                onNavigateToSignInForUpNext(context)

            override fun handleNavigationToSubscription(contentId: String) = onNavigateToSubscription()

            override fun handleNavigationToWifiOnlySetting() = onNavigateToWifiOnlySetting()

            override fun navigateBack() = onNavigateBack()

            override fun onPlayerItemChanged(contentMetadata: JasperContentMetadata?) {
                composePlayerState.contentMetadata = contentMetadata
            }

            override fun onPlayerPositionChanged(positionInSeconds: Int) {
                composePlayerState.playbackPositionInSeconds = positionInSeconds
            }

            override fun onPlayerStateChanged(state: JasperPlayerState) {
                super.onPlayerStateChanged(state)
                // A blackout state also fires the blackout callback, alongside the error-type
                // route.
                if (state == JasperPlayerState.BLACKOUT) onBlackout()
                // The state is updated before the caller is notified, so the callback sees the
                // state already stored.
                composePlayerState.playerState = state
                onStateChanged(state)
            }

            // Audio focus follows the current request: muted streams do not take it, offline
            // playback always does, and no request means none.
            override fun shouldRequestAudioFocus(): Boolean = when (val playbackRequest = composePlayerState.playbackRequest) {
                is JasperPlaybackRequest.Streaming -> !playbackRequest.startMuted
                is JasperPlaybackRequest.Offline -> true
                null -> false
            }

            override fun toggleFullscreen() {
                composePlayerState.fullscreen = !composePlayerState.fullscreen
            }
        },
    )
    // Publishing the view on the state triggers the effects above that wait for it.
    composePlayerState.jasperMobilePlayerView = this
    onViewCreated(this)
}
