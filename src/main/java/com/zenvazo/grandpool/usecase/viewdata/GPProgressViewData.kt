package com.zenvazo.grandpool.usecase.viewdata

/**
 * Both values default to zero, so a bare instance reports no progress against no total.
 */
data class GPProgressViewData (
    val progress: Float = 0f,
    val total: Float = 0f
)
