package ca.zenvazo.lib.vidi.player.info

import ca.zenvazo.lib.vidi.player.metadata.Rating

/**
 * Duration is in seconds, as read by toStringFormat when the item list is built.
 */
data class ContentInfo(
    val title: String,
    val description: String,
    val duration: Long,
    val ratings: Map<Rating.Type, Rating>?,
    val broadcastDate: String?
)
