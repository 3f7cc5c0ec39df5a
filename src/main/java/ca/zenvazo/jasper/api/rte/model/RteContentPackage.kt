package ca.zenvazo.jasper.api.rte.model

import kotlinx.serialization.Serializable

/**
 * RTE content package
 */
@Serializable
class RteContentPackage(
    /**
     * Object string
     */
    val id: String,

    /**
     * Object string
     */
    val durationInSeconds: String? = null,

    /**
     * Object string
     */
    val language: String? = null,

    /**
     * Object string
     */
    val upNextOffsetInSeconds: String? = null,

    /**
     * Object array of [RteBreak]
     */
    val breaks: List<RteBreak>? = null,

    /**
     * Object string
     */
    val scheduleStartTime: String? = null,

    /**
     * Object string
     */
    val scheduleEndTime: String? = null,
)
