package com.evtara.media.sdk.viewmodel.widgets.playernewsreport

import com.dralanor.trikot.viewmodels.ButtonViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ListItemViewModel

/**
 * Footer row that toggles the report between collapsed and expanded.
 */
interface PlayerNewsReportFooterViewModel : ListItemViewModel {

    val title: LabelViewModel

    val collapseIndicator: ButtonViewModel

    /**
     * True when the report is collapsed, which picks the "show more" label and the down arrow.
     */
    val isCollapsed: Boolean
}
