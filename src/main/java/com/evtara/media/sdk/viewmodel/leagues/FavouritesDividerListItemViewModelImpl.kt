package com.evtara.media.sdk.viewmodel.leagues

import com.evtara.media.localization.KWordTranslation
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.viewmodels.mutable.MutableListItemViewModel

class FavouritesDividerListItemViewModelImpl(
    i18N: I18N,
) : MutableListItemViewModel(), FavouritesDividerListItemViewModel {
    /**
     * Fixed id; a list should hold only one divider.
     */
    override var comparableId = "FavouritesDividerListItem"

    /**
     * The divider has no visible text, so only the accessibility label carries its meaning.
     */
    override var accessibilityLabel = just(i18N.get(KWordTranslation.LEAGUES_OTHERS_LEAGUES_AND_TEAMS))
}
