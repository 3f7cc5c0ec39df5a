package ca.zenvazo.jasper.api.model

/**
 * Representation of a Jasper error in the form of `{ code, message }`.
 */
data class JasperManifestResponse(
    val code: String? = null,
    val message: String? = null,
)
