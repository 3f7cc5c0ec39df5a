package com.evtara.media.sdk.viewmodel.widgets.startinglineup

import com.evtara.media.sdk.viewmodel.widgets.WidgetPlayerDetailsViewModel
import com.evtara.media.sdk.viewmodel.widgets.WidgetViewModel

/**
 * Exposes the two lineups in display order, top then bottom, rather than as home and away.
 */
internal interface StartingLineupWidgetViewModel : WidgetViewModel {
    val topPlayerDetails: WidgetPlayerDetailsViewModel
    val bottomPlayerDetails: WidgetPlayerDetailsViewModel
}
