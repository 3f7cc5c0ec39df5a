package ca.zenvazo.jasper.i18n

import ca.zenvazo.jasper.api.capi.models.JasperLanguage
import com.dralanor.trikot.foundation.concurrent.AtomicReference
import com.dralanor.trikot.kword.DefaultI18N
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.kword.KWordKey
import com.dralanor.trikot.kword.KWordSource
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.subscribe
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import org.reactivestreams.Publisher

/**
 * KWord I18N implementation for Jasper that allows modifying the language at runtime.
 */
internal class JasperDynamicI18N(
    language: Publisher<JasperLanguage>,
    translationFileLoader: JasperTranslationFileLoader,
    private val overrides: Map<JasperLanguage, Map<String, String>>,
    private val cancellableManager: CancellableManager,
) : I18N {

    @Suppress("JoinDeclarationAndAssignment")
    private var currentLanguage: AtomicReference<JasperLanguage>
    private val translationsByLanguage: Map<JasperLanguage, I18N>

    init {
        // Starts as EN so lookups before the publisher's first emission still resolve.
        currentLanguage = AtomicReference(JasperLanguage.EN)
        // Subscribing before the map is built works because updates only touch the reference,
        // never the translations.
        subscribeToLanguage(language, currentLanguage)
        // Every language file is loaded and parsed here, so a missing or malformed file for any
        // language fails construction rather than the first lookup.
        translationsByLanguage = JasperLanguage.values().associateWith { language ->
            DefaultI18N().apply {
                val path = "translation-jasper.${language.code}.json"
                val json =
                    translationFileLoader.loadTranslationFile(path)
                        ?: throw IllegalStateException("Unable to parse JSON at $path")

                // Overrides are merged after decoding, so an override replaces the file's entry
                // for the same key.
                changeLocaleStrings(
                    Json.decodeFromString(
                        MapSerializer(String.serializer(), String.serializer()),
                        json
                    ).let { applyLocaleOverrides(it, language) }
                )
            }
        }
    }

    /**
     * Strings are fixed at construction; the language can only change through the publisher.
     */
    override fun changeLocaleStrings(source: KWordSource) {
        throw IllegalStateException("Not supported")
    }

    override fun get(key: KWordKey): String {
        return currentI18N().get(key)
    }

    override fun t(key: KWordKey): String {
        return currentI18N().t(key)
    }

    override fun changeLocaleStrings(strings: Map<String, String>) {
        throw IllegalStateException("Not supported")
    }

    override fun t(key: KWordKey, vararg arguments: kotlin.Pair<String, String>): String {
        return currentI18N().t(key, *arguments)
    }

    override fun t(key: KWordKey, count: Int, vararg arguments: kotlin.Pair<String, String>): String {
        return currentI18N().t(key, count, *arguments)
    }

    private fun applyLocaleOverrides(
        strings: Map<String, String>,
        language: JasperLanguage,
    ): Map<String, String> {
        // Copies the decoded map before merging; with no overrides for the language, the parsed
        // map is returned unchanged.
        return overrides[language]?.let { overrides ->
            HashMap(strings).apply { putAll(overrides) }
        } ?: strings
    }

    private fun currentI18N(): I18N {
        // getValue cannot miss, since init keyed every JasperLanguage value.
        return translationsByLanguage.getValue(currentLanguage.value)
    }

    private fun subscribeToLanguage(
        language: Publisher<JasperLanguage>,
        atomicLanguage: AtomicReference<JasperLanguage>,
    ) {
        language.subscribe(cancellableManager) { updateLanguage(atomicLanguage, it) }
    }

    private fun updateLanguage(
        reference: AtomicReference<JasperLanguage>,
        language: JasperLanguage
    ) {
        // If another update lands between this read and the compareAndSet, this update is not
        // applied.
        val oldLanguage = reference.value
        reference.compareAndSet(oldLanguage, language)
    }
}
