package com.evtara.media.sdk.viewmodel.widgets.stats

import com.evtara.media.sdk.viewmodel.components.TabListViewModel
import com.evtara.media.sdk.viewmodel.statistics.table.StatsTableViewModel
import com.evtara.media.sdk.viewmodel.widgets.WidgetViewModel
import com.dralanor.trikot.viewmodels.ButtonViewModel
import com.dralanor.trikot.viewmodels.ListItemViewModel

/**
 * Contract for widgets that render a stats table with an optional section selector and
 * call-to-action button.
 */
interface StatsTableWidgetViewModel : WidgetViewModel {
    val callToActionButton: ButtonViewModel
    val rawCallToActionButtonHidden: Boolean
    val rawSectionSelectorHidden: Boolean
    val sectionSelector: TabListViewModel
    val statsTableViewModel: StatsTableViewModel

    override fun haveTheSameContent(other: ListItemViewModel): Boolean {
        return super.haveTheSameContent(other)
    }

    override fun isTheSame(other: ListItemViewModel): Boolean {
        return super.isTheSame(other)
    }
}
