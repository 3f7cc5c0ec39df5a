package ca.zenvazo.jasper.api.model

/**
 * Only id is required. A missing name becomes empty and a missing number becomes zero.
 */
data class JasperSeason(
    val id: String,
    val name: String = "",
    val number: Int = 0,
)
