package com.evtara.media.sdk.viewmodel.widgets.previousmatchups

/**
 * Reports a tab switch by widget id so the owner can rebuild the widget with the new tab.
 */
interface PreviousMatchupsWidgetListener {
    fun onSelectedTabChanged(widgetId: String, selectedTab: String)
}
