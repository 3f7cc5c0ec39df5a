package ca.zenvazo.jasper.api.rte.model.serie

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so a payload missing any key still decodes; options stays nullable,
 * so an explicit JSON null decodes as null.
 */
@Serializable
data class RtePurchaseOption(
    @SerialName("purchaseLabel")
    val label: String? = null,
    @SerialName("secondaryCTALabel")
    val secondaryCTALabel: String? = null,
    @SerialName("options")
    val options: List<RtePackageInfo>? = emptyList(),
)
