package com.evtara.media.sdk.viewmodel.newsfeed

import com.evtara.media.sdk.model.configuration.advertisement.AdPlacement
import com.evtara.media.sdk.model.configuration.advertisement.AdvertisementConfiguration
import com.evtara.media.sdk.usecase.viewdata.PersonalizationConfiguration
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationStrategy

/**
 * Every field has a default, so decoded input may omit any key. pageType defaults to an empty
 * string rather than null, so a missing key and an explicit null decode differently.
 */
@Serializable
data class NewsFeedNavigationData(
    val url: String? = null,
    val pageType: String? = "",
    val pagingType: NewsFeedPagingType = NewsFeedPagingType.NONE,
    val adPlacements: List<AdPlacement> = emptyList(),
    val advertisementConfiguration: AdvertisementConfiguration? = null,
    val sectionAdTag: String? = null,
    val pageAdTag: String? = null,
    val personalizationConfiguration: PersonalizationConfiguration? = null
) {
    companion object {
        // Exposes the generated serializer to Java callers.
        @JvmStatic
        fun serializerForJava(): SerializationStrategy<NewsFeedNavigationData> = serializer()
    }
}
