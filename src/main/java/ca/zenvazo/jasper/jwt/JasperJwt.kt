package ca.zenvazo.jasper.jwt

import kotlinx.serialization.Serializable

/**
 * Only the header and payload are held as strings; there is no signature field.
 */
@Serializable
internal data class JasperJwt(
    val header: String,
    val payload: String,
)
