package com.evtara.media.sdk.viewmodel.widgets.betting

import com.evtara.media.sdk.usecase.widgets.BettingWidgetData
import com.evtara.media.sdk.viewmodel.widgets.WidgetsListener

/**
 * Builds the three betting tab view models; a null data argument yields a hidden tab rather than
 * failing.
 */
interface BettingViewModelFactory {
    fun createMoneyLinesTab(
        widgetsListener: WidgetsListener,
        selected: Boolean,
        moneyLinesData: BettingWidgetData.MoneyLinesData?,
        isPreGame: Boolean
    ): MoneyLinesTabViewModel

    /**
     * Unlike the tab builders, data here is required; isPreGame defaults to false, which selects
     * the closed title.
     */
    fun createOverUnderOddsViewModel(
        overUnderOddsType: OverUnderOddsTabViewModelImpl.OverUnderOddsType,
        overUnderData: BettingWidgetData.OverUnderData,
        isPreGame: Boolean = false
    ): OverUnderOddsViewModel

    fun createOverUnderTab(
        selected: Boolean,
        overUnderData: BettingWidgetData.OverUnderOddsData?,
        isPreGame: Boolean
    ): OverUnderOddsTabViewModel

    fun createSpreadTab(
        widgetsListener: WidgetsListener,
        selected: Boolean,
        spreadData: BettingWidgetData.SpreadData?,
        isPreGame: Boolean
    ): SpreadTabViewModel
}
