package com.dralanor.trikot.kword

/** A set of translations, by translation key. */
interface KWordSource {
    /**
     * Values may hold {{name}} placeholders that t fills in.
     */
    val strings: Map<String, String>
}
