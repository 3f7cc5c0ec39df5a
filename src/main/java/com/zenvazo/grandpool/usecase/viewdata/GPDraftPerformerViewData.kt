package com.zenvazo.grandpool.usecase.viewdata

import kotlinx.coroutines.flow.Flow

/**
 * Selection is a Flow so the row can update when picks change without rebuilding this data;
 * expertPick defaults to false.
 */
data class GPDraftPerformerViewData(
    val id: Int,
    val categoryId: Int,
    val imageUrl: String?,
    val additionalImageUrl: String?,
    val topLabel: String,
    val mainLabel: String,
    val bottomLabel: String?,
    val stats: String,
    val injured: Boolean,
    val selected: Flow<Boolean>,
    val expertPick: Boolean = false
)
