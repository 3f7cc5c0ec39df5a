package ca.zenvazo.jasper.api.capi.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only Id is required when decoding; a missing Language becomes "EN" and every other absent field
 * stays null.
 */
@Serializable
data class CapiContentPackage(
    @SerialName("Id")
    val id: String,
    @SerialName("Name")
    val name: String? = null,
    @SerialName("Desc")
    val description: String? = null,
    @SerialName("Duration")
    val durationInSeconds: Float? = null,
    @SerialName("Constraints")
    val constraints: CapiConstraints? = null,
    @SerialName("Language")
    val language: String = "EN",
    @SerialName("ManifestHost")
    val manifestHost: String? = null,
    @SerialName("EndCreditOffset")
    val upNextOffsetInSeconds: Int? = null,
    @SerialName("Breaks")
    val breaks: List<CapiBreak>? = null,
    @SerialName("ScheduleStartDateTime")
    val scheduleStartDateTime: String? = null,
    @SerialName("ScheduleEndDateTime")
    val scheduleEndDateTime: String? = null
) {
    enum class Fields(override val fieldKey: String) : CapiIncludeFields {
        DESC("Desc"),
        CONSTRAINTS("Constraints"),
        END_CREDIT_OFFSET("EndCreditOffset"),
        BREAKS("Breaks"),
        /**
         * The key is a dotted path into a nested field, unlike the flat names of the other
         * entries, so it need not match any SerialName above.
         */
        MANIFEST_HOST("Stacks.ManifestHost.mpd")
    }
}
