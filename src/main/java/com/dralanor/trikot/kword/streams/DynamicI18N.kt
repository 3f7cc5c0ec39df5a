package com.dralanor.trikot.kword.streams

import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.kword.KWordKey
import com.dralanor.trikot.streams.reactive.BehaviorSubject
import org.reactivestreams.Publisher

/** Translations in a language that can change while the app runs. */
interface DynamicI18N {
    /** The current language code; set it to switch language. */
    val language: BehaviorSubject<String>

    /** The translations of the current language. */
    val currentI18N: I18N

    /** The current translations, again on each change of language. */
    val i18N: Publisher<I18N>

    /** The translation of key, again on each change of language. */
    operator fun get(key: KWordKey): Publisher<String>

    /** Goes back to the language it started with. */
    fun reset()
}
