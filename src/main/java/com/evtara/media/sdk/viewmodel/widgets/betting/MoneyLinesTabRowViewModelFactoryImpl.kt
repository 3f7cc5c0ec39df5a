package com.evtara.media.sdk.viewmodel.widgets.betting

import com.evtara.media.sdk.usecase.widgets.BettingWidgetData
import com.evtara.media.sdk.viewmodel.widgets.WidgetsListener
import org.koin.core.annotation.Single

/**
 * Registered as a Koin singleton; it holds no state and returns a new row on each call.
 */
@Single
class MoneyLinesTabRowViewModelFactoryImpl : MoneyLinesTabRowViewModelFactory {
    override fun createMoneyLinesTabRowViewModel(widgetsListener: WidgetsListener, moneyLinesTeamData: BettingWidgetData.MoneyLinesTeamData?, title: String?): MoneyLinesTabRowViewModel =
        MoneyLinesTabRowViewModelImpl(widgetsListener, moneyLinesTeamData, title)
}
