package com.evtara.media.sdk.viewmodel.watchhub.schedule.v1.livegrid

import com.dralanor.trikot.viewmodels.declarative.components.VMDImageViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

/**
 * Button whose look depends on whether its slot is past, live or future.
 */
interface WatchHubLiveButtonViewModel : VMDViewModel {
    enum class Style {
        PAST, LIVE, FUTURE
    }

    val style: Style
    /**
     * Called when the button is pressed.
     */
    val actionBlock: () -> Unit
    val text: VMDTextViewModel
    val image: VMDImageViewModel
}
