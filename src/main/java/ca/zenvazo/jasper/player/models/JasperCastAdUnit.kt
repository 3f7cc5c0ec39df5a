package ca.zenvazo.jasper.player.models

import kotlinx.serialization.Serializable

/**
 * Serialized form nests the hierarchy object under the key "hierarchy".
 */
@Serializable
data class JasperCastAdUnit(val hierarchy: JasperCastAdUnitHierarchy)
