package ca.zenvazo.lib.vidi

import android.app.Activity
import android.app.Application
import android.os.Bundle

import ca.zenvazo.lib.vidi.player.metadata.SavedInstanceMetadata
import ca.zenvazo.lib.vidi.player.metadata.VideoMetadata
import ca.zenvazo.lib.vidi.video.VidiError
import ca.zenvazo.lib.vidi.view.FullScreenVideoActivity

/**
 * Keeps playback state across recreation of the host activity, such as a configuration change, by
 * saving on a non-finishing destroy and restoring on the next start.
 */
internal class SavedInstanceCallback(
    private val player: VidiPlayer,
    private var activity: Activity,
    private var videoMetadata: VideoMetadata? = null,
) : Application.ActivityLifecycleCallbacks {
    private var savedMetadata: VideoMetadata? = null
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {
        // Restoring runs only once something was saved; a new instance of the same activity class
        // is treated as the recreated host.
        savedMetadata?.let {
            if (activity is FullScreenVideoActivity && this.activity is FullScreenVideoActivity) {
                activity.setVidiPlayer(player)
            }
            if (activity.javaClass == this.activity.javaClass) {
                VidiPlayer.hasUserMobilePlaybackConsent = it.extras?.getBoolean(
                    "ca.zenvazo.lib.vidi.player.metadata.HAS_USER_GIVEN_MOBILE_CONSENT"
                ) ?: false
                // The metadata id is converted to Int here, so ids beyond Int range are truncated.
                player.notifyVideoMetadataLoaded(it, it.id.toInt(), activity)
            }
        }
    }

    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {
        // A finishing activity is not saved since it will not return; only the tracked activity
        // counts.
        if (this.activity == activity && !activity.isFinishing) {
            videoMetadata?.let { metadata: VideoMetadata ->
                player.playerEventListener?.let { listener ->
                    // save metadata
                    val playbackPosition = listener.playbackPosition
                    savedMetadata = SavedInstanceMetadata(
                        metadata,
                        playbackPosition.toLong(),
                        VidiPlayer.hasUserMobilePlaybackConsent
                    )
                    // Returning here skips the error report below when state was saved.
                    return
                }
            }
            // Reached when there is no metadata or no event listener to read the position from.
            player.providerCallback.onPlayerError(VidiError.OFFLINE_PLAYBACK_DESTROYED)
        }
    }
}
