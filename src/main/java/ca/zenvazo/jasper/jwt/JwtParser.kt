package ca.zenvazo.jasper.jwt

internal interface JwtParser {
    /**
     * A nullable result lets implementations report an unparseable token without throwing.
     */
    fun parse(token: String): JasperJwt?
}
