package com.evtara.media.sdk.usecase.search

import com.evtara.media.sdk.model.sapi.SearchResponse
import com.evtara.media.sdk.model.sapi.SearchTopResultsResponse

internal class TopResultsSecondSlotMapper {
    /**
     * Like the first-slot mapper, but fills lf instead of topresults.
     */
    suspend operator fun invoke(it: SearchResponse): SearchTopResultsResponse {
        return SearchTopResultsResponse(
            results = SearchTopResultsResponse.Results(
                lf = it,
            )
        )
    }
}
