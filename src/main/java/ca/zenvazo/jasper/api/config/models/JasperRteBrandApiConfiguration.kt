package ca.zenvazo.jasper.api.config.models

import kotlinx.serialization.Serializable

@Serializable
data class JasperRteBrandApiConfiguration(
    val baseUrl: String? = null,
) {
    companion object {
        const val RTE_BASE_URL_DEFAULT = "unconfiguredBaseUrl"
    }
}

/**
 * A non-null baseUrl in other wins, else this one's is kept; a null receiver returns other as is.
 */
fun JasperRteBrandApiConfiguration?.mergeWith(other: JasperRteBrandApiConfiguration): JasperRteBrandApiConfiguration {
    return if (this == null) other else JasperRteBrandApiConfiguration(
        baseUrl = other.baseUrl ?: this.baseUrl,
    )
}
