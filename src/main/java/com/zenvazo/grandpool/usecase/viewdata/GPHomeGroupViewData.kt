package com.zenvazo.grandpool.usecase.viewdata

import com.zenvazo.grandpool.model.group.GPGroup

data class GPHomeGroupViewData(
    val id: Int,
    val name: String,
    val isAdmin: Boolean,
    val rank: Int?,
    val rankTotal: Int?,
    val rankChange: ChangingRankViewData?
)

/**
 * Groups are ordered by lowercased name, so case never affects order; admin means the group's
 * admin id equals poolerId.
 */
fun List<GPGroup>.mapGroupToViewData(poolerId: Int): List<GPHomeGroupViewData> {
    return this.sortedBy { group ->
        group.name.lowercase()
    }.map { group ->
        GPHomeGroupViewData(
            id = group.id,
            name = group.name,
            isAdmin = group.admin.id == poolerId,
            rank = group.standing?.rank,
            rankTotal = group.standing?.rankTotal,
            rankChange = group.standing?.rankChange?.let {
                ChangingRankViewData(it)
            }
        )
    }
}
