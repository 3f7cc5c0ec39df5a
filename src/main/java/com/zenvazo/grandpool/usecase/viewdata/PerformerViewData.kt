package com.zenvazo.grandpool.usecase.viewdata

import com.zenvazo.grandpool.model.performer.GPPerformer
import com.zenvazo.grandpool.resource.GPImageResource

/**
 * Three identifiers coexist: numeric performerId and categoryId, plus a string id; exchanged
 * defaults false and distinction defaults NONE.
 */
data class PerformerViewData(
    val performerId: Int,
    val categoryId: Int,
    val id: String,
    val imageUrl: String?,
    val additionalImageUrl: String?,
    val topLabel: String,
    val mainLabel: String,
    val bottomLabel: String?,
    val firstStats: String?,
    val secondStats: String?,
    val totalStats: String?,
    val imageDistinction: GPImageResource?,
    val injured: Boolean,
    val exchanged: Boolean = false,
    val distinction: GPPerformer.Distinction = GPPerformer.Distinction.NONE
)
