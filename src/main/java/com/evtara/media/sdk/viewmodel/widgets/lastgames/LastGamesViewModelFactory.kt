package com.evtara.media.sdk.viewmodel.widgets.lastgames

interface LastGamesViewModelFactory {
    fun createLastGameWidgetResultViewModel(data: LastGameWidgetResultData): LastGameWidgetResultViewModel

    /**
     * Used when one side of the pair has no data, so the row still holds two result view models.
     */
    fun createHiddenLastGameWidgetResultViewModel(): LastGameWidgetResultViewModel

    fun createLastGameWidgetResultsViewModel(
        id: String,
        firstResultViewModel: LastGameWidgetResultViewModel,
        secondResultViewModel: LastGameWidgetResultViewModel
    ): LastGameWidgetResultsViewModel
}
