package com.evtara.media.sdk.viewmodel.widgets.betting

import com.evtara.media.sdk.usecase.widgets.BettingWidgetData
import com.evtara.media.sdk.viewmodel.widgets.WidgetsListener

/**
 * Builds a row view model; null team data yields a hidden row.
 */
fun interface MoneyLinesTabRowViewModelFactory {
    fun createMoneyLinesTabRowViewModel(
        widgetsListener: WidgetsListener,
        moneyLinesTeamData: BettingWidgetData.MoneyLinesTeamData?,
        title: String?
    ): MoneyLinesTabRowViewModel
}
