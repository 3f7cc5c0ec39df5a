package com.evtara.media.sdk.viewmodel.leagues

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.viewmodel.components.label
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel

class LeagueAdListItemViewModelImpl(
    i18N: I18N,
    override val tagOverride: String? = null,
    override val slotName: String,
) : MutableViewModel(), LeagueAdListItemViewModel {

    /**
     * The id joins tag override and slot name; a null override renders as the text "null", and two
     * ads with the same pair share one id.
     */
    override var comparableId = "$tagOverride$slotName"
    override val disclaimer: LabelViewModel = label {
        text = just(i18N.get(KWordTranslation.ADVERTISEMENT))
    }

    override var accessibilityLabel = just(i18N.get(KWordTranslation.FAVOURITES_AD_ITEM_ACCESSIBILITY_LABEL))
}
