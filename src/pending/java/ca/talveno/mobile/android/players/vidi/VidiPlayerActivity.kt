package ca.talveno.mobile.android.players.vidi

import android.Manifest
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import ca.zenvazo.lib.shared.util.ApplicationUtil
import ca.zenvazo.lib.vidi.VidiPlayer
import ca.zenvazo.lib.vidi.player.cast.CastConnectionListener
import ca.zenvazo.lib.vidi.player.cast.CastManager
import ca.zenvazo.lib.vidi.player.state.PlayerState
import ca.zenvazo.lib.vidi.video.VidiError
import ca.zenvazo.lib.vidi.video.VidiErrorType
import ca.zenvazo.lib.vidi.view.VidiPlayerView
import ca.talveno.mobile.android.common.vidi.VidiPlayRequest
import ca.talveno.mobile.android.common.vidi.createPlayRequest
import ca.talveno.mobile.android.players.zaldenex.FDPlayerActivity
import ca.talveno.mobile.android.players.nexplayer.NexPlayerActivity
import com.google.android.gms.cast.framework.CastSession
import ca.talveno.mobile.android.R
import vidiplayer.VidiPlayerContract
import vidiplayer.VidiPlayerPresenter
import vidiplayer.VidiPlayerViewModel
import base.BaseMvpActivity
import playback.AlertDialogs
import playback.PlayerNavigation
import playback.VidiPlayerProviderFactory
import util.ErrorReporter
import util.ScreenHelper
import util.TimesliceButtons
import databinding.ActivityVidiPlayerBinding
import databinding.ViewTimesliceButtonBinding
import views.isOnScreen

