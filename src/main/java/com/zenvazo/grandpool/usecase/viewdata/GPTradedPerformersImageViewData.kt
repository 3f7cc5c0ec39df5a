package com.zenvazo.grandpool.usecase.viewdata

/**
 * Holds two image URLs, one for the traded performer and one for its counterpart.
 */
data class GPTradedPerformersImageViewData(
    val tradedPerformerImageUrl: String,
    val tradedByPerformerImageUrl: String
)
