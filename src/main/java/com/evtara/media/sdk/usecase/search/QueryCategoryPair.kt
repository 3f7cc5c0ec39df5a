package com.evtara.media.sdk.usecase.search

import com.evtara.media.sdk.viewmodel.search.SearchCategory

// pair the search query with its category
internal class QueryCategoryPair {
    /**
     * Returns the pair unchanged; neither the query nor the category is validated.
     */
    suspend operator fun invoke(query: String, category: SearchCategory): Pair<String, SearchCategory> {
        return query to category
    }
}
