@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package ca.talveno.mobile.android.common.utility

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope

import ca.talveno.mobile.android.R
import ca.talveno.mobile.android.ads.prerollImaParamsAlgo
import ca.talveno.mobile.android.ads.videoAdTagSuffix
import ca.talveno.mobile.android.ads.videoAdUnit
import ca.talveno.mobile.android.chromecast.isCastConnected
import ca.talveno.mobile.android.common.App
import ca.talveno.mobile.android.common.activity.BaseActivity
import ca.talveno.mobile.android.common.fragment.BaseFragment
import ca.talveno.mobile.android.common.showDialog
import ca.talveno.mobile.android.common.view.VideoLoadingIndicatorView
import ca.talveno.mobile.android.main.activity.setPreventGoingIntoPip
import ca.talveno.mobile.android.players.regular.CastHelper
import ca.talveno.mobile.android.players.regular.FullscreenPlayerActivity
import ca.talveno.mobile.android.players.regular.FullscreenPlayerRequest
import ca.talveno.mobile.android.watchhub.videoplayer.WatchHubVideoPlayerActivity

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.player.model.AxisContentId
import com.evtara.media.sdk.factories.JsonParserFactory
import com.evtara.media.sdk.helper.ads.CommonImaParams
import com.evtara.media.sdk.helper.ads.VideoPlayerImaParamsFactory
import com.evtara.media.sdk.model.domain.AnalyticsContext
import com.evtara.media.sdk.model.domain.location.UserLocationRequestResult
import com.evtara.media.sdk.usecase.PlaybackAuthenticationUseCase
import com.evtara.media.sdk.usecase.viewdata.VideoViewData
import com.evtara.media.sdk.usecase.watchhub.CapiVideoUseCase
import com.evtara.media.sdk.viewmodel.dialog.DialogViewModelController
import com.evtara.media.sdk.viewmodel.iap.IAPListNavigationData
import com.evtara.media.sdk.viewmodel.iap.IAPSubscriptionFilter
import com.evtara.media.sdk.viewmodel.multiplex.MultiplexNavigationData
import com.evtara.media.sdk.viewmodel.player.videoplayer.VideoPlayerNavigationData
import com.evtara.media.sdk.viewmodel.watchhub.DefaultVideoPlayerPageNavigationData
import com.evtara.media.sdk.viewmodel.watchhub.VideoPlayerPageNavigationData.VideoAnalyticsData
import com.evtara.media.sdk.viewmodel.watchhub.VideoPlayerPageNavigationData.VideoWidgetAnalyticsData
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.error
import com.dralanor.trikot.kword.KWord
import com.dralanor.trikot.viewmodels.AndroidViewModelProviderFactory

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

import org.koin.core.context.GlobalContext

object VideoUtils {
    private val logTag = LogHelper.makeLogTag(VideoUtils::class.java)
    data class VideoLauncherData(
        val axisContentId: AxisContentId,
        val isLive: Boolean,
        val authenticationRequired: Boolean,
        val authenticationResourceCodes: List<String>,
    )

    /**
     * Overload for an already-loaded VideoViewData: nothing is fetched, no ad categories are
     * passed, and it never launches in picture-in-picture. Unlike the contentId overload, it
     * neither sets the PiP guard nor shows the loading indicator first.
     */
    @SuppressLint("CheckResult")
    @JvmStatic
    fun launchVideo(
        source: LaunchVideoSource,
        videoViewData: VideoViewData,
        analyticsContext: AnalyticsContext?,
        videoWidgetAnalyticsData: VideoWidgetAnalyticsData? = null,
        videoAnalyticsData: VideoAnalyticsData? = null,
    ) {
        dispatchLaunchVideo(
            source = source,
            videoViewData = videoViewData,
            imaParamsCategories = null,
            analyticsContext = analyticsContext,
            launchInPictureInPicture = false,
            multiplexNavigationData = videoViewData.multiplexNavigationData,
            videoWidgetAnalyticsData = videoWidgetAnalyticsData,
            videoAnalyticsData = videoAnalyticsData
        )
    }

