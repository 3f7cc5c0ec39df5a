package ca.zenvazo.lib.vidi.player.utils

import java.util.Locale

enum class Language {
    EN,
    FR
}

/**
 * EN maps to the language-only English locale and FR to French, with no country set.
 */
fun Language.toLocale(): Locale =
    when (this) {
        Language.EN -> Locale.ENGLISH
        Language.FR -> Locale.FRENCH
    }

/**
 * Lower-case two-letter codes expected by the brand config.
 */
fun Language.toBrandConfigLanguage(): String =
    when (this) {
        Language.EN -> "en"
        Language.FR -> "fr"
    }
