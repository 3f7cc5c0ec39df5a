package ca.zenvazo.jasper.api.rte.model.serie

import ca.zenvazo.jasper.api.rte.model.RteImage
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only seasonId is required; decoding fails without it, while absent name, number, images or
 * purchaseOption fall back to empty string, zero, empty list or null.
 */
@Serializable
data class RteSeason(
  @SerialName("seasonId") val id: String,
  @SerialName("seasonName") val name: String = "",
  @SerialName("seasonNumber") val number: Int = 0,
  @SerialName("seasonImage") val images: List<RteImage> = emptyList(),
  @SerialName("purchaseOption") val purchaseOption: RtePurchaseOption? = null,
)
