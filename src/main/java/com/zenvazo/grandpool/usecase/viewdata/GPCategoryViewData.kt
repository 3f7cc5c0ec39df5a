package com.zenvazo.grandpool.usecase.viewdata

/**
 * Number and name may be null, but a performer is always present.
 */
data class GPCategoryViewData(
    val categoryNumber: String?,
    val categoryName: String?,
    val performer: PerformerViewData
) : GPViewData
