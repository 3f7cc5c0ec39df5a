package com.zenvazo.grandpool.usecase

import com.zenvazo.grandpool.usecase.viewdata.GPViewData

/**
 * Display-ready injury row; both image URLs are null when the pool lacks a matching template, and
 * date is empty when formatting fails.
 */
data class GPInjuryViewData(
    val performerId: Int,
    val imageUrl: String?,
    val additionalImageUrl: String?,
    val date: String,
    val name: String,
    val description: String,
    val status: String
): GPViewData
