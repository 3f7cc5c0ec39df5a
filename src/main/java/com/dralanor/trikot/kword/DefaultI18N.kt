package com.dralanor.trikot.kword

/** Translations held in memory; a key without translation gives the key itself. */
open class DefaultI18N : I18N {
    /**
     * Volatile, so a map swapped in by changeLocaleStrings is seen on other threads; this class
     * replaces the map, never edits it.
     */
    @Volatile
    private var strings: Map<String, String> = emptyMap()

    override fun get(key: KWordKey): String = strings[key.translationKey] ?: key.translationKey

    override fun t(key: KWordKey): String = get(key)

    override fun t(key: KWordKey, vararg arguments: Pair<String, String>): String = fill(get(key), arguments)

    override fun t(key: KWordKey, count: Int, vararg arguments: Pair<String, String>): String {
        // For count 3, "key_3" is tried before key, and {{count}} becomes "3".
        val text = strings["${key.translationKey}_$count"] ?: get(key)
        return fill(text, arrayOf("count" to count.toString(), *arguments))
    }

    override fun changeLocaleStrings(source: KWordSource) {
        changeLocaleStrings(source.strings)
    }

    override fun changeLocaleStrings(strings: Map<String, String>) {
        this.strings = strings
    }

    private fun fill(text: String, arguments: Array<out Pair<String, String>>): String =
        arguments.fold(text) { filled, (name, value) -> filled.replace("{{$name}}", value) }
}
