package com.evtara.media.articles.bootstrap

interface AcAdvertisementResolver {

    /**
     * adPositions defaults to empty, so omitting it means no positions are given.
     */
    data class AcAdvertisementViewData(
        val adUnitId: String,
        val slotName: String,
        val adPositions: List<Int> = emptyList()
    )

    /**
     * Returns null when no advertisement applies; overridePath may be null.
     */
    fun resolveAdvertisement(tags: List<AcCategoryResolver.Tag>, overridePath: String?): AcAdvertisementViewData?
}
