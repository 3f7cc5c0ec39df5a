package ca.zenvazo.jasper.viewmodels.player

import ca.zenvazo.jasper.player.JasperKorePlayer
import ca.zenvazo.jasper.player.JasperPlaybackSessionContext

/**
 * Content id and session context reach setPlaybackRequestWithContentId in the same order; the
 * receiver cast to JasperKorePlayer is checked only at invoke time.
 */
internal class PlaybackRequestRef(private val receiver: Any) : (String, JasperPlaybackSessionContext) -> Unit {
    fun submitPlaybackRequest(contentId: String, context: JasperPlaybackSessionContext) = (receiver as JasperKorePlayer).setPlaybackRequestWithContentId(contentId, context)

    override fun invoke(p1: String, p2: JasperPlaybackSessionContext): Unit = submitPlaybackRequest(p1, p2)
}
