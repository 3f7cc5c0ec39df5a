package ca.zenvazo.jasper.api.config.models

import kotlinx.serialization.Serializable

/**
 * Every field is nullable so a missing key stays null and can be filled in by a merge.
 */
@Serializable
data class JasperBrandPlayerTrickPlayConfiguration(
    val enabled: Boolean? = null,
    val preloadThumbnailStrategy: String? = null,
    val preloadThumbnailLimit: Int? = null,
) {
    companion object {
        val DEFAULT: JasperBrandPlayerTrickPlayConfiguration = JasperBrandPlayerTrickPlayConfiguration()
    }
}
