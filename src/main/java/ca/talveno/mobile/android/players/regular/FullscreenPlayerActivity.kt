@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package ca.talveno.mobile.android.players.regular

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.annotation.ColorInt
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import ca.zenvazo.jasper.common.ui.JasperMobilePlayerView
import ca.talveno.mobile.android.common.App
import ca.talveno.mobile.android.common.FullscreenPlayerVideoId
import ca.talveno.mobile.android.common.activity.BaseViewModelActivity
import ca.talveno.mobile.android.common.utility.AppSettings
import ca.talveno.mobile.android.common.utility.DialogUtils
import ca.talveno.mobile.android.common.utility.LaunchVideoSource
import ca.talveno.mobile.android.common.utility.NavigationUtils
import ca.talveno.mobile.android.common.utility.TransitionUtils
import ca.talveno.mobile.android.common.utility.VideoPlayerHelper
import ca.talveno.mobile.android.common.utils.configureImmersiveFullscreenWindowSettings
import ca.talveno.mobile.android.common.utils.configureImmersiveVisibilityListener
import ca.talveno.mobile.android.common.utils.extraSerializedData
import ca.talveno.mobile.android.common.utils.getJsonExtra
import ca.talveno.mobile.android.common.utils.isRunning
import ca.talveno.mobile.android.common.utils.navigateToApplicationDetailsSettings
import ca.talveno.mobile.android.common.utils.reportNonFatal
import ca.talveno.mobile.android.location.AndroidLocationService
import ca.talveno.mobile.android.settings.MobileNetworksConfirmationDialogActivity
import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.datasource.UserLocationDataSource
import com.evtara.media.sdk.factories.JsonParserFactory
import com.evtara.media.sdk.model.domain.AnalyticsContext
import com.evtara.media.sdk.model.domain.location.UserLocationRequestResult
import com.evtara.media.sdk.viewmodel.multiplex.MultiplexNavigationData
import com.evtara.media.sdk.viewmodel.player.videoplayer.VideoPlayerNavigationData
import com.evtara.media.sdk.viewmodel.player.videoplayer.VideoPlayerNavigationDelegate
import com.evtara.media.sdk.viewmodel.player.videoplayer.VideoPlayerViewModel
import com.evtara.media.sdk.viewmodel.player.videoplayer.VideoPlayerViewModelController
import com.evtara.media.um.model.isBduUser
import com.evtara.media.um.model.isDtcUser
import com.dralanor.trikot.kword.KWord
import com.dralanor.trikot.streams.reactive.Publishers
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoinScope

open class FullscreenPlayerActivity : BaseViewModelActivity<VideoPlayerNavigationDelegate, VideoPlayerViewModel>(), VideoPlayerNavigationDelegate {

    companion object {

        const val REQUEST_EXTRA_KEY = "request"
        const val SAVED_PLAYBACK_STARTED = "playbackStarted"
        const val SAVED_HAS_LAUNCHED_IN_PIP = "hasLaunchedInPip"
        const val AUTO_LAUNCH_PIP_EXTRA_KEY = "autoLaunchPip"

        fun intent(
            context: Context,
            navigationData: VideoPlayerNavigationData,
            playerRequest: FullscreenPlayerRequest,
            analyticsContext: AnalyticsContext?,
            launchInPictureInPicture: Boolean
        ): Intent {
            return Intent(context, FullscreenPlayerActivity::class.java)
                .extraSerializedData(JsonParserFactory.navigation.encodeToString(VideoPlayerNavigationData.serializer(), navigationData))
                .apply {
                    putExtra(
                        REQUEST_EXTRA_KEY,
                        JsonParserFactory.navigation.encodeToString(FullscreenPlayerRequest.serializerForJava(), playerRequest)
                    )
                    putExtra("InstanceState.ParentAnalyticsContext", analyticsContext)
                    putExtra(AUTO_LAUNCH_PIP_EXTRA_KEY, launchInPictureInPicture)
                }
        }

    }

    private var playbackStarted = false
    private var hasLaunchedInPip = false
    internal var retryOnResumeState: RetryOnResumeState = RetryOnResumeState.NO_ERROR

    private val locationPermissionPublisher = Publishers.behaviorSubject(false)
    private val userLocationResultPublisher = Publishers.behaviorSubject<UserLocationRequestResult>(UserLocationRequestResult.NotAvailable)

    private val fullscreenPlayerLazy = lazy { createFullscreenPlayer(this) }
    private val fullscreenPlayer: FullscreenPlayer by fullscreenPlayerLazy

    private val pictureInPictureListenerLazy = lazy { createPictureInPicturePlayerEventListener(this) }
    private val pictureInPicturePlayerEventListener: PictureInPicturePlayerEventListener by pictureInPictureListenerLazy

