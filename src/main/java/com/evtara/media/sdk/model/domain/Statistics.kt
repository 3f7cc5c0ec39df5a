package com.evtara.media.sdk.model.domain

import com.evtara.media.sdk.extensions.filterValuesNotNull
import com.evtara.media.sdk.model.datacrunch.Player
import com.evtara.media.sdk.viewmodel.statistics.table.items.StatsTableItemTextWeight

data class Statistics(
    val id: String,
    val stats: Map<String, String>,
    val competitor: Map<String, String> = emptyMap(),
    val player: Player? = null,
    val teamSeoIdentifier: String? = null,
    val teamShortName: String? = null,
    val playerId: String? = null,
    val competitorId: Int? = null,
    val playerSeoIdentifier: String? = null,
    val date: String? = null,
    val statsTableTextWeight: StatsTableItemTextWeight = StatsTableItemTextWeight.REGULAR,
) {
    /**
     * Null identifiers are dropped rather than stored, so they never overwrite a same-named key
     * from stats or competitor.
     */
    private val filteredIdentifiers =
        mapOf(
            "teamSeoIdentifier" to teamSeoIdentifier,
            "teamShortName" to teamShortName,
            "playerId" to playerId,
            "competitorId" to competitorId?.toString(),
            "playerSeoIdentifier" to playerSeoIdentifier,
            "date" to date,
        ).filterValuesNotNull()

    private val playerIdentifiers =
        mapOf(
            "playerId" to player?.playerId?.toString(),
            "competitorId" to player?.competitorId?.toString(),
            "playerSeoIdentifier" to player?.seoIdentifier,
        ).filterValuesNotNull()

    /**
     * Later maps win on duplicate keys, so player-derived identifiers override the explicit
     * identifiers, which override stats, which override competitor entries. For example, a
     * "playerId" from player replaces the constructor's playerId.
     */
    val allStats = competitor + stats + filteredIdentifiers + playerIdentifiers
}
