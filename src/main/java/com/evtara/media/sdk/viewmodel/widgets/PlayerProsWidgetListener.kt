package com.evtara.media.sdk.viewmodel.widgets

import com.evtara.media.sdk.viewmodel.widgets.advancedbetting.BetData

/**
 * Receives per-widget picker, paging and bet selection changes from player pros widgets.
 */
interface PlayerProsWidgetListener {

    fun onSelectedPickerItemChanged(widgetId: String, selectedPickerItem: Map<String, String>)

    fun onSelectedPageIndexChanged(widgetId: String, selectedPageIndex: Int)
    /**
     * Carries the whole current selection set, not a single toggled bet.
     */
    fun onBetSelectionChanged(selectedBetIds: Set<BetData>)
}
