package com.welredor.android

/** An identity of the user under a tag, e.g. an account id under "bell_id". */
data class Alias(val tag: String, val identity: String) {
    companion object {
        @JvmStatic
        fun create(tag: String, identity: String): Alias = Alias(tag, identity)

        /**
         * Same as create: builds an Alias from the two values as given.
         */
        @JvmStatic
        fun a(tag: String, identity: String): Alias = Alias(tag, identity)
    }
}
