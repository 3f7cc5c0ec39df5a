package ca.zenvazo.jasper.api.papi.models

import kotlinx.serialization.Serializable

/**
 * One playback of a package, per language, with its duration and content package details.
 */
@Serializable
data class JasperPapiPlayback(
    val language: String? = null,
    val duration: String? = null,
    val contentPackageDetails: List<JasperPapiContentPackageDetails>? = null,
)