    /**
     * Overload that first fetches the video by contentId, then follows the same launch path as the
     * VideoViewData overload.
     */
    @JvmStatic
    @SuppressLint("CheckResult")
    fun launchVideo(
        source: LaunchVideoSource,
        contentId: String,
        imaParamsCategories: List<String>?,
        analyticsContext: AnalyticsContext?,
        launchInPictureInPicture: Boolean = false,
        videoWidgetAnalyticsData: VideoWidgetAnalyticsData? = null,
        videoAnalyticsData: VideoAnalyticsData? = null,
    ) {
        // With no activity, nothing happens at all: no fetch, no indicator, no error dialog. The
        // PiP guard is set before the fetch so the activity stays out of PiP while the request
        // runs.
        source.activity?.let { activity ->
            activity.setPreventGoingIntoPip(true)
            // Shown before the fetch starts. Each path below either hides it or leaves it to a
            // later step.
            setLoadingIndicator(processingVideo = true, activity = activity)

            // Fetch the video on a background dispatcher tied to the source's lifecycle
            source.lifecycleOwner.lifecycle.coroutineScope.launch(Dispatchers.Default) {
                // Resolved from the root Koin scope inside the coroutine, so the lookup runs off
                // the main thread.
                val capiVideoUseCase =
                    GlobalContext.get().scopeRegistry.rootScope.get<CapiVideoUseCase>()
                // fetch video data and filter for data or error state
                capiVideoUseCase.getVideoViewData(contentId = contentId)
                    .filterNot { it is DataState.Pending }
                    .firstOrNull() // Only the first non-pending state launches the video
                    .let { dataState ->
                        when (dataState) {
                            is DataState.Data ->
                                dispatchLaunchVideo(
                                    source = source,
                                    videoViewData = dataState.value,
                                    imaParamsCategories = imaParamsCategories,
                                    analyticsContext = analyticsContext,
                                    launchInPictureInPicture = launchInPictureInPicture,
                                    multiplexNavigationData = dataState.value.multiplexNavigationData,
                                    videoWidgetAnalyticsData = videoWidgetAnalyticsData,
                                    videoAnalyticsData = videoAnalyticsData,
                                )

                            else -> {
                                // Re-read after the fetch, because the activity may be gone by the
                                // time the request finishes. In that case, nothing is logged or
                                // shown.
                                source.activity?.run {
                                    LogHelper.LOGE(
                                        logTag,
                                        dataState?.error()?.message,
                                        dataState?.error()
                                    )
                                    showPlaybackErrorDialog(this)
                                    // setLoadingIndicator posts to the UI thread, so calling it
                                    // here from Dispatchers.Default is allowed.
                                    setLoadingIndicator(false, this)
                                }
                            }
                        }
                    }
            }
        }
    }

    /**
     * A non-null fragment always takes precedence over the activity as the launch source.
     */
    fun getLaunchVideoSource(activity: BaseActivity, fragment: BaseFragment?): LaunchVideoSource = when (fragment) {
        null -> LaunchVideoSource.Activity(activity)
        else -> LaunchVideoSource.Fragment(fragment)
    }

    fun getLaunchVideoSource(activity: BaseActivity): LaunchVideoSource =
        LaunchVideoSource.Activity(activity)

