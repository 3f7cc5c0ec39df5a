package com.evtara.media.ads

import com.evtara.media.ads.configuration.BMAdSize
import com.google.android.gms.ads.AdSize

object BMAdSlots {

    const val INTERSTITIAL = "interstitial"
    const val BANNER = "banner"
    const val FLUID = "fluid"
    const val MEDIUM_RECTANGLE = "mediumRectangle"

    /**
     * Null when no Amazon configuration is set or it has no entry for the slot.
     */
    fun getAPSSlotUUIDForSlotName(slotName: String): String? =
        BMAdConfigurator.amazonConfiguration?.slots?.get(slotName)

    fun getPrebidConfigIdForSlotName(slotName: String): String? =
        BMAdConfigurator.prebidConfiguration?.slots?.get(slotName)

    fun getAdSizeForSlotName(slotName: String): BMAdSize? {
        return BMAdConfigurator.adSizes[slotName]
    }

    /**
     * Null when no size is configured for the slot; otherwise the same width and height as a GAM
     * AdSize.
     */
    fun getGAMAdSizeForSlotName(slotName: String): AdSize? {
        return getAdSizeForSlotName(slotName)?.let {
            AdSize(it.width, it.height)
        }
    }
}
