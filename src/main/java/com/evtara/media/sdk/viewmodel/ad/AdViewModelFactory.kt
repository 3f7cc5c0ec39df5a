package com.evtara.media.sdk.viewmodel.ad

import com.evtara.media.sdk.model.configuration.advertisement.AdvertisementConfiguration

interface AdViewModelFactory {
    /**
     * A null configuration or position is accepted; the result then falls back to hidden and
     * invalid.
     */
    fun createAdViewModel(
        advertisementConfiguration: AdvertisementConfiguration?,
        adSlot: String,
        tagOverride: String?,
        sectionTag: String?,
        pageTag: String?,
        inAdPosition: AdPosition?
    ): AdViewModel
}
