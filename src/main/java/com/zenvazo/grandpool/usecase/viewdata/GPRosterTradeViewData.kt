package com.zenvazo.grandpool.usecase.viewdata

/**
 * The category sponsor defaults to null, so trades without a sponsor omit it.
 */
data class GPRosterTradeViewData(
    val title: String,
    val performers: List<GPRosterTradePerformerViewData>,
    val isTeam: Boolean,
    val categorySponsorViewData: GPCategorySponsorViewData? = null
) {
    /**
     * Both image URLs and the bottom label may be null, while the remaining labels and stats are
     * always strings.
     */
    data class GPRosterTradePerformerViewData(
        val id: Int,
        val imageUrl: String?,
        val additionalImageUrl: String?,
        val topLabel: String,
        val mainLabel: String,
        val bottomLabel: String?,
        val stats: String,
        val injured: Boolean,
        val selectable: Boolean
    )
}
