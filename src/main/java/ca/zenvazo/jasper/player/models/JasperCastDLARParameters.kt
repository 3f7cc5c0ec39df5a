package ca.zenvazo.jasper.player.models

import kotlinx.serialization.Serializable

/**
 * Every field is optional and defaults to null, so any subset can be built.
 */
@Serializable
data class JasperCastDLARParameters(
    val publisherProvidedIdentifier: String? = null,
    val deviceId: String? = null,
    val appTrackingAuthorizationStatus: Int? = null,
    val limitAdTrackingEnabled: Boolean? = null,
    val persistentUserID: String? = null,
    val segments: String? = null,
)
