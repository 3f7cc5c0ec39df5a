package ca.zenvazo.jasper.jwt.impl

import ca.zenvazo.jasper.jwt.JasperJwt
import ca.zenvazo.jasper.jwt.JwtParser
import ca.zenvazo.jasper.utils.Base64Coder

internal class JwtParserImpl : JwtParser {
    override fun parse(token: String): JasperJwt? {
        // Only a token with exactly three dot-separated parts is parsed, and only the header and
        // payload are decoded; the signature is ignored. Any other part count returns null.
        val (encodedHeader, encodedPayload) = token.split("\\.".toRegex())
            .dropLastWhile { it.isEmpty() }
            .takeIf { it.size == 3 } ?: return null

        return JasperJwt(
            header = Base64Coder.decode(encodedHeader),
            payload = Base64Coder.decode(encodedPayload)
        )
    }
}
