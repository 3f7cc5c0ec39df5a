package com.evtara.media.sdk.helper.formatter

enum class LocaleIdentifier(
    val locale: String,
    val language: String,
    val languageDescription: String,
) {
    EN_CA(locale = "en-CA", language = "en", languageDescription = "english"),
    FR_CA(locale = "fr-CA", language = "fr", languageDescription = "french");

    companion object {
        /**
         * Returns null for any language other than "en" or "fr". The match is exact and
         * case-sensitive.
         */
        fun fromLanguage(language: String): LocaleIdentifier? {
            return LocaleIdentifier.values().find { it.language == language }
        }
    }
}
