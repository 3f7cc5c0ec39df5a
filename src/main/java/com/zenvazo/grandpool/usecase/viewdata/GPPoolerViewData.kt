package com.zenvazo.grandpool.usecase.viewdata

import com.zenvazo.grandpool.model.GPPersonData

/**
 * Ranks are held as display strings, and the id, name and thumbnail overrides satisfy
 * GPPersonData.
 */
data class GPPoolerViewData(
    override val thumbnail: String,
    override val name: String,
    override val id: Int,
    val currentRank: String,
    val totalRank: String,
    val changingRank: ChangingRankViewData,
    val points: List<GPPoolerPointsViewData>,
    val canTrade: Boolean
): GPPersonData
