package com.evtara.media.sdk.viewmodel.widgets.lastgames

import com.dralanor.trikot.viewmodels.ListItemViewModel

/**
 * Always two rows per list item; both are non-null, so a hidden row must stand in for an absent
 * one.
 */
interface LastGameWidgetResultsViewModel : ListItemViewModel {
    val firstResult: LastGameWidgetResultViewModel
    val secondResult: LastGameWidgetResultViewModel
}
