package com.zenvazo.grandpool.usecase.viewdata

/**
 * The expert pick and sponsor default to null when not supplied.
 */
data class GPDraftCardViewData(
    val title: String,
    val performers: List<GPDraftPerformerViewData>,
    val isTeam: Boolean,
    val expertPick: GPExpertPickData? = null,
    val sponsor: GPCategorySponsorViewData? = null
)
