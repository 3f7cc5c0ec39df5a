package com.evtara.media.um.jwt

import io.ktor.util.decodeBase64Bytes
import io.ktor.util.decodeBase64String
import io.ktor.util.encodeBase64

public actual class Base64Coder {
    public actual companion object {
        public actual fun encode(value: String): String {
            return value.encodeBase64()
        }
        public actual fun encode(value: ByteArray): String {
            return value.encodeBase64()
        }
        /**
         * Returns text; use decodeToBytes when the decoded data may not be a string.
         */
        public actual fun decode(value: String): String {
            return value.decodeBase64String()
        }
        public actual fun decodeToBytes(value: String): ByteArray {
            return value.decodeBase64Bytes()
        }
    }
}
