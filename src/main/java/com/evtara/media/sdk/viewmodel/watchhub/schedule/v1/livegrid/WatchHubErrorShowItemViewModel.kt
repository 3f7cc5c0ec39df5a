package com.evtara.media.sdk.viewmodel.watchhub.schedule.v1.livegrid

import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel

/**
 * A grid cell that shows an error message in place of a show.
 */
interface WatchHubErrorShowItemViewModel : IdentifiableGridSpanViewModel {
    val text: VMDTextViewModel
}
