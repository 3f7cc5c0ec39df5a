package com.evtara.media.sdk.viewmodel.widgets.advancedbetting

import com.evtara.media.sdk.model.configuration.sports.widgets.AdvancedBettingConfiguration
import com.evtara.media.sdk.viewmodel.components.vmd.SportsIdentifiableButtonViewModel
import com.evtara.media.sdk.viewmodel.components.vmd.VMDStylizedTextImageContent
import com.evtara.media.sdk.viewmodel.widgets.advancedbetting.content.AdvancedBettingWidgetContentViewModel
import com.evtara.media.sdk.viewmodel.widgets.betting.BettingWidgetNavigationListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

/**
 * Builds the view models of the advanced betting widget. Each method takes the coroutine scope the
 * built model runs in.
 */
interface AdvancedBettingViewModelFactory {
    /**
     * Content reads the widget state and the current bet selection from StateFlows. It reports
     * selection changes through internalListener and navigation through widgetsListener.
     */
    fun createAdvancedBettingWidgetContentViewModel(
        configuration: AdvancedBettingConfiguration,
        viewData: StateFlow<AdvancedBettingWidgetViewData>,
        selectedBetsData: StateFlow<Set<BetData>>,
        internalListener: AdvancedBettingWidgetSelectionListener,
        widgetsListener: BettingWidgetNavigationListener,
        widgetId: String,
        coroutineScope: CoroutineScope,
    ): AdvancedBettingWidgetContentViewModel

    /**
     * Category tab button. Tapping it reports its id to the listener as the selected tab.
     */
    fun createCategoriesButton(
        bettingButtonViewData: BettingButtonViewData,
        widgetId: String,
        listener: AdvancedBettingWidgetSelectionListener,
        coroutineScope: CoroutineScope,
    ): SportsIdentifiableButtonViewModel<VMDStylizedTextImageContent<BettingTextStyle>>

    /**
     * A slip row changes the selection only through toggleBetSelection, gated by
     * isSelectionEnabled.
     */
    fun createTeamBettingSlipRowViewModel(
        viewData: BettingSlipRowViewData,
        isSelectionEnabled: Boolean,
        toggleBetSelection: (BetItem.Value) -> Unit,
        widgetsListener: BettingWidgetNavigationListener,
        coroutineScope: CoroutineScope,
    ): BettingSlipRowViewModel
}
