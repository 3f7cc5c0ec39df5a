package com.evtara.media.sdk.viewmodel.widgets.lastgames

import com.evtara.media.sdk.usecase.ImageProviderUseCase
import org.koin.core.annotation.Single

/**
 * Single instance for the app's dependency graph; it keeps no state of its own beyond the shared
 * image provider.
 */
@Single
class LastGamesViewModelFactoryImpl(
    private val imageProviderUseCase: ImageProviderUseCase
) : LastGamesViewModelFactory {
    /**
     * Each call builds a fresh view model; nothing is cached or reused between calls.
     */
    override fun createLastGameWidgetResultViewModel(data: LastGameWidgetResultData): LastGameWidgetResultViewModel {
        return LastGameWidgetResultViewModelImpl(
            data,
            imageProviderUseCase
        )
    }

    override fun createHiddenLastGameWidgetResultViewModel(): LastGameWidgetResultViewModel {
        return HiddenLastGameWidgetResultViewModel()
    }

    override fun createLastGameWidgetResultsViewModel(
        id: String,
        firstResultViewModel: LastGameWidgetResultViewModel,
        secondResultViewModel: LastGameWidgetResultViewModel
    ): LastGameWidgetResultsViewModel {
        // The id passed here becomes the row's comparableId, so it must stay stable for the same
        // game pair.
        return LastGameWidgetResultsViewModelImpl(
            id,
            firstResultViewModel,
            secondResultViewModel
        )
    }
}
