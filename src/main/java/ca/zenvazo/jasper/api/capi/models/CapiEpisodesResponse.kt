package ca.zenvazo.jasper.api.capi.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Items has no default, so decoding fails when the response omits the Items key.
 */
@Serializable
data class CapiEpisodesResponse (
    @SerialName("Items") val items: List<CapiEpisode>,
)
