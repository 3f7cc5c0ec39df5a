package com.evtara.media.sdk.viewmodel.widgets.playerprops

import com.evtara.media.sdk.model.configuration.sports.widgets.PlayerPropsConfiguration
import com.evtara.media.sdk.viewmodel.leagues.PlayerPropsListener
import com.evtara.media.sdk.viewmodel.widgets.PlayerProsWidgetListener
import com.evtara.media.sdk.viewmodel.widgets.advancedbetting.BetData
import com.evtara.media.sdk.viewmodel.widgets.playerprops.content.PlayerPropsWidgetContentViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

/**
 * Builds the content view model of the player props widget.
 */
interface PlayerPropsViewModelFactory {
    /**
     * The view data and the selected bets are state flows read by the content view model. Work it
     * launches runs in the given coroutine scope.
     */
    fun createPlayerPropsWidgetContentViewModel(
        configuration: PlayerPropsConfiguration,
        viewData: StateFlow<PlayerPropsWidgetViewData>,
        selectedBetIds: StateFlow<Set<BetData>>,
        internalListener: PlayerProsWidgetListener,
        widgetsListener: PlayerPropsListener,
        widgetId: String,
        widgetType: String,
        coroutineScope: CoroutineScope,
    ): PlayerPropsWidgetContentViewModel
}
