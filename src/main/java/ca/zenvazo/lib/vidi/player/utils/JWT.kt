package ca.zenvazo.lib.vidi.player.utils

/** A user's token pair, sent to the cast receiver inside [AuthToken]. */
data class JWT(val jwt: String, val refreshToken: String)
