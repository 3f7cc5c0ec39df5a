package ca.zenvazo.jasper.player.models

import kotlinx.serialization.Serializable

/**
 * Both tokens are required non-null strings; only deviceId may be null.
 */
@Serializable
data class JasperCastUserManagement(val accessToken: String, val refreshToken: String, val deviceId: String?)
