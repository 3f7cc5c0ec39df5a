package com.zenvazo.grandpool.usecase.viewdata

/**
 * Ranks are carried as strings, so any formatting is done before this view data is built.
 */
data class GPGroupViewData(
    val status: GPGroupStatus,
    val thumbnail: String,
    val name: String,
    val groupParticipantsCount: Int,
    val currentRank: String,
    val totalRank: String,
    val changingRank: ChangingRankViewData,
    val currentPeriodNumber: Int
)
