package com.evtara.media.sdk.usecase.impl.home

import com.evtara.media.sdk.usecase.HomeFeedAlgorithm
import com.evtara.media.sdk.usecase.HomeFeedAlgorithmProvider
import com.evtara.media.sdk.usecase.impl.DeviceWidthBreak
import org.koin.core.annotation.Single

@Single
internal class HomeFeedAlgorithmProviderImpl(
    private val linearAlgorithm: HomeFeedLinearAlgorithm,
    private val gridAlgorithm: HomeFeedGridAlgorithm,
) : HomeFeedAlgorithmProvider {

    override fun getAlgorithm(deviceWidthBreak: DeviceWidthBreak): HomeFeedAlgorithm {
        // Only widths below 768 get the linear algorithm; every other break, including any added
        // later, falls to the grid.
        return if (deviceWidthBreak == DeviceWidthBreak.SMALLER_THAN_768) {
            linearAlgorithm
        } else {
            gridAlgorithm
        }
    }
}
