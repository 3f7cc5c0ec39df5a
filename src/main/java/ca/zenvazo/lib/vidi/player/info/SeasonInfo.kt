package ca.zenvazo.lib.vidi.player.info

import java.io.Serializable

/**
 * The model for content metadata displayed for an episodic media item.
 */
data class SeasonInfo(
    val season: String,
    val episodes: List<EpisodeInfo>
) : Serializable
