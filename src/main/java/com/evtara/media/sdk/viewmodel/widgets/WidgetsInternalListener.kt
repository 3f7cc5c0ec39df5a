package com.evtara.media.sdk.viewmodel.widgets

import com.evtara.media.sdk.viewmodel.statistics.StatsSortOptions
import com.evtara.media.sdk.viewmodel.widgets.advancedbetting.AdvancedBettingWidgetSelectionListener

/**
 * Callbacks a widget uses to report state changes to its container, always keyed by widget id.
 */
interface WidgetsInternalListener : AdvancedBettingWidgetSelectionListener, PlayerProsWidgetListener {
    /**
     * Takes a set of ids so several widgets can be reported in one call.
     */
    fun onWidgetsInvalid(widgetIds: Set<String>)

    /**
     * selectedTab is the tab key used as the tab button id.
     */
    override fun onSelectedTabChanged(
        widgetId: String,
        selectedTab: String,
    )

    override fun onSelectedPageIndexChanged(
        widgetId: String,
        selectedPageIndex: Int,
    )

    override fun onSelectedPickerItemChanged(
        widgetId: String,
        selectedPickerItem: Map<String, String>,
    )

    fun onPeriodCollapsed(
        widgetId: String,
        period: String,
    )

    fun onSortOptionChanged(
        widgetId: String,
        sortOptions: StatsSortOptions,
    )
}
