package com.evtara.media.sdk.usecase.search

import com.evtara.media.sdk.model.sapi.SapiSearchable
import com.evtara.media.sdk.model.sapi.SearchResponse

/**
 * Map to extract the result objects from a search response
 */
internal class TopResultsOfResponse{
    /**
     * Returns the results unchanged; same behaviour as ResultsOfResponse.
     */
    suspend operator fun <T : SapiSearchable> invoke(response: SearchResponse<T>) = response.results
}
