@file:JvmName("LocalizeTextKt")

package com.evtara.media.sdk.model.configuration

import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.helper.formatter.LocaleIdentifier
import com.evtara.media.um.i18n.Language
import com.dralanor.trikot.kword.streams.DynamicI18N
import com.dralanor.trikot.streams.reactive.map
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.reactive.asFlow
import org.reactivestreams.Publisher

fun LocalizeText.getTranslatedValue(language: Language): String {
    return when (language) {
        Language.ENGLISH -> en
        Language.FRENCH -> fr
    }
}

/**
 * The code is mapped through Language.fromCode, so only codes it accepts resolve.
 */
fun LocalizeText.getTranslatedValue(languageCode: String): String {
    return getTranslatedValue(Language.fromCode(languageCode))
}

fun LocalizeText.getTranslatedValue(brand: Brand): String {
    return getTranslatedValue(brand.locale)
}

@JvmName("translatedValueOf")
fun getTranslatedValue(localizeText: LocalizeText, brand: Brand): String = localizeText.getTranslatedValue(brand)

fun LocalizeText.getTranslatedValue(localeIdentifier: LocaleIdentifier): String {
    return when (localeIdentifier) {
        LocaleIdentifier.EN_CA -> en
        LocaleIdentifier.FR_CA -> fr
    }
}

/**
 * Emits a new translation every time the i18N language publisher emits a language code.
 */
fun LocalizeText.getTranslatedValue(i18N: DynamicI18N): Publisher<String> {
    return i18N.language
        .map { translateForLanguage(it) }
}

private fun LocalizeText.translateForLanguage(languageCode: String): String {
    return this.getTranslatedValue(languageCode)
}

/**
 * Same mapping as the Publisher variant, exposed as a coroutine Flow.
 */
fun LocalizeText.getTranslatedValueFlow(i18N: DynamicI18N): Flow<String> {
    return i18N.language
        .map { translateForLanguage(it) }.asFlow()
}
