package com.dralanor.trikot.kword

interface I18N {
    /** The translation of key, as is. */
    operator fun get(key: KWordKey): String

    fun t(key: KWordKey): String

    /** The translation of key with each {{name}} placeholder replaced by its argument. */
    fun t(key: KWordKey, vararg arguments: Pair<String, String>): String

    /**
     * Like t(key, arguments), for a count: the key suffixed with _count (e.g. ordinal_position_1) is used when
     * it exists, else key; {{count}} is replaced by count.
     */
    fun t(key: KWordKey, count: Int, vararg arguments: Pair<String, String>): String

    /**
     * Replaces the translations as a whole; keys missing from the new set are no longer
     * translated.
     */
    fun changeLocaleStrings(source: KWordSource)

    fun changeLocaleStrings(strings: Map<String, String>)
}
