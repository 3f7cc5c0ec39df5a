package ca.zenvazo.jasper.api.reco.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Optional interval settings from Reco API for bookmark saving intervals.
 * @param globalInterval Global bookmark interval
 */
@Serializable
data class JasperRecoBookmarkInterval(
    @SerialName("global_interval")
    val globalInterval: Int? = null
)
