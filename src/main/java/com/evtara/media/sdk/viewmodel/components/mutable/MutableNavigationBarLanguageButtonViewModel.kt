package com.evtara.media.sdk.viewmodel.components.mutable

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.viewmodel.components.NavigationBarButtonViewModel
import com.evtara.media.um.i18n.Language
import com.dralanor.trikot.kword.streams.DynamicI18N
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import org.reactivestreams.Publisher

class MutableNavigationBarLanguageButtonViewModel(private val dynamicI18N: DynamicI18N) :
    MutableNavigationBarButtonViewModel(), NavigationBarButtonViewModel {

    private val language = dynamicI18N.language.map { Language.fromCode(it) }

    /**
     * The label shows the language the button switches to, not the current one.
     */
    override var text = language.map { language -> language.next().displayValue }

    override var action = just(
        ViewModelAction {
            // A null current language code stays null, so the action leaves the language unset
            // rather than choosing one.
            val currentLanguage = dynamicI18N.language.value?.let { Language.fromCode(it).next() }
            dynamicI18N.language.value = currentLanguage?.code
        }
    )

    override var accessibilityLabel = language.map { language  ->

        val currentI18N = dynamicI18N.currentI18N

        // The label is keyed on the target language, so an English UI reads the change-to-French
        // string in the current translation.
        val translation = when (language.next()) {
            Language.ENGLISH -> KWordTranslation.CHANGE_TO_ENGLISH_BUTTON
            Language.FRENCH -> KWordTranslation.CHANGE_TO_FRENCH_BUTTON
        }

        currentI18N.get(translation)
    }
}
