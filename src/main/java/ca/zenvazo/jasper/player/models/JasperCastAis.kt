package ca.zenvazo.jasper.player.models

import kotlinx.serialization.Serializable

/**
 * Neither field has a default, so decoding fails if either key is missing.
 */
@Serializable
data class JasperCastAis(
    val aisIdentity: String,
    val aisAuthz: String
)
