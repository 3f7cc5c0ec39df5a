package ca.zenvazo.lib.vidi.view

import android.view.View

import ca.zenvazo.lib.vidi.VidiPlayer
import ca.zenvazo.lib.vidi.player.cast.CastManager
import ca.zenvazo.lib.vidi.util.launchOnMain
import ca.zenvazo.lib.vidi.video.VidiError
import ca.zenvazo.lib.vidi.video.VidiErrorType

/**
 * Listener class for [VidiPlayer]'s events that update or close [FullScreenVideoActivity]
 */
internal class FullScreenVideoActivityVidiEventListener(private val activity: FullScreenVideoActivity) : VidiPlayer.EventListener {
    override fun onVideoPlaybackStart(assetId: Int) {
        val castManager = CastManager.getInstance(activity)
        // force to finish FullScreenVideoActivity, if the device is already connected to a Cast device
        if (castManager != null && castManager.isCastConnected) {
            activity.finish()
        } else {
            activity.launchOnMain {
                activity.progressDialog.visibility = View.GONE
            }
        }
    }

    override fun onVideoPlaybackFinish(assetId: Int) {
        activity.launchOnMain {
            activity.finish()
        }
    }

    override fun onPlayerError(error: VidiError) {
        // This error type finishes the activity directly without showing any error dialog; all
        // other errors are shown as a dialog.
        if (error.type == VidiErrorType.OFFLINE_PLAYBACK_NOT_RESUMABLE) {
            activity.finish()
            return
        }
        activity.launchOnMain {
            activity.showError(error)
        }
    }

    /**
     * Authentication failures are shown through the same error dialog as player errors, using the
     * fixed AUTHENTICATION_ERROR.
     */
    override fun onVideoAuthenticationRequired() {
        activity.launchOnMain {
            activity.showError(VidiError.AUTHENTICATION_ERROR)
        }
    }

    override fun onControllerVisibilityChange(visibility: Boolean) {
        // System UI is hidden again only when the controller hides; a visible controller leaves it
        // unchanged.
        if (!visibility) {
            activity.launchOnMain {
                activity.hideSystemUI()
            }
        }
    }

    override fun onBackClicked() {
        activity.launchOnMain {
            activity.finish()
        }
    }
}
