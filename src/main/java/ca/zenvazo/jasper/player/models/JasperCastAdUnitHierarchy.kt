package ca.zenvazo.jasper.player.models

import kotlinx.serialization.Serializable

/**
 * Serialization requires JasperCastAdUnitHierarchyAttributes to be serializable as well.
 */
@Serializable
data class JasperCastAdUnitHierarchy(val attributes: JasperCastAdUnitHierarchyAttributes)
