package ca.zenvazo.jasper.api.capi.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent keys fall back to these defaults instead of failing decoding.
 */
@Serializable
data class CapiEpisode(
    @SerialName("Id")
    val id: String,
    @SerialName("Name")
    val name: String = "",
    @SerialName("Desc")
    val description: String? = "",
    @SerialName("Season")
    val season: CapiSeason? = null,
    @SerialName("Episode")
    val episode: Int? = null,
    @SerialName("ContentPackages")
    val contentPackages: List<CapiContentPackage>? = null,
    @SerialName("Authentication")
    val authentication: CapiAuthentication? = null,
    @SerialName("Images")
    val images: List<CapiImage>? = null,
    @SerialName("Type")
    val type: String? = null,
) {
    enum class Fields(override val fieldKey: String) : CapiIncludeFields {
        AUTHENTICATION("Authentication"),
        CONTENT_PACKAGES("ContentPackages"),
        DESC("Desc"),
        EPISODE("Episode"),
        IMAGES("Images"),
        SEASON("Season"),
        TYPE("Type");
    }
}
