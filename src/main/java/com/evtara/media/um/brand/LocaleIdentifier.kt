package com.evtara.media.um.brand

import com.evtara.media.um.i18n.Language

/**
 * Pairs the locale tag string with the i18n language.
 */
enum class LocaleIdentifier(val locale: String, val language: Language) {
    EN_CA("en-CA", Language.ENGLISH),
    FR_CA("fr-CA", Language.FRENCH)
}
