package ca.zenvazo.jasper.player.models

import kotlinx.serialization.Serializable

/**
 * NotSet stands for no token, distinct from a Value holding tokens.
 */
sealed class JasperAuthToken {
    @Serializable
    data class Value(val accessToken: String, val refreshToken: String) : JasperAuthToken()

    object NotSet : JasperAuthToken()
}