    private val viewModelControllerLazy = lazy { createViewModelController(this) }

    override val viewModelController: VideoPlayerViewModelController by viewModelControllerLazy

    private val navigationData: VideoPlayerNavigationData?
        get() = intent.getJsonExtra("KEY_SERIALIZED_DATA", VideoPlayerNavigationData.serializer())

    @Synchronized
    private fun applyImmersiveFullscreen() {
        if (!isRunning) return
        toolbar?.visibility = View.GONE
        configureImmersiveFullscreenWindowSettings()
    }

    private fun isAutoLaunchPipRequested(): Boolean = intent?.extras?.getBoolean(AUTO_LAUNCH_PIP_EXTRA_KEY, false) == true

    override val defaultStatusBarColor: Int = 0

    override val defaultNavigationBarColor: Int = 0

    override fun setLayoutOrientation(): Boolean {
        return false
    }

    private fun onUserLocationResult(it: UserLocationRequestResult) {
        userLocationResultPublisher.value = it
    }

    private fun decodeRequest(encodedRequest: String): FullscreenPlayerRequest {
        return JsonParserFactory.navigation.decodeFromString(FullscreenPlayerRequest.serializer(), encodedRequest)
    }

    override fun getBinding(): ViewDataBinding = fullscreenPlayer.binding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Orientation is requested before super.onCreate so the window is not first laid out in
        // the wrong orientation when the activity is launched straight into picture-in-picture.
        updateOrientationForPip(isAutoLaunchPipRequested())
        super.onCreate(savedInstanceState)

        // finish() only schedules the close; the rest of onCreate still runs, so the code below
        // must tolerate missing navigation data, which is why navigationData is read as nullable.
        if (extraSerializedData == null) {
            finish()
        }

        val userLocationDataSource: UserLocationDataSource = getKoinScope().get()
        userLocationDataSource.foregroundUserLocationAccessState()
        androidLocationService.getUserCurrentLocationResult { onUserLocationResult(it) }

        // Saved flags are restored from the bundle only; on a fresh launch both start false.
        playbackStarted = savedInstanceState?.getBoolean(SAVED_PLAYBACK_STARTED, false) ?: false
        hasLaunchedInPip = savedInstanceState?.getBoolean(SAVED_HAS_LAUNCHED_IN_PIP, false) ?: false
        (intent?.extras)?.takeIf { savedInstanceState == null && it.containsKey(REQUEST_EXTRA_KEY) }?.let { loadRequestFromExtras(it) }

        // A restored activity whose playback had already started skips the loading state so the
        // spinner does not cover a player that is resuming.
        if (!playbackStarted) {
            fullscreenPlayer.setLoading(true)
        }

        applyImmersiveFullscreen()
        configureImmersiveVisibilityListener()

        lifecycleScope.launch {
            App.instance.videoPlayerOwner
                .distinctUntilChanged()
                .filterNotNull()
                .collect {
                    // Only a different, non-null owner counts, and only while in
                    // picture-in-picture; a fullscreen instance stays open when another player
                    // takes ownership.
                    if (it != this@FullscreenPlayerActivity && isInPictureInPictureMode) {
                        // If another player is opened, we need to finish/close the FullscreenPlayerActivity if we are in PiP.
                        finish()
                    }
                }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the stored intent lets later reads (auto-launch flag, navigation data,
        // handleIntentRequest on resume) see the new request instead of the original one.
        this.intent = intent
        intent.extras?.takeIf { it.containsKey(REQUEST_EXTRA_KEY) }?.let { loadRequestFromExtras(it) }
        // Orientation follows the current mode here rather than the auto-launch extra, since the
        // activity is already running.
        updateOrientationForPip(isInPictureInPictureMode)
    }

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)

