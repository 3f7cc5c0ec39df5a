package com.evtara.media.widgets.repository

import com.evtara.media.widgets.model.NWArticleNewsDataResponse
import com.evtara.media.widgets.model.NWFavouriteArticleNewsDataResponse

/**
 * Article feed source for the widgets; which brand's endpoint is used is left to the
 * implementation.
 */
interface NWArticleNewsRepository {
    suspend fun fetchData(): NWArticleNewsDataResponse

    suspend fun fetchFavouritesFeedData(
        favorites: List<String>,
        offset: Int
    ): NWFavouriteArticleNewsDataResponse
}
