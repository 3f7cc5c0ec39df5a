package ca.zenvazo.jasper.api.rte.model.serie

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both fields are optional, so an empty JSON object still decodes with null values.
 */
@Serializable
data class RtePackageInfo(
    @SerialName("packageLabel")
    val label: String? = null,
    val locked: Boolean? = null
)
