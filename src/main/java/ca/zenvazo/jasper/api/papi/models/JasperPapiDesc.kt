package ca.zenvazo.jasper.api.papi.models

import kotlinx.serialization.Serializable

/**
 * contentName defaults to null, so payloads without it still decode.
 */
@Serializable
data class JasperPapiDesc(
    val contentName: String? = null
)
