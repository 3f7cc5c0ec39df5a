package ca.zenvazo.jasper.api.model

/**
 * Not serializable; id is required, and name falls back to an empty string.
 */
data class JasperGenre(val id: String, val name: String = "")
