package ca.zenvazo.jasper.viewmodels.player

import ca.zenvazo.jasper.player.JasperKorePlayer
import ca.zenvazo.jasper.player.JasperPlaybackSessionContext

/**
 * Same forwarding as PlaybackRequestRef, kept as a distinct class; arguments keep their order and
 * the receiver must be a JasperKorePlayer.
 */
internal class PlaybackRequestSecondRef(private val receiver: Any) : (String, JasperPlaybackSessionContext) -> Unit {
    fun submitPlaybackRequestAgain(contentId: String, context: JasperPlaybackSessionContext) = (receiver as JasperKorePlayer).setPlaybackRequestWithContentId(contentId, context)

    override fun invoke(p1: String, p2: JasperPlaybackSessionContext): Unit = submitPlaybackRequestAgain(p1, p2)
}
