package com.evtara.media.um.jwt

import io.ktor.util.decodeBase64Bytes
import io.ktor.util.decodeBase64String
import io.ktor.util.encodeBase64

public class Base64Coder {
    public companion object {
        public fun encode(value: String): String {
            return value.encodeBase64()
        }
        public fun encode(value: ByteArray): String {
            return value.encodeBase64()
        }
        /**
         * Returns text; use decodeToBytes when the decoded data may not be a string.
         */
        public fun decode(value: String): String {
            return value.decodeBase64String()
        }
        public fun decodeToBytes(value: String): ByteArray {
            return value.decodeBase64Bytes()
        }
    }
}
