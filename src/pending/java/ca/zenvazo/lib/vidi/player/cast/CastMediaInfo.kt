package ca.zenvazo.lib.vidi.player.cast

/**
 * requestId lets a status reply be matched to the request that asked for it.
 */
data class CastMediaInfo(val type: String, val status: List<CastMediaStatus>, val requestId: Int)
