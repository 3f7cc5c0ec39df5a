package com.evtara.media.sdk.viewmodel.widgets.seasonmatchups

import com.evtara.media.sdk.viewmodel.widgets.WidgetViewModel
import com.dralanor.trikot.viewmodels.ListViewModel

/**
 * Widget showing a short list of season match-ups around an event.
 */
interface SeasonMatchUpsWidgetViewModel : WidgetViewModel {
    val items: ListViewModel<SeasonMatchUpsEventViewModel>
}
