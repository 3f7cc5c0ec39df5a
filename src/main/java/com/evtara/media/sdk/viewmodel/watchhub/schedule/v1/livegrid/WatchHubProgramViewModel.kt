package com.evtara.media.sdk.viewmodel.watchhub.schedule.v1.livegrid

import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel
import com.dralanor.trikot.viewmodels.declarative.content.VMDIdentifiableContent
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

/**
 * One channel's row of shows, identified per channel.
 */
interface WatchHubProgramViewModel : VMDViewModel, VMDIdentifiableContent {
    /**
     * Cells are mixed kinds that share span and identifier.
     */
    val shows: VMDListViewModel<IdentifiableGridSpanViewModel>
}
