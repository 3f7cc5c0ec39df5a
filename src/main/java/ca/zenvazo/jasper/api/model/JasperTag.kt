package ca.zenvazo.jasper.api.model

/**
 * The name may be null, so callers must handle a tag with no name.
 */
data class JasperTag(
    val name: String? = null,
)
