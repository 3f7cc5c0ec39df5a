package com.evtara.media.um.i18n

public actual enum class Language(public actual val code: String, public actual val displayValue: String) {
    ENGLISH(code = "en", displayValue = "EN"),
    FRENCH(code = "fr", displayValue = "FR");

    public actual companion object {
        public actual fun enumValues(): List<Language> = entries
        public actual fun fromCode(code: String): Language {
            // Throws NoSuchElementException on an unknown code; matching is case-sensitive, so
            // "EN" fails.
            return entries.first { code == it.code }
        }
        public actual val DEFAULT: Language = ENGLISH
    }
}