class VidiPlayerActivity : BaseMvpActivity<VidiPlayerContract, VidiPlayerPresenter>(),
    VidiPlayerContract {

    class PlayerNotLoggedInException(msg: String) : Exception(msg)

    private var playbackStarted: Boolean = false
    private var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    private var lastPlayerState: PlayerState? = null

    private val playerProvider = VidiPlayerProviderFactory.getInstance().createPlayer(this)

    private var vidiPlayerView: VidiPlayerView? = null
    private var castManager: CastManager? = null
    private var timeSliceButtonContainer: View? = null

    override val viewModel: VidiPlayerViewModel by lazy {
        createViewModel(VidiPlayerViewModel::class)
    }

    private val castConnectionListener = object : CastConnectionListener {
        override fun onCastConnected(castSession: CastSession) {
            finish()
        }

        override fun onCastDisconnected() {
            super.onCastDisconnected()
        }
    }

    private val playerEventListener = object : VidiPlayer.EventListener {
        override fun onVideoPlaybackLoad(position: Int) {
            super.onVideoPlaybackLoad(position)
        }

        override fun onVideoAuthenticationRequired() {
            playerProvider.player()?.let {
                // Only reported when a non-blank "jwt" auth param exists, since an auth failure
                // with no token is not unexpected.
                if (!it.authParams?.get("jwt").isNullOrBlank()) {
                    reportUnauthenticatedPlayer()
                }
            }

            // Player callbacks may arrive off the main thread, so UI work is posted to the UI
            // thread.
            ApplicationUtil.runOnUiThread {
                val errorMessage =
                    getString(R.string.generic_error_message_video_check_internet_connection)
                showPlaybackError(errorMessage)
            }
        }

        private fun reportUnauthenticatedPlayer() {
            ErrorReporter.report(PlayerNotLoggedInException("Player returned not authenticated and we have a token"))
        }

        override fun onVideoPlaybackFinish(position: Int) {
            ApplicationUtil.runOnUiThread {
                finish()
            }
        }

        override fun onControllerVisibilityChange(visible: Boolean) {
            if (!visible) {
                ApplicationUtil.runOnUiThread {
                    hideSystemUI()
                }
            }
        }

        override fun onPlayerError(error: VidiError) {
            ApplicationUtil.runOnUiThread {
                // CAPI errors carry a message meant for the user; every other error type shows a
                // generic no-connection message.
                val errorMessage =
                    if (error.type == VidiErrorType.CAPI_ERROR) error.message else getString(
                        R.string.generic_error_short_message_no_connection_error
                    )
                showPlaybackError(errorMessage)
            }
        }

        override fun onBackClicked() {
            ApplicationUtil.runOnUiThread {
                finish()
            }
        }

        override fun onGoToSettingsClicked() {
            PlayerNavigation.openSettings(this@VidiPlayerActivity, screenName())
        }

        override fun onOrientationChangeRequested() {
            super.onOrientationChangeRequested()
        }

        override fun onPlayerStateChanged(playbackState: PlayerState) = Unit


        override fun onVideoPlaybackStart(position: Int) {
            // Recorded so the loading spinner is not shown again after a configuration change.
            playbackStarted = true
            ApplicationUtil.runOnUiThread { binding.loadingSpinner.visibility = View.GONE }
            // Playback started while a cast session is connected, so this local player closes.
            if (castManager != null && castManager!!.isCastConnected) {
                finish()
            }
        }

        override fun onReadyToPlay() {
            ApplicationUtil.runOnUiThread {
                playerProvider.player()?.let {
                    binding.vidiPlayerView.setPlayer(it)
                }
            }
        }
    }

    private fun registerLayoutListener() {
        // Registers at most one listener; onResume may run many times.
        if (globalLayoutListener != null) return
        globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            // The listener removes itself once the player is on screen, so the check runs only
            // until then.
            if (isPlayerOnScreen()) {
                unregisterLayoutListener()
            }
        }

        vidiPlayerView?.viewTreeObserver?.addOnGlobalLayoutListener(
            globalLayoutListener
        )
    }

    private fun isPlayerOnScreen(): Boolean = binding.vidiPlayerView.isOnScreen(timeSliceButtonContainer)
    private fun inflateTimeSliceButton(): ViewGroup {
        val timeSlices = ViewTimesliceButtonBinding.inflate(layoutInflater)
        TimesliceButtons.bind(
            timeSlices,
            timesliceRepository().getTimeslices(),
            timesliceClickListener()
        )
        return timeSlices.timeSliceButton
    }

    override val binding: ActivityVidiPlayerBinding by lazy {
        ActivityVidiPlayerBinding.inflate(layoutInflater).apply {
            // Caches the player view from the binding so listener code can reach it without the
            // binding.
            this@VidiPlayerActivity.vidiPlayerView = this.vidiPlayerView
        }
    }

    override fun isToolbarEnabled() = false

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores whether playback had begun, defaulting to false on a fresh start.
        playbackStarted = savedInstanceState?.getBoolean("playbackStarted", false) ?: false
        castManager = CastManager.getInstance(this)
        castManager?.addCastConnectionListener(castConnectionListener)
        val extras = intent.extras

        // Added here as well as in onResume; onPause removes it each time.
        playerProvider.player()?.addListener(playerEventListener)
        // A play request is loaded only on a fresh start; after recreation the player provider
        // already holds the request.
        if (savedInstanceState == null) {
            if (extras != null) {
                if (extras.containsKey("request")) {
                    val serializedPlayRequest = extras.getString("request", "")
                    loadPlayRequest(serializedPlayRequest)
                }
            }
        }

        // The spinner stays hidden if playback had already begun before recreation.
        if (!playbackStarted) {
            binding.loadingSpinner.visibility = View.VISIBLE
        }

        timeSliceButtonContainer = inflateTimeSliceButton()

        hideSystemUI()

        ScreenHelper.setupFullscreen(this)
    }

    override fun onDestroy() {
        binding.vidiPlayerView.release()
        castManager?.removeCastConnectionListener(castConnectionListener)
        super.onDestroy()
    }

    override fun onPause() {
        playerProvider.player()?.removeListener(playerEventListener)
        // The state is captured before pausing, so onResume knows whether the player was playing.
        lastPlayerState = playerProvider.player()?.playbackState
        playerProvider.player()?.pause()
        unregisterLayoutListener()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        playerProvider.player()?.addListener(playerEventListener)
        // Playback resumes only if it was playing content or an ad when paused; a player paused by
        // the user stays paused.
        if ((lastPlayerState == PlayerState.PLAYING) ||
            (lastPlayerState == PlayerState.PLAYING_AD)
        ) {
            playerProvider.player()?.resume()
        }
        registerLayoutListener()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean("playbackStarted", playbackStarted)
        super.onSaveInstanceState(outState)
    }

    private fun loadPlayRequest(serializedRequest: String) {
        // Decodes the JSON string passed in the "request" extra; an empty or malformed string
        // makes decoding throw.
        val request =
            appComponent().serialization().json().decodeFromString(
                VidiPlayRequest.serializer(),
                serializedRequest
            )
        playerProvider.load(request.createPlayRequest(this), this.screenName())
    }

    private fun unregisterLayoutListener() {
        if (globalLayoutListener != null) {
            vidiPlayerView?.viewTreeObserver?.removeOnGlobalLayoutListener(globalLayoutListener)
            globalLayoutListener = null
        }
    }

    override fun openVideo(serializedData: String) {
        PlayerNavigation.openVideo(this, serializedData)
    }

    override fun openNexPlayer(serializedData: String) {
        startActivity(NexPlayerActivity.Launcher.createIntent(this, serializedData))
    }

    override fun openFdPlayer(serializedData: String) {
        startActivity(FDPlayerActivity.Launcher.createIntent(this, serializedData))
    }

    override fun openNotificationSettings() {
        ScreenHelper.openSettingsScreen(this, "notification_settings")
    }

    override fun openSettings() {
        PlayerNavigation.openSettings(this, screenName())
    }

    private fun showPlaybackError(errorMessage: String) {
        binding.loadingSpinner.visibility = View.GONE
        // Any playback error is terminal: dismissing the dialog closes the player.
        AlertDialogs.dialogs.showDialog(
            this,
            getString(R.string.generic_error_title_playback),
            errorMessage
        ) { _, _ ->
            finish()
        }
    }

    /**
     * Synchronized because it is called both from onCreate and from player callbacks.
     */
    @Synchronized
    private fun hideSystemUI() {
        // Returns early when the activity is no longer running, so a late callback does not touch
        // views of a finishing activity.
        if (!ApplicationUtil.isActivityRunning(this)) {
            return
        }

        contentContainer()?.visibility = View.GONE
        ScreenHelper.hideSystemUi(this)
    }

    override fun requestLocationPermission() {
        // Asks for fine location only when it is not granted; otherwise the view model is told at
        // once.
        if (!locationPermissionChecker().isGranted(this)) {
            permissionRequester().request(Manifest.permission.ACCESS_FINE_LOCATION)
        } else {
            viewModel.locationPermissionGranted()?.value = true
        }
    }

    companion object {
    }
}
