package com.evtara.media.sdk.viewmodel.widgets.lastgames

import com.evtara.media.sdk.viewmodel.widgets.WidgetViewModel
import com.dralanor.trikot.viewmodels.ListViewModel

/**
 * The list holds one entry per pair of results.
 */
interface LastGamesWidgetViewModel : WidgetViewModel {
    val gameResults: ListViewModel<LastGameWidgetResultsViewModel>
}
