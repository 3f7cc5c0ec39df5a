package com.dralanor.trikot.kword

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject

object KwordLoader {
    /**
     * Loads into i18n the translation resources "basePath.languageCode.json" found on the class path, for each
     * language code in turn and each base path in turn; a later file overrides the keys of an earlier one.
     */
    fun setCurrentLanguageCodes(i18n: DefaultI18N, basePaths: List<String>, vararg languageCodes: String) {
        val strings = mutableMapOf<String, String>()
        languageCodes.forEach { code ->
            basePaths.forEach { basePath ->
                KWord::class.java.getResource("$basePath.$code.json")?.readText()?.let { strings.putAll(parseTranslations(it)) }
            }
        }
        // If no file is found, i18n is left with no translations.
        i18n.changeLocaleStrings(strings)
    }

    /**
     * Strings lose their quotes; numbers, objects and arrays keep their JSON text. Throws unless
     * the root is an object.
     */
    internal fun parseTranslations(json: String): Map<String, String> =
        Json.parseToJsonElement(json).jsonObject.mapValues { (it.value as? JsonPrimitive)?.content ?: it.value.toString() }
}
