package com.evtara.media.sdk.viewmodel.leagues

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.viewmodel.components.label
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.viewmodels.mutable.MutableListItemViewModel

internal class RecommendationHeaderListItemViewModelImpl(
    i18n: I18N,
) : MutableListItemViewModel(), RecommendationHeaderListItemViewModel {

    /**
     * Fixed id, so only one such header survives the list's comparableId deduplication.
     */
    override var comparableId: String = "RecommendationHeaderListItemViewModel"

    override val title = label {
        // Text is fixed at creation and does not follow later language changes.
        text = just(i18n[KWordTranslation.SEARCH_CATEGORY_LEAGUES_TEAMS_BUTTON_TITLE_SUGGESTION])
    }

}
