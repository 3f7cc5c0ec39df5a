package com.evtara.media.sdk.viewmodel.watchhub.schedule.v1.livegrid

import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import kotlinx.coroutines.CoroutineScope

internal class WatchHubScheduleTimeViewModelImpl(coroutineScope: CoroutineScope, text: String) : VMDViewModelImpl(coroutineScope), WatchHubScheduleTimeViewModel {
    override val time: VMDTextViewModel = VMDComponents.Text.withContent(text, coroutineScope)
    /**
     * Every time header has a fixed span of 30, so show spans are measured in the same unit to
     * line up.
     */
    override val span: Int = 30
    /**
     * The label text is the identifier, so repeated labels collide.
     */
    override val identifier: String = text
}
