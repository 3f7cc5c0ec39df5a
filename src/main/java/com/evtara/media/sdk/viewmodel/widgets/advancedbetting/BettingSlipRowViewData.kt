package com.evtara.media.sdk.viewmodel.widgets.advancedbetting

import com.evtara.media.sdk.model.configuration.sports.TeamEntity

/**
 * A name or logo may be absent. A team entity is given only when the row navigates.
 */
data class BettingSlipRowViewData(
    val name: String?,
    val logoUrl: String?,
    val itemList: List<BetItem>,
    val id: String,
    val navigationTeamEntity: TeamEntity? = null
)
