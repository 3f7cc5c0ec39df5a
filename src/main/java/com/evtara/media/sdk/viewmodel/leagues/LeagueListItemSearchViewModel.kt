package com.evtara.media.sdk.viewmodel.leagues

import com.dralanor.trikot.viewmodels.ButtonViewModel
import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.InputTextViewModel
import com.dralanor.trikot.viewmodels.ListItemViewModel

/**
 * List row holding the league search field; focus changes are reported through setFocus rather
 * than read from the input.
 */
interface LeagueListItemSearchViewModel : ListItemViewModel {
    fun setFocus(isActive: Boolean)

    val inputText: InputTextViewModel
    val clearButton: ButtonViewModel
    val decorator: ImageViewModel
}
