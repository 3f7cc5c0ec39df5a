package com.dralanor.trikot.kword.streams

import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.kword.KWordKey
import com.dralanor.trikot.streams.reactive.BehaviorSubject
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.map
import org.reactivestreams.Publisher

/**
 * One I18N per language code; starts in defaultLanguageCode. A language without its own I18N uses the default one.
 */
class MultiLanguageI18N(private val defaultLanguageCode: String, private val i18nByLanguage: Map<String, I18N>) : DynamicI18N {
    override val language: BehaviorSubject<String> = Publishers.behaviorSubject(defaultLanguageCode)

    /**
     * A null language value falls back to the default.
     */
    override val currentI18N: I18N
        get() = i18nFor(language.value ?: defaultLanguageCode)

    /**
     * Setting the same language again does not emit the same I18N again.
     */
    override val i18N: Publisher<I18N> = language.distinctUntilChanged().map { i18nFor(it) }

    override fun get(key: KWordKey): Publisher<String> = i18N.map { it[key] }

    override fun reset() {
        language.value = defaultLanguageCode
    }

    /**
     * Throws NoSuchElementException when the default language itself has no I18N.
     */
    private fun i18nFor(languageCode: String): I18N = i18nByLanguage[languageCode] ?: i18nByLanguage.getValue(defaultLanguageCode)
}
