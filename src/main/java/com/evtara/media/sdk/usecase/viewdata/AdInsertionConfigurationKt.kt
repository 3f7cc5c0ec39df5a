@file:JvmName("AdInsertionConfigurationKt")

package com.evtara.media.sdk.usecase.viewdata

import com.evtara.media.sdk.extensions.listOfNotEmpty
import com.evtara.media.sdk.model.configuration.advertisement.AdvertisementConfiguration
import com.evtara.media.sdk.model.dapi.ItemModel

/**
 * Returns an empty string when the configuration, its AdMob block or its unit ID is null or empty.
 */
fun buildOverridableAdUnitId(
    advertisementConfiguration: AdvertisementConfiguration?,
    tagOverride: String? = null,
    sectionTag: String? = null,
    pageTag: String? = null,
): String =
    advertisementConfiguration?.adMob?.adUnitID
        ?.takeIf { it.isNotEmpty() }
        ?.let { buildOverridableAdUnitId(it, tagOverride, sectionTag, pageTag) } ?: ""

fun buildOverridableAdUnitId(
    baseAdUnitId: String,
    tagOverride: String? = null,
    sectionTag: String? = null,
    pageTag: String? = null,
): String = if (tagOverride?.isNotEmpty() == true) {
    buildAdUnitId(baseAdUnitId, tagOverride)
} else {
    buildAdUnitId(baseAdUnitId, sectionTag, pageTag)
}

/**
 * One trailing slash is stripped from every part before joining, so "/123/app/" and "news" give
 * "/123/app/news".
 */
fun buildAdUnitId(baseAdUnit: String, vararg parts: String?) =
    (listOf(baseAdUnit) + listOfNotEmpty(*parts.filterNotNull().toTypedArray()))
        .joinToString(separator = "/") { it.removeSuffix("/") }

fun supplyNewsModelAdListModel(adInsertion: AdInsertion): ItemModel = ItemModel.AdListModel(
    slotName = adInsertion.slotName,
    firstIndex = adInsertion.firstIndex,
    repeatFrequency = adInsertion.repeatFrequency,
    tagOverride = adInsertion.tagOverride
)
