package com.evtara.media.sdk.viewmodel.widgets.playerprops.content

import com.evtara.media.sdk.factories.VMDViewModelFactory
import com.evtara.media.sdk.viewmodel.leagues.PlayerPropsListener
import com.evtara.media.sdk.viewmodel.widgets.PlayerProsWidgetListener
import com.evtara.media.sdk.viewmodel.widgets.WidgetViewModelType
import com.evtara.media.sdk.viewmodel.widgets.advancedbetting.BetData
import com.evtara.media.sdk.viewmodel.widgets.playerprops.PlayerPropsWidgetViewData
import com.dralanor.trikot.kword.I18N
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine

/**
 * Builds the first state synchronously from the current values of both flows, so the widget has
 * content before any collection runs.
 */
internal class PlayerPropsWidgetContentViewModelImpl(
    viewData: StateFlow<PlayerPropsWidgetViewData>,
    selectedBetIds: StateFlow<Set<BetData>>,
    widgetId: String,
    widgetType: String,
    listener: PlayerProsWidgetListener,
    widgetsListener: PlayerPropsListener,
    i18N: I18N,
    coroutineScope: CoroutineScope,
    viewModelFactory: VMDViewModelFactory,
    maxPlayersPerPage: Int,
    isSelectionEnabled: Boolean,
) : BasePlayerPropsWidgetContentViewModelImpl(
    createStateViewModel(
        viewData = viewData.value,
        selectedBetIds = selectedBetIds.value,
        widgetId = widgetId,
        widgetType = widgetType,
        listener = listener,
        widgetListener = widgetsListener,
        i18N = i18N,
        coroutineScope = coroutineScope,
        viewModelFactory = viewModelFactory,
        maxPlayersPerPage = maxPlayersPerPage,
        isSelectionEnabled = isSelectionEnabled,
    ),
    coroutineScope,
) {
    /**
     * Fixed type used to identify this widget as player props.
     */
    override val type: WidgetViewModelType = WidgetViewModelType.PLAYER_PROPS

    init {
        // A new state view model is built whenever the view data or the selected bets change. This
        // rebuilds every child view model and resets any local state such as the current page.
        bindStateViewModel(
            combine(viewData, selectedBetIds) { viewData, selectedBetIds ->
                createStateViewModel(
                    viewData = viewData,
                    selectedBetIds = selectedBetIds,
                    widgetId = widgetId,
                    widgetType = widgetType,
                    listener = listener,
                    widgetListener = widgetsListener,
                    i18N = i18N,
                    coroutineScope = coroutineScope,
                    viewModelFactory = viewModelFactory,
                    maxPlayersPerPage = maxPlayersPerPage,
                    isSelectionEnabled = isSelectionEnabled,
                )
            }
        )
    }
}
