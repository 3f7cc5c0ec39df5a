package ca.zenvazo.lib.vidi.player.utils

/**
 * The token may hold no JWT, so callers must handle a null jwt.
 */
data class AuthToken(val jwt: JWT?)
