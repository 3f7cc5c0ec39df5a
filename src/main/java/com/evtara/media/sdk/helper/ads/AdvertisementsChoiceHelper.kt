package com.evtara.media.sdk.helper.ads

import com.evtara.media.sdk.extensions.toAdInsertions
import com.evtara.media.sdk.model.configuration.advertisement.AdPlacement
import com.evtara.media.sdk.model.configuration.advertisement.AdvertisementConfiguration
import com.evtara.media.sdk.usecase.viewdata.AdInsertion

internal object AdvertisementsChoiceHelper {

    /**
     * Choose between ad insertions built from [pageAdPlacements] and the
     * page-type-filtered fallback. Empty when neither side has anything to
     * offer.
     */
    fun pickEffectiveInsertionList(
        pageAdPlacements: List<AdPlacement>,
        advertisementConfig: AdvertisementConfiguration?,
        pageType: String?,
    ): List<AdInsertion> = when {
        // Page placements win whenever present, even if the configuration also has a placement for
        // this page type.
        pageAdPlacements.isNotEmpty() -> pageAdPlacements.toAdInsertions()
        // The fallback lookup needs both the configuration and the page type.
        advertisementConfig == null || pageType == null -> emptyList()
        else -> advertisementConfig.placementForPageType(pageType)?.toAdInsertions().orEmpty()
    }
}
