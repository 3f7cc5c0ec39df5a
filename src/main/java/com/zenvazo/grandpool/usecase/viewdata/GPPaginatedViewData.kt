package com.zenvazo.grandpool.usecase.viewdata

import com.zenvazo.grandpool.viewmodel.common.GPListHeaderPropertyWidthType

/**
 * One page of results. filteredResults is what is shown (results less the filtered out ids);
 * columns are the list header's width and label, in order.
 */
data class GPPaginatedViewData<T>(
    val results: List<T> = emptyList(),
    val filteredResults: List<T> = results,
    val totalItems: Int = 0,
    val count: Int = 0,
    val limit: Int = 0,
    val offset: Int = 0,
    val columns: List<Pair<GPListHeaderPropertyWidthType, String>> = emptyList(),
)
