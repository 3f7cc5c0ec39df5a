package com.zenvazo.grandpool.usecase.viewdata

import com.zenvazo.grandpool.model.GPExpert

/**
 * Ties a performer row to the expert who picked it.
 */
data class GPExpertPickData(
    val performer: GPDraftPerformerViewData,
    val performerName: String,
    val expertData: GPExpert
)
