package ca.zenvazo.jasper.api.papi.models

import kotlinx.serialization.Serializable

/**
 * Fields default when absent, but an explicit JSON null still yields null lists.
 */
@Serializable
data class JasperPapiPackage(
    val destinationCode: String? = null,
    val images: List<JasperPapiImage>? = emptyList(),
    val playback: List<JasperPapiPlayback>? = emptyList(),
)
