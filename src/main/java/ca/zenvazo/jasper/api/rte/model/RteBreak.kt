package ca.zenvazo.jasper.api.rte.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * RTE break-cue segment.
 */
@Serializable
class RteBreak(
    /**
     * Object string `breakType`
     */
    @SerialName(value = "breakType")
    val type: String? = null,

    /**
     * Object string `startTime`
     */
    val startTime: String? = null,

    /**
     * Object string `endTime`
     */
    val endTime: String? = null,
)
