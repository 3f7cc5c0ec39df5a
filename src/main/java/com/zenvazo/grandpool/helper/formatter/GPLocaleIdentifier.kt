package com.zenvazo.grandpool.helper.formatter

/**
 * The supported Canadian locales, each with its full tag, its two-letter language code and an
 * English language name.
 */
enum class GPLocaleIdentifier(val locale: String, val language: String, val languageDescription: String) {
    EN_CA(locale = "en-CA", language = "en", languageDescription = "english"),
    FR_CA(locale = "fr-CA", language = "fr", languageDescription = "french");
}
