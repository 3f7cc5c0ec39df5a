package com.zenvazo.grandpool.viewmodel.rostertrade

import kotlinx.serialization.Serializable

/**
 * Serializable so a chosen category and performer pair can be encoded.
 */
@Serializable
data class GPRosterTradeData(
    val categoryId: Int,
    val performerId: Int
)
