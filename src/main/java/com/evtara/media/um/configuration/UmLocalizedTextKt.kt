@file:JvmName("UmLocalizedTextKt")

package com.evtara.media.um.configuration

import com.evtara.media.um.i18n.Language

/**
 * The when is exhaustive, so a new Language constant will not compile until it is mapped here.
 */
fun UmLocalizedText.getTranslatedValue(language: Language): String {
    return when (language) {
        Language.ENGLISH -> en
        Language.FRENCH -> fr
    }
}

/**
 * Uses the same string for both languages.
 */
fun String.toUmLocalizedText() = UmLocalizedText(this, this)
