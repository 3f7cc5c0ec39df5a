package com.evtara.media.sdk.viewmodel.ad

import com.evtara.media.sdk.model.configuration.advertisement.AdvertisementConfiguration
import com.dralanor.trikot.kword.I18N
import org.koin.core.annotation.Single

/**
 * Registered as a single instance, so every ad view model shares one I18N.
 */
@Single
internal class AdViewModelFactoryImpl(val i18N: I18N) : AdViewModelFactory {
    override fun createAdViewModel(
        advertisementConfiguration: AdvertisementConfiguration?,
        adSlot: String,
        tagOverride: String?,
        sectionTag: String?,
        pageTag: String?,
        inAdPosition: AdPosition?
    ): AdViewModelImpl {
        // Returns the concrete type, narrowing the interface's return type.
        return AdViewModelImpl(advertisementConfiguration, adSlot, tagOverride, sectionTag, pageTag, inAdPosition, i18N)
    }
}
