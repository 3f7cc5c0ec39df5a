package com.evtara.media.sdk.usecase.search

import com.evtara.media.sdk.model.sapi.SapiSearchable
import com.evtara.media.sdk.model.sapi.SearchResponse

/**
 * Map to extract the result objects from a search response
 */
internal class ResultsOfResponse{
    /**
     * Returns the results unchanged; the type follows the response's T.
     */
    suspend operator fun <T : SapiSearchable> invoke(response: SearchResponse<T>) = response.results
}
