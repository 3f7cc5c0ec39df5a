package com.evtara.media.sdk.usecase.viewdata

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.dralanor.trikot.kword.I18N

/**
 * A null name is looked up as an empty code, so it falls to the else branch like any unknown
 * broadcaster.
 */
fun VideoViewData.getTagImage(): ZenvaZoImageResources? = when (Brand.codeToBroadcaster(name ?: "")) {
        Brand.Broadcaster.TSN -> ZenvaZoImageResources.BRAND_LOGO_RED_WITH_TAGLINE_WHITE
        Brand.Broadcaster.TSN1 -> ZenvaZoImageResources.TSN_1_CHANNEL_LOGO
        Brand.Broadcaster.TSN2 -> ZenvaZoImageResources.TSN_2_CHANNEL_LOGO
        Brand.Broadcaster.TSN3 -> ZenvaZoImageResources.TSN_3_CHANNEL_LOGO
        Brand.Broadcaster.TSN4 -> ZenvaZoImageResources.TSN_4_CHANNEL_LOGO
        Brand.Broadcaster.TSN5 -> ZenvaZoImageResources.TSN_5_CHANNEL_LOGO
        // Plain RDS shares the RDS1 channel logo.
        Brand.Broadcaster.RDS,
        Brand.Broadcaster.RDS1 -> ZenvaZoImageResources.RDS_1_CHANNEL_LOGO
        Brand.Broadcaster.RDS2 -> ZenvaZoImageResources.RDS_2_CHANNEL_LOGO
        Brand.Broadcaster.RDS_INFO -> ZenvaZoImageResources.RDS_INFO_CHANNEL_LOGO_HORIZONTAL
        Brand.Broadcaster.TSN_PLUS -> ZenvaZoImageResources.TSN_PLUS_LOGO_DARK
        else -> if (requiresTsnPlus || hasTsnPlusTag) {
            ZenvaZoImageResources.TSN_PLUS_LOGO_DARK
        } else {
            null
        }
    }

/**
 * Mirrors getTagImage: same broadcaster lookup and TSN+ fallback, but yields text instead of a
 * logo.
 */
fun VideoViewData.getTagLabel(i18N: I18N): String? = when (val broadcaster = Brand.codeToBroadcaster(name ?: "")) {
    // Channel brands show their raw broadcaster code rather than a translated label.
    Brand.Broadcaster.TSN, 
        Brand.Broadcaster.TSN1, 
        Brand.Broadcaster.TSN2, 
        Brand.Broadcaster.TSN3, 
        Brand.Broadcaster.TSN4, 
        Brand.Broadcaster.TSN5, 
        Brand.Broadcaster.RDS, 
        Brand.Broadcaster.RDS1, 
        Brand.Broadcaster.RDS2 -> broadcaster.code
    Brand.Broadcaster.RDS_INFO -> i18N.get(KWordTranslation.BRAND_RDS_INFO)
    Brand.Broadcaster.TSN_PLUS -> i18N.get(KWordTranslation.BRAND_TSN_PLUS_SERVICES)
    else -> if (requiresTsnPlus || hasTsnPlusTag) {
        i18N.get(KWordTranslation.BRAND_TSN_PLUS_SERVICES)
    } else {
        null
    }
}
