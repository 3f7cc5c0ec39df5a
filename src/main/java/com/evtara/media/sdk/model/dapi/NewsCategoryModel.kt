package com.evtara.media.sdk.model.dapi

import com.evtara.media.sdk.model.configuration.sports.TeamEntity
import com.dralanor.trikot.viewmodels.resource.TrikotImageResource

/**
 * The category shown above a news item: a title, an optional logo, the team it links to and the
 * arrow shown when it does.
 */
data class NewsCategoryModel(
    val title: String,
    val logoUrl: String? = null,
    val team: TeamEntity? = null,
    val icon: TrikotImageResource? = null,
)
