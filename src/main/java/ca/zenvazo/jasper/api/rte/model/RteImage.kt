package ca.zenvazo.jasper.api.rte.model

import kotlinx.serialization.Serializable

/**
 * All four fields lack defaults, so a missing one fails decoding.
 */
@Serializable
class RteImage(
    val type: String,
    val url: String,
    val width: Int,
    val height: Int,
)
