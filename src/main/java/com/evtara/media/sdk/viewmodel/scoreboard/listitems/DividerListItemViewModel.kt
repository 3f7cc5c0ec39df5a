package com.evtara.media.sdk.viewmodel.scoreboard.listitems

import com.dralanor.trikot.viewmodels.mutable.MutableListItemViewModel

/**
 * Separator row whose only identity is the id given by the caller, so ids must be unique within a
 * list.
 */
class DividerListItemViewModel(
    comparableId: String
) : MutableListItemViewModel() {
    override var comparableId: String = comparableId
}
