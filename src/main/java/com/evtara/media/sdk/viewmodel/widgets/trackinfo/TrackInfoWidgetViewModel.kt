package com.evtara.media.sdk.viewmodel.widgets.trackinfo

import com.evtara.media.sdk.viewmodel.widgets.WidgetViewModel
import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel

/**
 * Venue, track image and four stat rows, each able to hide on its own.
 */
interface TrackInfoWidgetViewModel : WidgetViewModel {

    val venue: LabelViewModel
    val track: ImageViewModel

    val circuitLength: TrackInfoItemViewModel
    val totalLaps: TrackInfoItemViewModel
    val raceDistance: TrackInfoItemViewModel
    val topSpeed: TrackInfoItemViewModel
}
