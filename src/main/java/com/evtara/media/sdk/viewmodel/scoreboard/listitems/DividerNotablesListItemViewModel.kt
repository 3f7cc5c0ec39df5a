package com.evtara.media.sdk.viewmodel.scoreboard.listitems

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.viewmodel.components.label
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ListItemViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableListItemViewModel

/**
 * List divider showing the localized golf "notables" title; its only per-instance data is
 * comparableId.
 */
class DividerNotablesListItemViewModel(
    comparableId: String,
    i18N: I18N
) : MutableListItemViewModel() {

    override var comparableId: String = comparableId

    val titleLabel: LabelViewModel = label {
        this.text = just(i18N.get(KWordTranslation.GAME_SINGLE_PLAYER_GOLF_NOTABLES))
    }

    /**
     * Content equality rests on comparableId alone, since the title text is the same for every
     * instance.
     */
    override fun haveTheSameContent(other: ListItemViewModel): Boolean {
        val item = other as? DividerNotablesListItemViewModel ?: return false
        return comparableId == item.comparableId
    }
}
