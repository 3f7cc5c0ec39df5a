package com.evtara.media.sdk.viewmodel.home

import com.evtara.media.sdk.viewmodel.home.HomeFeedEmptyViewModel.HomeFeedEmptyViewModelStyle
import com.evtara.media.sdk.usecase.impl.DeviceWidthBreak
import com.evtara.media.sdk.viewmodel.components.mutable.MutableLoadingViewModel
import com.dralanor.trikot.streams.reactive.map
import org.reactivestreams.Publisher

/**
 * hidden is mutable so the owner can swap the visibility stream after construction.
 */
internal class HomeFeedEmptyViewModelImpl(
    deviceWidthBreak: Publisher<DeviceWidthBreak>,
    override var hidden: Publisher<Boolean>
) : MutableLoadingViewModel(), HomeFeedEmptyViewModel {

    /**
     * Style follows every device width change, so rotating or resizing switches layouts.
     */
    override val style = deviceWidthBreak.map { it.toStyle() }

    private fun DeviceWidthBreak.toStyle(): HomeFeedEmptyViewModelStyle {
        // The when is exhaustive with no else, so a new DeviceWidthBreak value fails compilation
        // here until mapped.
        return when (this) {
            DeviceWidthBreak.SMALLER_THAN_768 -> HomeFeedEmptyViewModelStyle.LINEAR
            DeviceWidthBreak.AT_LEAST_1024 -> HomeFeedEmptyViewModelStyle.GRID
            DeviceWidthBreak.AT_LEAST_768 -> HomeFeedEmptyViewModelStyle.GRID
        }
    }
}
