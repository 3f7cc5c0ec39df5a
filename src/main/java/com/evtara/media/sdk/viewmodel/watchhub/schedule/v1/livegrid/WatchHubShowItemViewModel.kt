package com.evtara.media.sdk.viewmodel.watchhub.schedule.v1.livegrid

import com.dralanor.trikot.viewmodels.declarative.components.VMDImageViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel

interface WatchHubShowItemViewModel : IdentifiableGridSpanViewModel {
    /**
     * Null means the item cannot be tapped.
     */
    val actionBlock: (() -> Unit)?
    val duration: VMDTextViewModel
    val name: VMDTextViewModel
    val playIcon: VMDImageViewModel
    val style: Style

    /**
     * LIVE marks the currently airing show; DARK is used for all others.
     */
    enum class Style {
        LIVE,
        DARK
    }
}
