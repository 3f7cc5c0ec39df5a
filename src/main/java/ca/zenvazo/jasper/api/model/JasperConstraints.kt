package ca.zenvazo.jasper.api.model

/**
 * Every constraint group is required, so a package that carries constraints always has all four;
 * only the whole object may be absent on a package.
 */
data class JasperConstraints(
    val authentication: JasperAuthentication,
    val security: JasperSecurity,
    val geo: JasperGeo,
    val blackouts: JasperBlackouts
) {

    // Security

    data class JasperSecurity(
        val type: String? = null
    )

    // Blackouts

    data class JasperBlackouts(
        val allowed: Boolean,
        val image: JasperImage? = null
    )

    // Geoblocking

    data class JasperGeo(
        val allowed: Boolean
    )

}
