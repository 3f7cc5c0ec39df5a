package ca.zenvazo.lib.vidi.player.cast

import java.io.Serializable

/**
 * Both fields are required; CastConfig omits the whole object unless both auth values exist.
 */
data class CastAis(val aisIdentity: String, val aisAuthz: String) : Serializable
