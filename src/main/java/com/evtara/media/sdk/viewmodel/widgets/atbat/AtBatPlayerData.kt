package com.evtara.media.sdk.viewmodel.widgets.atbat

import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import com.dralanor.trikot.viewmodels.text.RichText

data class AtBatPlayerData(val title: String? = null,
                           val name: RichText? = null,
                           val stats: RichText? = null,
                           val teamLogoUrl: String? = null,
                           val playerImageUrl: String? = null,
                           val teamAction: ViewModelAction = ViewModelAction.none) {

    /**
     * Computed once at construction; a player needs both a title and a name, while stats, logo and
     * image may be missing.
     */
    private val invalid = title == null || name == null

    fun isInvalid(): Boolean {
        return invalid
    }

}
