package ca.zenvazo.jasper.api.player

/**
 * Data class equality lets event arrays compare entries by key and value.
 */
data class JasperPlayerExternalEventContext(
    val key: String,
    val value: String
)
