package ca.zenvazo.jasper.api.capi.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * "Items" has no default, so a response without it fails to decode.
 */
@Serializable
data class CapiSeasonListResponse(@SerialName("Items") val items: List<CapiSeason>)
