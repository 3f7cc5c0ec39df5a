package ca.zenvazo.lib.vidi

import android.app.Activity
import android.app.Application
import android.os.Bundle

import ca.zenvazo.lib.vidi.config.PlayRequest
import ca.zenvazo.lib.vidi.view.FullScreenVideoActivity

/**
 * Lifecycle callbacks that hand the player to a resumed [FullScreenVideoActivity] and play the request there.
 */
class FullScreenActivityLifecycleCallbacks(
    private val application: Application,
    private val player: VidiPlayer,
    private val playRequest: PlayRequest
) :
    Application.ActivityLifecycleCallbacks {
    override fun onActivityPaused(activity: Activity) {}

    /**
     * Other activities are ignored. The callbacks stay registered until a FullScreenVideoActivity
     * resumes.
     */
    override fun onActivityResumed(activity: Activity) {
        (activity as? FullScreenVideoActivity)?.let { fullScreenVideoActivity ->
            fullScreenVideoActivity.setVidiPlayer(player)
            // The player is attached to the activity before playback, and the request is rebuilt
            // to target this activity with its position kept.
            player.playVideo(
                playRequest
                    .buildUpon()
                    .setLastPlaybackPosition(playRequest.lastPlaybackPosition)
                    .setActivity(fullScreenVideoActivity)
                    .build()
            )

            // Unregistering after the first match means a later resume will not restart playback.
            application.unregisterActivityLifecycleCallbacks(this)
        }
    }

    override fun onActivityDestroyed(activity: Activity) {}

    override fun onActivitySaveInstanceState(
        activity: Activity,
        bundle: Bundle
    ) {
    }

    override fun onActivityCreated(
        activity: Activity,
        bundle: Bundle?
    ) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

}
