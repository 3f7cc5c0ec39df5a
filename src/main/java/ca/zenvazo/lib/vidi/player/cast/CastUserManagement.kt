package ca.zenvazo.lib.vidi.player.cast

import java.io.Serializable

/** The signed-in user sent to the cast receiver; only the JWT is required. */
data class CastUserManagement(val jwt: String, val refreshToken: String?, val deviceId: String?) : Serializable