    private fun doLaunchVideo(
        source: LaunchVideoSource,
        videoViewData: VideoViewData,
        imaParamsCategories: List<String>?,
        analyticsContext: AnalyticsContext?,
        launchInPictureInPicture: Boolean,
        multiplexNavigationData: MultiplexNavigationData?,
        videoWidgetAnalyticsData: VideoWidgetAnalyticsData?,
        videoAnalyticsData: VideoAnalyticsData?,
    ) {
        source.activity?.let { activity ->

            // Only launch the video when network connectivity is available
            if (NetworkUtils.isNetworkConnectivityAvailable(activity)) {
                val axisContentId = videoViewData.id

                // May be null. The null is passed unchanged to both the PiP player and the cast
                // path.
                val adsParams: CommonImaParams? = VideoPlayerImaParamsFactory.build(
                        prerollImaParamsAlgo = prerollImaParamsAlgo,
                        baseVideoAdTag = videoAdUnit,
                        videoAdTagSuffix = videoAdTagSuffix,
                        categories = imaParamsCategories,
                    )
                LogHelper.LOGI(logTag, "launchVideo: [resolvedAdUit: ${adsParams?.iu}]")
                // Audio is stopped before the device or cast decision, so it stops in every online
                // path.
                activity.stopAudioPlayback()

                // Launched in the source's lifecycle scope so it is cancelled along with it
                source.lifecycleOwner.lifecycleScope.launch {
                    val isCastConnected = activity.isCastConnected()

                    // If no cast session is connected we can play the video on the device
                    if (!isCastConnected) {
                        if (launchInPictureInPicture) {
                            playVideoOnDeviceInPip(
                                activity = activity,
                                imaParams = adsParams,
                                axisContentId = axisContentId,
                                live = videoViewData.isLive,
                                analyticsContext = analyticsContext,
                                videoWidgetAnalyticsData = videoWidgetAnalyticsData,
                                videoAnalyticsData = videoAnalyticsData,
                                multiplexNavigationData = multiplexNavigationData,
                            )
                        } else {
                            launchWatchHubVideo(
                                activity = activity,
                                videoViewData = videoViewData,
                                analyticsContext = analyticsContext,
                                videoWidgetAnalyticsData = videoWidgetAnalyticsData,
                                videoAnalyticsData = videoAnalyticsData,
                            )
                        }
                    } else {
                        // Trying to stream video while connected to the Chromecast
                        val userLocationResult = activity.androidLocationService.getUserCurrentLocationResult()
                        // Any location result other than a Value still lets the cast go ahead,
                        // with a null location.
                        val userLocation = when(userLocationResult) {
                            is UserLocationRequestResult.Value -> userLocationResult.location
                            else -> null
                        }
                        CastHelper.castVideo(
                            activity = activity,
                            imaParams = adsParams,
                            axisId = axisContentId,
                            isLive = videoViewData.isLive,
                            location = userLocation,
                            castListener = object : CastHelper.CastListener {
                                override fun onLoadingChanged(loading: Boolean) {
                                    // Reads source.activity on every callback rather than
                                    // capturing it, so a destroyed source simply skips the update.
                                    source.activity?.let { setLoadingIndicator(loading, it) }
                                }
                                override fun onVideoAuthenticationRequired() {
                                    // If authentication is required, we need to show the authentication screen
                                    source.activity?.runOnUiThread {
                                        NavigationUtils.launchAccountWelcomeActivityForVideo(
                                            source = source,
                                            missingEntitlements = videoViewData.resourceCodes
                                        )
                                    }
                                }
                            }
                        )
                    }
                }
            } else {
                setLoadingIndicator(false, activity)
                showPlaybackErrorDialog(activity)
            }
        }
    }

    /**
     * Single funnel for both launchVideo overloads. It forwards every argument unchanged to
     * doLaunchVideo.
     */
    private fun dispatchLaunchVideo(
        source: LaunchVideoSource,
        videoViewData: VideoViewData,
        imaParamsCategories: List<String>?,
        analyticsContext: AnalyticsContext?,
        launchInPictureInPicture: Boolean,
        multiplexNavigationData: MultiplexNavigationData?,
        videoWidgetAnalyticsData: VideoWidgetAnalyticsData?,
        videoAnalyticsData: VideoAnalyticsData?,
    ) {
        doLaunchVideo(
            source = source,
            videoViewData = videoViewData,
            imaParamsCategories = imaParamsCategories,
            analyticsContext = analyticsContext,
            launchInPictureInPicture = launchInPictureInPicture,
            multiplexNavigationData = multiplexNavigationData,
            videoWidgetAnalyticsData = videoWidgetAnalyticsData,
            videoAnalyticsData = videoAnalyticsData,
        )
    }

