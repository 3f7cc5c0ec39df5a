package com.evtara.media.sdk.viewmodel.widgets.advancedbetting

/**
 * Callbacks from the advanced betting widget for tab and bet selection changes.
 */
interface AdvancedBettingWidgetSelectionListener {
    fun onSelectedTabChanged(widgetId: String, selectedTab: String)
    /**
     * Receives the full current set of selected bets, not a single change.
     */
    fun onBetSelectionChanged(selectedBetsData: Set<BetData>)
    fun clearBettingSelection()
}
