package com.evtara.media.sdk.viewmodel.leagues

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.viewmodel.components.label
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableListItemViewModel

class EmptySearchListItemViewModelImpl(
    i18N: I18N,
) : MutableListItemViewModel(), EmptySearchListItemViewModel {

    /**
     * Fixed id, so at most one empty-result row can exist in a list without identity clashes.
     */
    override var comparableId = "EmptySearchListItemViewModel"

    /**
     * The title text is read once from I18N at construction.
     */
    override val title: LabelViewModel = label() {
        text = just(i18N.get(KWordTranslation.MANAGE_FAVOURITES_SEARCH_EMPTY_RESULTS))
    }
}
