package com.zenvazo.grandpool.usecase.viewdata

/**
 * Hot and cold lists are held separately, each tied to one currentPeriodNumber.
 */
data class PerformersViewData(
    val hotPerformers: List<PerformerViewData>,
    val coldPerformers: List<PerformerViewData>,
    val currentPeriodNumber: Int
)
