package com.zenvazo.grandpool.usecase.viewdata

/**
 * Rank, rank total and total are nullable, so a group can show without standings.
 */
data class GPSearchGroupViewData(
    override val id: Int,
    val thumbnail: String,
    val name: String,
    val isPublic: Boolean,
    val isMember: Boolean,
    val rank: Int?,
    val rankTotal: Int?,
    val total: Int?
) : GPSearchResult