        fullscreenPlayer.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)

        PictureInPictureHelper.onPictureInPictureModeChanged(isInPictureInPictureMode, pictureInPicturePlayerEventListener)
        updateOrientationForPip(isInPictureInPictureMode)
    }

    internal fun requestUserLocationPermission() {
        if (androidLocationService.isForegroundUserLocationPermissionGranted()) {
            viewModelController.onUserLocationPermissionRequested.value = true
        } else {
            userLocationPermissionRequestLauncher.launch(AndroidLocationService.locationPermissions)
        }
    }

    override fun onResume() {
        super.onResume()
        // ERROR_RETRY is set just before leaving for sign-in, plan selection, location or the
        // wifi-only setting; coming back reloads the request once, and ERROR_NO_RETRY then blocks
        // those flows from relaunching, so the user cannot loop.
        if (retryOnResumeState == RetryOnResumeState.ERROR_RETRY) {
            retryOnResumeState = RetryOnResumeState.ERROR_NO_RETRY
            handleIntentRequest()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Both flags must survive recreation: without hasLaunchedInPip a rotation or process
        // restore would start picture-in-picture again.
        outState.putBoolean(SAVED_PLAYBACK_STARTED, playbackStarted)
        outState.putBoolean(SAVED_HAS_LAUNCHED_IN_PIP, hasLaunchedInPip)
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()

        // Ownership is claimed only once a request has been loaded; a player with no request
        // leaves the shared owner and video id untouched.
        fullscreenPlayer.playerRequest?.let {
            App.instance.fullscreenPlayerVideoId.value = FullscreenPlayerVideoId.VideoId(it.axisContentId.toString())
            App.instance.videoPlayerOwner.tryEmit(this)
        }

        // The extra stays on the intent for the activity's whole life, so hasLaunchedInPip is what
        // limits auto picture-in-picture to the first start.
        if (isAutoLaunchPipRequested() && !hasLaunchedInPip) {
            // Start picture-in-picture once on launch when requested.
            hasLaunchedInPip = true
            fullscreenPlayer.startPictureInPicture()
        }

        // Re-apply the picture-in-picture state to the player when starting while already in that mode.
        if (isInPictureInPictureMode) {
            fullscreenPlayer.onPictureInPictureModeChanged(isInPictureInPictureMode, resources.configuration)
        }
    }

    override fun onStop() {
        super.onStop()

        // Stopping always clears the shared video id and owner, and onStart reclaims them, so they
        // reflect only a visible player.
        App.instance.fullscreenPlayerVideoId.value = FullscreenPlayerVideoId.NotSet
        App.instance.videoPlayerOwner.tryEmit(null)

        // Being stopped while in picture-in-picture means the PiP window was dismissed, so the
        // task is removed instead of lingering in recents.
        if (isInPictureInPictureMode) {
            finishAndRemoveTask()
        }
    }

    override fun onUserLeaveHint() {
        super.onUserLeaveHint()

        // Leaving while already in picture-in-picture must not trigger the player's own leave
        // handling a second time.
        if (!isInPictureInPictureMode) {
            fullscreenPlayer.onUserLeaveHint()
        }
    }

    /**
     * The player is created lazily, on first access of fullscreenPlayer, and reads
     * viewModelController, so that controller is created first.
     */
    private fun createFullscreenPlayer(activity: FullscreenPlayerActivity) = FullscreenPlayer(
        activity = activity,
        lifecycleOwner = activity,
        analyticsContext = viewModelController.analyticsContextPublisher,
        locationPublisher = userLocationResultPublisher,
        requiresLocationPublisher = locationPermissionPublisher,
        analyticsUseCase = App.instance.serviceLocator.analyticsUseCase,
        askForLocation = activity::requestUserLocationPermission
    ).apply {
        fullscreenPlayerListener = (object : FullscreenPlayer.FullscreenPlayerListener {

            override fun navigateBack() {
                finishAndRemoveTask()
            }

            override fun onControllerHidden() {
                applyImmersiveFullscreen()
            }

            override fun onError(message: String?) {
                showPlaybackError(message ?: KWord.get(KWordTranslation.GENERIC_ERROR_SHORT_MESSAGE_NETWORK_ERROR))
            }

            override fun onMultiplexTapped() {
                viewModelController.onMultiplexTapped()
            }

            override fun onNavigateToWifiOnlySetting() {
                retryOnResumeState = RetryOnResumeState.ERROR_RETRY
                val intent = MobileNetworksConfirmationDialogActivity.intent(applicationContext)
                startActivity(intent)
                TransitionUtils.overrideTransition(this@FullscreenPlayerActivity, 0, 0, 0)
            }

            override fun onPlaybackStarted() {
                playbackStarted = true
            }

            override fun onPlayerNotAuthenticatedWhileLoggedIn() {
                PlayerNotLoggedInException("Player returned not authenticated and we have a token").reportNonFatal()
            }

            // Returning true tells the player the requirement is being handled by another screen;
            // false means it was not, once a retry has already been used.
            override fun onVideoAuthenticationRequired(): Boolean {
                if (retryOnResumeState == RetryOnResumeState.NO_ERROR) {
                    retryOnResumeState = RetryOnResumeState.ERROR_RETRY
                    NavigationUtils.launchAccountWelcomeActivityForVideo(LaunchVideoSource.Activity(this@FullscreenPlayerActivity))
                    return true
                }
                return false
            }

            override fun onVideoAuthorizationRequired(): Boolean {
                if (retryOnResumeState == RetryOnResumeState.NO_ERROR) {
                    val accessToken = VideoPlayerHelper.instance.authParams?.accessTokenInfo
                    // DTC users are sent to plan selection with a retry on resume; BDU users get
                    // no navigation, so the player handles it.
                    if (accessToken != null && accessToken.isDtcUser()) {
                        retryOnResumeState = RetryOnResumeState.ERROR_RETRY
                        NavigationUtils.launchPlanSelectionActivityForVideo(LaunchVideoSource.Activity(this@FullscreenPlayerActivity))
                        return true
                    } else if (accessToken != null && accessToken.isBduUser()) {
                        return false
                    }

                    // Any other user, including one with no access token, goes to the account
                    // welcome screen with a retry on resume, like the plan selection branch.
                    retryOnResumeState = RetryOnResumeState.ERROR_RETRY
                    NavigationUtils.launchAccountWelcomeActivityForVideo(LaunchVideoSource.Activity(this@FullscreenPlayerActivity))
                    return true
                }
                return false
            }

            override fun onVideoLocationRequired(): Boolean {
                if (retryOnResumeState == RetryOnResumeState.NO_ERROR) {
                    retryOnResumeState = RetryOnResumeState.ERROR_RETRY
                    // Raising this publisher asks the player to prompt for location permission;
                    // the retry on resume then reloads the request with the new permission state.
                    locationPermissionPublisher.value = true
                    return true
                }

                return false
            }
        })
    }

    /**
     * The player view is fetched through a lambda so the listener does not force the lazy player
     * into existence when it is built.
     */
    private fun createPictureInPicturePlayerEventListener(activity: FullscreenPlayerActivity) = PictureInPicturePlayerEventListener(activity) { getPlayerView(activity) }

    private fun getPlayerView(activity: FullscreenPlayerActivity): JasperMobilePlayerView = activity.fullscreenPlayer.binding.jasperPlayer

    private fun createViewModelController(activity: FullscreenPlayerActivity): VideoPlayerViewModelController = activity
        .getViewModelController(VideoPlayerViewModelController::class)
        .let { viewModelController ->
            val navigationData = activity.navigationData
            viewModelController.apply {
                // The analytics context is set once when the controller is first created, from the
                // launch intent; it does not follow a later onNewIntent.
                analyticsContextPublisher.value = AnalyticsContext.VideoContext(
                    parentContext = activity.parentAnalyticsContext,
                    papiCollectionId = navigationData?.videoWidgetAnalyticsData?.papiId,
                    axisId = navigationData?.videoAnalyticsData?.contentId
                )
            }
        }

    private fun loadRequestFromExtras(extras: Bundle) {
        // Callers only get here when the request key is present, so the empty-string default is
        // not expected to be decoded.
        val request = decodeRequest(extras.getString(REQUEST_EXTRA_KEY, ""))
        val navigationData = navigationData
        fullscreenPlayer.setPlayerRequest(
            playerRequest = request,
            videoWidgetAnalyticsData = navigationData?.videoWidgetAnalyticsData,
            videoAnalyticsData = navigationData?.videoAnalyticsData
        )
        // The id is published immediately on load, before onStart, so another screen sees the new
        // video even when the request arrives through onNewIntent.
        App.instance.fullscreenPlayerVideoId.value = FullscreenPlayerVideoId.VideoId(request.axisContentId.toString())
    }

    private fun handleIntentRequest() {
        intent.extras?.takeIf { it.containsKey(REQUEST_EXTRA_KEY) }?.let { loadRequestFromExtras(it) }
    }

    private fun updateOrientationForPip(isInPictureInPictureMode: Boolean) {
        // Tablets keep whatever orientation the user or system picks; only phones are forced
        // between portrait and landscape.
        if (AppSettings.isTablet(this).not()) {
            requestedOrientation = if (isInPictureInPictureMode) {
                // Portrait orientation while in picture-in-picture
                ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT
            } else {
                // Landscape orientation for fullscreen playback
                ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE
            }
        }
    }

    internal fun showPlaybackError(message: String) {
        // Loading is cleared before the dialog so the spinner is not shown behind it; dismissing
        // the dialog closes the player.
        fullscreenPlayer.setLoading(false)
        DialogUtils.showDialog(
            this,
            KWord.get(KWordTranslation.GENERIC_ERROR_TITLE_PLAYBACK),
            message,
            ::onErrorDialogDismissed
        )
    }

    private fun onErrorDialogDismissed(dialog: DialogInterface, id: Int) {
        finish()
    }

    override fun goToSystemNotificationsSettings() {
        navigateToApplicationDetailsSettings("notification_settings")
    }

    override fun goToAppSettings() {
        NavigationUtils.navigateToSettings(this@FullscreenPlayerActivity, parentAnalyticsContext)
    }

    override fun launchMultiplex(multiplexNavigationData: MultiplexNavigationData) {
        NavigationUtils.navigateToMultiplex(this@FullscreenPlayerActivity, lifecycleScope, multiplexNavigationData)
    }

    class PlayerNotLoggedInException(message: String?) : Exception(message)

}
