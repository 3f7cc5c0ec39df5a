package com.evtara.media.sdk.viewmodel.newsfeed

import com.evtara.media.sdk.extensions.orDefault
import com.evtara.media.sdk.helper.ads.AdvertisementsChoiceHelper
import com.evtara.media.sdk.usecase.viewdata.AdInsertionConfiguration
import com.evtara.media.sdk.usecase.viewdata.PersonalizationConfiguration
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serialized with kotlinx.serialization; url is written under the key "feedUrl", so renaming the
 * property keeps that key but changing the annotation breaks stored or transmitted data.
 */
@Serializable
data class NewsFeedContext(
    @SerialName("feedUrl")val url: String,
    val adInsertionConfiguration: AdInsertionConfiguration,
    val personalizationConfiguration: PersonalizationConfiguration? = null,
    val pagingType: NewsFeedPagingType = NewsFeedPagingType.NONE,
    val pageSize: Int,
    val sectionAdTag: String? = null,
    val pageAdTag: String? = null
) {

    companion object {
        fun from(navigationData: NewsFeedNavigationData): NewsFeedContext {
            // The ad list is chosen from the placements, the advertisement configuration and the
            // page type together, not from adPlacements alone.
            val adsList = AdvertisementsChoiceHelper.pickEffectiveInsertionList(
                navigationData.adPlacements,
                navigationData.advertisementConfiguration,
                navigationData.pageType
            )

            // pageSize is always fixed at 25 here regardless of the navigation data, and a missing
            // url is replaced by orDefault().
            return NewsFeedContext(
                navigationData.url.orDefault(),
                AdInsertionConfiguration(
                    adsList
                ),
                navigationData.personalizationConfiguration,
                navigationData.pagingType,
                pageSize = 25,
                sectionAdTag = navigationData.sectionAdTag,
                pageAdTag = navigationData.pageAdTag
            )
        }
    }
}
