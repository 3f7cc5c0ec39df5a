package com.evtara.media.sdk.viewmodel.widgets.playerprops.content

import com.evtara.media.sdk.declarativeviewmodel.common.VMDStateViewModelImpl
import com.evtara.media.sdk.factories.VMDViewModelFactory
import com.evtara.media.sdk.viewmodel.common.GenericErrorViewModel
import com.evtara.media.sdk.viewmodel.leagues.PlayerPropsListener
import com.evtara.media.sdk.viewmodel.widgets.PlayerProsWidgetListener
import com.evtara.media.sdk.viewmodel.widgets.advancedbetting.BetData
import com.evtara.media.sdk.viewmodel.widgets.playerprops.PlayerPropsWidgetViewData
import com.dralanor.trikot.kword.I18N
import kotlinx.coroutines.CoroutineScope

/**
 * Picks the error state or the success state. The view data is not checked any further than one
 * equality test.
 */
internal fun createStateViewModel(
    viewData: PlayerPropsWidgetViewData,
    selectedBetIds: Set<BetData>,
    widgetId: String,
    widgetType: String,
    listener: PlayerProsWidgetListener,
    widgetListener: PlayerPropsListener,
    i18N: I18N,
    coroutineScope: CoroutineScope,
    viewModelFactory: VMDViewModelFactory,
    maxPlayersPerPage: Int,
    isSelectionEnabled: Boolean,
): VMDStateViewModelImpl<PlayerPropsWidgetContentViewModel.DataStateViewModel, PlayerPropsWidgetContentViewModel.DataStateViewModel, GenericErrorViewModel> {
    // Data is treated as invalid only when it equals invalidViewData for this page size with the
    // false flag. Any other data, even if empty, takes the success branch.
    return if (viewData == PlayerPropsWidgetViewData.invalidViewData(maxPlayersPerPage, false)) {
        // The retry callback passed here does nothing.
        VMDStateViewModelImpl(
            errorModel = viewModelFactory.createGenericErrorViewModel(coroutineScope, { }),
            coroutineScope = coroutineScope,
        )
    } else {
        VMDStateViewModelImpl(
            successModel = PlayerPropsWidgetDataViewModelImpl(
                viewData = viewData,
                selectedBetIds = selectedBetIds,
                widgetId = widgetId,
                widgetType = widgetType,
                listener = listener,
                widgetsListener = widgetListener,
                i18N = i18N,
                isSelectionEnabled = isSelectionEnabled,
                coroutineScope = coroutineScope,
            ),
            coroutineScope = coroutineScope,
        )
    }
}
