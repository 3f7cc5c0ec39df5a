package ca.zenvazo.jasper.player.models

import kotlinx.serialization.Serializable

/**
 * Both fields default to null, so either key may be missing when decoding.
 */
@Serializable
data class JasperCastAdUnitHierarchyAttributes(
    val product: String? = null,
    val heroBrand: String? = null
)
