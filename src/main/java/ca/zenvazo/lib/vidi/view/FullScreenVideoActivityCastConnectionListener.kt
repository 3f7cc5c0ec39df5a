package ca.zenvazo.lib.vidi.view

import ca.zenvazo.lib.vidi.player.cast.CastConnectionListener
import ca.zenvazo.lib.vidi.util.launchOnMain

import com.google.android.gms.cast.framework.CastSession

/**
 * Listener that finishes [FullScreenVideoActivity] once a cast session is connected
 */
internal class FullScreenVideoActivityCastConnectionListener(private val activity: FullScreenVideoActivity) : CastConnectionListener {
    /**
     * The cast callback may arrive off the main thread, so finishing is posted to the main thread
     * via launchOnMain.
     */
    override fun onCastConnected(castSession: CastSession) {
        activity.launchOnMain {
            activity.finish()
        }
    }
}
