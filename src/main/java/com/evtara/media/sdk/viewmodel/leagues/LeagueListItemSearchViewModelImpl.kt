package com.evtara.media.sdk.viewmodel.leagues

import ca.zenvazo.jasper.viewmodels.button
import ca.zenvazo.jasper.viewmodels.image
import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.evtara.media.sdk.viewmodel.components.inputText
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.BehaviorSubject
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.viewmodels.mutable.MutableListItemViewModel
import com.dralanor.trikot.viewmodels.properties.InputTextType
import com.dralanor.trikot.viewmodels.properties.StateSelector
import com.dralanor.trikot.viewmodels.properties.ViewModelAction

internal class LeagueListItemSearchViewModelImpl(
    i18N: I18N,
    private val searchingSubject: BehaviorSubject<Boolean>,
) : MutableListItemViewModel(), LeagueListItemSearchViewModel {
    /**
     * Fixed id, so the list diffing treats the search row as one stable item across refreshes.
     */
    override var comparableId: String = "LeagueListItemSearch"

    /**
     * Starts empty, so the clear button is hidden until the user types.
     */
    private val searchText get() = inputText.userInput
    override val inputText = inputText {
        inputType = just(InputTextType.TEXT)
        placeholderText = just(i18N.get(KWordTranslation.SEARCH_FIELD_PLACEHOLDER_TEXT))
        accessibilityLabel = just(i18N.get(KWordTranslation.SEARCH_FIELD_PLACEHOLDER_TEXT))
    }
    override val clearButton = button {
        imageResource = just(StateSelector(ZenvaZoImageResources.SEARCH_CANCEL))
        // Hidden whenever the text is empty; clearing through the action below hides it again.
        hidden = inputText.userInput.map { it.isEmpty() }
        action = just(ViewModelAction {
            // Writing the shared subject resets both the field text and the clear button
            // visibility.
            searchText.value = ""
        })
    }
    override val decorator = image(ZenvaZoImageResources.MAGNIFYING_GLASS)

    override fun setFocus(isActive: Boolean) {
        // Only the searching state changes here; the typed text is kept.
        searchingSubject.value = isActive
    }
}
