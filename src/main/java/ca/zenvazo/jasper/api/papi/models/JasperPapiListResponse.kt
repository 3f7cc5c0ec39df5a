package ca.zenvazo.jasper.api.papi.models

import kotlinx.serialization.Serializable

/**
 * Generic wrapper; the serializer for T must be supplied when decoding, since the element type is
 * not inferred.
 */
@Serializable
data class JasperPapiListResponse<T>(
    val recommendations: List<T>,
)
