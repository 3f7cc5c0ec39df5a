package com.zenvazo.grandpool.usecase.viewdata

import com.zenvazo.grandpool.model.Pooler

/**
 * Standing defaults to an empty Standings, so callers may omit it.
 */
data class GPSearchPoolerViewData(
    override val id: Int,
    val initials: String,
    val name: String,
    val standing: Pooler.Standings = Pooler.Standings()
) : GPSearchResult
