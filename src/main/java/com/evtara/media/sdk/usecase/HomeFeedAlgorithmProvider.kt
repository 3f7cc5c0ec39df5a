package com.evtara.media.sdk.usecase

import com.evtara.media.sdk.usecase.impl.DeviceWidthBreak

/**
 * Picks the feed layout algorithm that matches the device width break.
 */
interface HomeFeedAlgorithmProvider {
    fun getAlgorithm(deviceWidthBreak: DeviceWidthBreak) : HomeFeedAlgorithm
}
