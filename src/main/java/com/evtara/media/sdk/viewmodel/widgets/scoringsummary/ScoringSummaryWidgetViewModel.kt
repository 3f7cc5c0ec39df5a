package com.evtara.media.sdk.viewmodel.widgets.scoringsummary

import com.evtara.media.sdk.viewmodel.widgets.WidgetViewModel
import com.dralanor.trikot.viewmodels.ListItemViewModel
import com.dralanor.trikot.viewmodels.ListViewModel

interface ScoringSummaryWidgetViewModel : WidgetViewModel {
    /**
     * Selects which rows the use case builds for the same response.
     */
    enum class Type{
        GAME_LOG,
        SCORING_SUMMARY
    }

    val items: ListViewModel<ListItemViewModel>
}
