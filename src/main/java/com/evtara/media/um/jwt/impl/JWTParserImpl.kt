package com.evtara.media.um.jwt.impl

import com.evtara.media.um.jwt.Base64Coder
import com.evtara.media.um.jwt.JWT
import com.evtara.media.um.jwt.JWTParser

internal class JWTParserImpl : JWTParser {
    override fun parse(token: String): JWT {
        // Trailing empty parts are dropped, so "a.b." gives two parts and is rejected below.
        val parts = token.split(Regex("\\.")).dropLastWhile { it.isEmpty() };
        if (parts.size != 3) throw RuntimeException("The token was expected to have 3 parts, but got ${parts.size}.")
        val header = parts[0]
        val payload = parts [1]

        return JWT(
            header = Base64Coder.decode(header),
            payload = Base64Coder.decode(payload),
            signature = ""
        )
    }
}
