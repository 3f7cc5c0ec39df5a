package ca.zenvazo.jasper.api.rte.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key is "contentMetaData", with a capital D; the property name differs.
 */
@Serializable
class RteContentPlaybackContextResponse(
    @SerialName("contentMetaData")
    val contentMetadata: RteContentMetadata,
)
