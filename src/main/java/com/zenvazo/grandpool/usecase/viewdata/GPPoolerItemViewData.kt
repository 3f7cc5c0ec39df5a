package com.zenvazo.grandpool.usecase.viewdata

/**
 * All display fields are preformatted, uppercased strings; thumbnail holds initials.
 */
data class GPPoolerItemViewData(
    override val id: Int,
    val thumbnail: String,
    val name: String,
    val rank: String,
    val pointsYesterday: String,
    val pointsCurrentExchangePeriod: String,
    val pointsTotal: String,
    val isCurrentUser: Boolean
) : GPSearchResult
