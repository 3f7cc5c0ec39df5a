package com.evtara.media.sdk.viewmodel.widgets.matchups

import com.evtara.media.sdk.viewmodel.widgets.WidgetViewModel
import com.dralanor.trikot.viewmodels.ListViewModel

/**
 * A match-up widget made of a stats header followed by a list of stat rows.
 */
interface MatchUpsViewModel : WidgetViewModel {
    val stats: ListViewModel<MatchUpsStatsViewModel>
    val statsHeader: MatchUpsHeaderStatsViewModel
}
