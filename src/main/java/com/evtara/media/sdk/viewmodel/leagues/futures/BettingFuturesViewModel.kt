package com.evtara.media.sdk.viewmodel.leagues.futures

import com.evtara.media.articles.model.analytics.BmAnalyticsContext
import com.evtara.media.sdk.viewmodel.common.SportsViewModel
import com.evtara.media.sdk.viewmodel.widgets.advancedbetting.BetItem
import kotlinx.coroutines.flow.StateFlow
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

public abstract class BettingFuturesViewModel : SportsViewModel<BettingFuturesViewModelNavigationDelegate>() {
    abstract val content: StateFlow<FuturesContent>
    abstract val selectedTabIndex: StateFlow<Int>
    abstract fun updateSelectedPickerItem(item: Pair<String, String>)
    abstract fun updateSelectedTabIndex(index: Int)

    /**
     * The return value is nullable, so a caller cannot count on getting a non-null result from
     * every call.
     */
    public abstract fun toggleBetSelection(betItem: BetItem.Value): Unit?
    public abstract fun clearBettingSelection()

    public companion object {
        // The values are handed over in this order, navigation data first and then the analytics
        // context, so a consumer reading them by index must match it. The context may be null.
        public fun parameters(
            navigationData: BettingFuturesNavigationData,
            parentAnalyticsContext: BmAnalyticsContext?,
        ): ParametersHolder = parametersOf(navigationData, parentAnalyticsContext)
    }
}
