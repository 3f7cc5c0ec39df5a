package ca.zenvazo.lib.vidi.player.info

import java.io.Serializable

/**
 * Serializable so episode entries can be passed in a Bundle or Intent.
 */
data class EpisodeInfo(val id: Int,
                       val number: Int,
                       val name: String,
                       val nowPlaying: Boolean = false,
                       val isLocked: Boolean = false): Serializable
