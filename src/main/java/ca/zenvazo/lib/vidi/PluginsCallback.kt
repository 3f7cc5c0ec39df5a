package ca.zenvazo.lib.vidi

import ca.zenvazo.lib.vidi.player.metadata.VideoMetadata
import ca.zenvazo.lib.vidi.video.AxisVideoMetadata

/**
 * A callback for plugins attached to a [VidiPlayer].
 */
class PluginsCallback(private val player: VidiPlayer, val videoMetadata: VideoMetadata) {

    /**
     * Loads the blackout constraints for this video and updates the blackout view when they change.
     */
    suspend fun loadBlackoutConstraints() {
        // Any failure, including a network error, is ignored, and the blackout view stays as it
        // is.
        try {
            // A null constraints result leaves the metadata and view untouched.
            val constraints = player.networkService.getCapiConstraints() ?: return
            // The metadata and view are updated only when the blackout permission differs from the
            // current metadata.
            if (videoMetadata.isBlackoutAllowed != constraints.blackout.isAllowed) {
                (videoMetadata as? AxisVideoMetadata)?.capiConstraints = constraints
                constraints.blackout.let {
                    val isAllowed = it.isAllowed
                    val imageUrl = it.blackoutImage?.url

                    // An allowed blackout clears the view. Otherwise it is drawn, possibly with a
                    // null image URL.
                    if (isAllowed) {
                        player.playerEventListener?.onClearBlackoutView()
                    } else {
                        player.playerEventListener?.onDrawBlackoutView(imageUrl)
                    }
                }
            }
        } catch (exception: Exception) {
            //DO NOTHING
        }
    }
}
