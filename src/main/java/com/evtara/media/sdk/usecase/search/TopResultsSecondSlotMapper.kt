package com.evtara.media.sdk.usecase.search

import com.evtara.media.sdk.model.sapi.Content
import com.evtara.media.sdk.model.sapi.SearchResponse
import com.evtara.media.sdk.model.sapi.SearchTopResultsResponse

internal class TopResultsSecondSlotMapper {
    /**
     * Like the first-slot mapper, but fills contents instead of articles.
     */
    suspend operator fun invoke(contents: SearchResponse<Content>): SearchTopResultsResponse {
        return SearchTopResultsResponse(
            results = SearchTopResultsResponse.Results(
                contents = contents,
            )
        )
    }
}
