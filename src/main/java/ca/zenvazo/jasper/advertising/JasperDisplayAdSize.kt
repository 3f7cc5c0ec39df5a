package ca.zenvazo.jasper.advertising

/**
 * Ad slot dimensions as width and height.
 */
data class JasperDisplayAdSize(
    val width: Int,
    val height: Int
)
