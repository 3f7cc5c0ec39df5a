package ca.zenvazo.jasper.api.capi.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * All fields default to null, so a break missing BreakType or BreakTimes still decodes.
 */
@Serializable
data class CapiBreak(
    @SerialName("BreakType")
    val breakType: String? = null,
    @SerialName("BreakTimes")
    val breakTimes: CapiBreakTimes? = null
) {
    /**
     * Start or End may be absent.
     */
    @Serializable
    data class CapiBreakTimes(
        @SerialName("Start")
        val start: Long? = null,
        @SerialName("End")
        val end: Long? = null
    )
}
