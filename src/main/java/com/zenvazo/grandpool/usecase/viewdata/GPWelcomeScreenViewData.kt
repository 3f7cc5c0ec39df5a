package com.zenvazo.grandpool.usecase.viewdata

/**
 * Landscape URL is nullable while the portrait URL is required, so callers need a fallback.
 */
data class GPWelcomeScreenViewData(
    val backgroundImageUrl: String,
    val backgroundImageUrlLandscape: String?,
    val title: String,
    val rulesTitle: String? = null,
    val rulesUrl: String? = null,
    val prizes: List<GPWelcomeScreenPrizeViewData> = emptyList()
) {

    /**
     * Each prize carries its own id, which can serve as a stable list key.
     */
    data class GPWelcomeScreenPrizeViewData(
        val id: String,
        val iconUrl: String,
        val text: String
    )
}