    internal fun launchWatchHubVideo(
        activity: BaseActivity,
        videoViewData: VideoViewData,
        analyticsContext: AnalyticsContext?,
        videoWidgetAnalyticsData: VideoWidgetAnalyticsData?,
        videoAnalyticsData: VideoAnalyticsData?,
    ) {
        // The indicator is hidden before the player page is launched, not after it appears.
        setLoadingIndicator(processingVideo = false, activity = activity)
        activity.lifecycleScope.launch {
            WatchHubVideoPlayerActivity.launch(
                activity = activity,
                androidLocationService = activity.androidLocationService,
                videoPlayerPageNavigationData = DefaultVideoPlayerPageNavigationData(
                    videoViewData = videoViewData,
                    showRecommendations = false,
                    videoWidgetAnalyticsData = videoWidgetAnalyticsData,
                    videoAnalyticsData = videoAnalyticsData
                ),
                analyticsContext = analyticsContext,
            )
        }
    }

    @SuppressLint("CheckResult")
    private fun playVideoOnDeviceInPip(
        activity: BaseActivity,
        imaParams: CommonImaParams?,
        axisContentId: AxisContentId,
        live: Boolean,
        analyticsContext: AnalyticsContext?,
        videoWidgetAnalyticsData: VideoWidgetAnalyticsData?,
        videoAnalyticsData: VideoAnalyticsData?,
        multiplexNavigationData: MultiplexNavigationData?,
    ) {
        val videoConfigurations = FullscreenPlayerRequest(
            axisContentId = axisContentId,
            isLive = live,
            imaParams = imaParams
        )
        val playerData = VideoPlayerNavigationData(
            axisContentId = videoConfigurations.axisContentId,
            multiplexNavigationData = multiplexNavigationData,
            videoWidgetAnalyticsData = videoWidgetAnalyticsData,
            videoAnalyticsData = videoAnalyticsData,
        )
        // Always built with launchInPictureInPicture = true. This method is reached only when PiP
        // was requested.
        val intent = FullscreenPlayerActivity.intent(
            context = activity,
            navigationData = playerData,
            playerRequest = videoConfigurations,
            analyticsContext = analyticsContext,
            launchInPictureInPicture = true,
        )
        // startActivity is posted to the UI thread. The indicator below is hidden right after
        // posting, possibly before the new activity starts.
        activity.runOnUiThread {
            startActivityWithoutTransition(activity, intent)
        }
        setLoadingIndicator(false, activity)
    }

    private fun startActivityWithoutTransition(activity: BaseActivity, intent: Intent) {
        // Clearing these on the caller's window persists, so this activity's later window
        // transitions stay disabled too.
        activity.window.apply {
            // no transition
            enterTransition = null
            exitTransition = null
        }
        activity.startActivity(intent)

        // No transition
        TransitionUtils.overrideTransition(activity, 0, 0, 0)
    }

