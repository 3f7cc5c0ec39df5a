package com.evtara.media.sdk.viewmodel.widgets.betting

import com.evtara.media.sdk.viewmodel.widgets.WidgetTabsViewModel
import com.evtara.media.sdk.viewmodel.widgets.WidgetViewModel
import com.dralanor.trikot.viewmodels.ButtonViewModel

/**
 * Each tab property is always present; a tab without data is represented by its hidden variant.
 */
interface BettingWidgetViewModel : WidgetViewModel {
    val moneyLinesTab: MoneyLinesTabViewModel
    val spreadTab: SpreadTabViewModel
    val overUnderOddsTab: OverUnderOddsTabViewModel
    val callToActionButton: ButtonViewModel
    val tabs: WidgetTabsViewModel
}
