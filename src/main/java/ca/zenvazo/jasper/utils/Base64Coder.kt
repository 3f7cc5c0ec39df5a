package ca.zenvazo.jasper.utils

import io.ktor.util.decodeBase64String

class Base64Coder {
    companion object {
        /**
         * Decodes Base64 text into a string rather than bytes.
         */
        fun decode(value: String): String = value.decodeBase64String()
    }
}
