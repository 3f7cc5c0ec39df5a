package com.evtara.media.sdk.viewmodel.watchhub.schedule.v1.livegrid

import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.content.VMDIdentifiableContent
import com.dralanor.trikot.viewmodels.declarative.content.VMDImageDescriptorContent
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

/**
 * A channel entry in the grid, rendered as a tappable image button.
 */
interface WatchHubScheduleChannelItemViewModel : VMDIdentifiableContent, VMDViewModel {
    val button: VMDButtonViewModel<VMDImageDescriptorContent>
}
