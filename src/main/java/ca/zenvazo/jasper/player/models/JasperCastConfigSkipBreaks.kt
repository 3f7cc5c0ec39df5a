package ca.zenvazo.jasper.player.models

import kotlinx.serialization.Serializable

/**
 * The enable key has no default and must be present, though it may be empty.
 */
@Serializable
data class JasperCastConfigSkipBreaks(val enable: List<String>)
