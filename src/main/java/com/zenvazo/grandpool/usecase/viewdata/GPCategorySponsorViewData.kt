package com.zenvazo.grandpool.usecase.viewdata

/**
 * The logo URL is required; the sponsor text may be absent.
 */
data class GPCategorySponsorViewData(
    val logoUrl: String,
    val text: String?
)
