package com.evtara.media.sdk.viewmodel.widgets.playernewsreport

import com.evtara.media.sdk.viewmodel.widgets.WidgetsInternalListener

/**
 * Builds the row view models of the player news report widget.
 */
interface PlayerNewsReportWidgetViewModelFactory {
    fun createFooter(
        isToggled: Boolean,
        widgetId: String,
        internalListener: WidgetsInternalListener
    ): PlayerNewsReportFooterViewModel

    fun createHeaderViewModel(text: String): PlayerNewsReportHeaderViewModel
    fun createBodyViewModel(text: String): PlayerNewsReportBodyViewModel
}
