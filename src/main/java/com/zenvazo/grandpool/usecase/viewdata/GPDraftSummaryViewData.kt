package com.zenvazo.grandpool.usecase.viewdata

/**
 * Pairs one drafted performer with the category it was chosen in.
 */
data class GPDraftSummaryViewData(
    val categoryNumber: String,
    val categoryName: String,
    val performer: GPDraftPerformerViewData
)
