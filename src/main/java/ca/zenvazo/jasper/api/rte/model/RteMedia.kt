package ca.zenvazo.jasper.api.rte.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so an RTE media object missing any key still deserializes;
 * "mediaType" and "mediaName" map onto type and name.
 */
@Serializable
class RteMedia(
  val id: String? = null,
  @SerialName("mediaType")
  val type: String? = null,
  @SerialName("mediaName")
  val name: String? = null,
  val images: List<RteImage>? = null,
)
