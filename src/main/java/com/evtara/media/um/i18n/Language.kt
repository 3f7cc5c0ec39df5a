package com.evtara.media.um.i18n

public enum class Language(public val code: String, public val displayValue: String) {
    ENGLISH(code = "en", displayValue = "EN"),
    FRENCH(code = "fr", displayValue = "FR");

    /** The language after this one, wrapping round: what a language toggle switches to. */
    public fun next(): Language = entries[(ordinal + 1) % entries.size]

    public companion object {
        public fun enumValues(): List<Language> = entries
        public fun fromCode(code: String): Language {
            // Throws NoSuchElementException on an unknown code; matching is case-sensitive, so
            // "EN" fails.
            return entries.first { code == it.code }
        }
        public val DEFAULT: Language = ENGLISH
    }
}
