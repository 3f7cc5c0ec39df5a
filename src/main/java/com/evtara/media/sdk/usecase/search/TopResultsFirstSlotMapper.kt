package com.evtara.media.sdk.usecase.search

import com.evtara.media.sdk.model.sapi.Article
import com.evtara.media.sdk.model.sapi.SearchResponse
import com.evtara.media.sdk.model.sapi.SearchTopResultsResponse

internal class TopResultsFirstSlotMapper {
    /**
     * Places the response in the articles slot and leaves the other Results fields at their
     * defaults.
     */
    suspend operator fun invoke(articles: SearchResponse<Article>): SearchTopResultsResponse {
        return SearchTopResultsResponse(
            results = SearchTopResultsResponse.Results(
                articles = articles,
            )
        )
    }
}
