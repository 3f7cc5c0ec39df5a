package ca.zenvazo.jasper.api.model

/**
 * name defaults to an empty string; only id is required.
 */
data class JasperCollection(
    val id: String,
    val name: String = ""
)
