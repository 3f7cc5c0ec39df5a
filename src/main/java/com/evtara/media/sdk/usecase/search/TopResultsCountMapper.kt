package com.evtara.media.sdk.usecase.search

import com.evtara.media.sdk.model.sapi.SearchTopResultsResponse

internal class TopResultsCountMapper(
    private val impl: SportsSearchUseCaseImpl,
    private val list: List<*>,
) {
    suspend operator fun invoke(response: SearchTopResultsResponse): SearchTopResultsResponse {
        // Only teams is replaced; every other field of the response is kept as copied.
        return response.copy(
            results = response.results.copy(
                teams = impl.toSearchResponse(
                    elements = list,
                    gridColumns = impl.gridColumns,
                )
            )
        )
    }
}