    @JvmStatic
    fun handleNextPlaybackScreenAuthenticationError(
        source: LaunchVideoSource,
        nextPlaybackScreen: PlaybackAuthenticationUseCase.NextPlaybackScreen
    ) {
        source.activity?.let { activity ->
            when (nextPlaybackScreen) {
                // Nothing happens for Play, so the loading indicator is left in whatever state it
                // already has.
                PlaybackAuthenticationUseCase.NextPlaybackScreen.Play -> {
                    // Show no more feedback beside the loading indicator
                }
                is PlaybackAuthenticationUseCase.NextPlaybackScreen.Error -> {
                    showPlaybackErrorDialog(activity)
                }
                is PlaybackAuthenticationUseCase.NextPlaybackScreen.SignInOrSubscribe -> {
                    // SignInOrSubscribe and LinkOrUpgrade lead to the same screen with the same
                    // entitlements.
                    NavigationUtils.launchAccountWelcomeActivityForVideo(
                        source = source,
                        missingEntitlements = nextPlaybackScreen.entitlements,
                    )
                }
                is PlaybackAuthenticationUseCase.NextPlaybackScreen.LinkOrUpgrade -> {
                    NavigationUtils.launchAccountWelcomeActivityForVideo(
                        source = source,
                        missingEntitlements = nextPlaybackScreen.entitlements,
                    )
                }
                is PlaybackAuthenticationUseCase.NextPlaybackScreen.Subscribe -> {
                    // Subscribe hands its data on as a JSON string, while ChangePlan below passes
                    // the IAPListNavigationData object itself. The entitlements are used both as
                    // the plan filter and as the data.
                    val navigationData = JsonParserFactory.navigation.encodeToString(
                        serializer = IAPListNavigationData.serializer(),
                        value = IAPListNavigationData(
                            subscriptionFilter = IAPSubscriptionFilter.OtherPlans(
                                IAPSubscriptionFilter.OtherPlans.FilterKey.ENTITLEMENTS,
                                entitlements = nextPlaybackScreen.entitlements,
                            ),
                            entitlements = nextPlaybackScreen.entitlements,
                        )
                    )
                    NavigationUtils.launchPlanSelectionActivityForVideo(source, navigationData)
                }
                is PlaybackAuthenticationUseCase.NextPlaybackScreen.ChangePlan -> {
                    NavigationUtils.launchIAPPlanChangeActivityForVideo(
                        source = source,
                        iapListNavigationData = IAPListNavigationData(
                            subscriptionFilter = IAPSubscriptionFilter.OtherPlans(
                                IAPSubscriptionFilter.OtherPlans.FilterKey.ENTITLEMENTS,
                                entitlements = nextPlaybackScreen.entitlements,
                            ),
                            entitlements = nextPlaybackScreen.entitlements,
                        )
                    )
                }
                PlaybackAuthenticationUseCase.NextPlaybackScreen.ContactProviders -> {
                    // The dialog content comes from the app-wide playbackAuthenticationUseCase,
                    // not from nextPlaybackScreen.
                    activity.showDialog(
                        AndroidViewModelProviderFactory.get(
                            activity.app.serviceLocator.viewModelControllerFactory,
                            activity,
                            App.instance.serviceLocator.playbackAuthenticationUseCase
                                .contactProviderDialogSerializedData(),
                            DialogViewModelController::class.java
                        )
                    )
                }
                is PlaybackAuthenticationUseCase.NextPlaybackScreen.ManageSubscriptionDialog -> {
                    activity.showDialog(
                        AndroidViewModelProviderFactory.get(
                            activity.app.serviceLocator.viewModelControllerFactory,
                            activity,
                            nextPlaybackScreen.serializedData,
                            DialogViewModelController::class.java
                        )
                    )
                }
            }
        }
    }

    /**
     * The lock is the VideoUtils object, and it only covers posting the update. The view change
     * itself runs later, on the UI thread.
     */
    @Synchronized
    internal fun setLoadingIndicator(processingVideo: Boolean, activity: BaseActivity) {
        // runOnUiThread runs the update immediately when already on the UI thread; otherwise it is
        // queued.
        activity.runOnUiThread {
            updateLoadingIndicatorView(activity, processingVideo)
        }
    }

    private fun updateLoadingIndicatorView(activity: BaseActivity, visible: Boolean) {
        val processingOverlayView = activity.findViewById<View>(R.id.video_loading)
        val rootDecorView =
            activity.findViewById<ViewGroup>(android.R.id.content)

        // Adds only when no view with R.id.video_loading is found and removes only when one is.
        // Repeated calls with the same flag are therefore no-ops, as long as the overlay carries
        // that id.
        if (visible && processingOverlayView == null) {
            rootDecorView.addView(
                VideoLoadingIndicatorView(activity),
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        } else if (!visible && processingOverlayView != null) {
            rootDecorView.removeView(processingOverlayView)
        }
    }

    /**
     * Every playback failure here, not only offline ones, shows this same title and
     * check-your-connection message.
     */
    private fun showPlaybackErrorDialog(activity: Activity) {
        DialogUtils.showDialog(
            activity,
            KWord.get(KWordTranslation.GENERIC_ERROR_TITLE_PLAYBACK),
            KWord.get(KWordTranslation.GENERIC_ERROR_MESSAGE_VIDEO_CHECK_INTERNET_CONNECTION)
        )
    }
}
