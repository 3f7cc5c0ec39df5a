package com.evtara.media.sdk.viewmodel.leagues

import com.evtara.media.sdk.model.configuration.sports.PlayerIdentifier
import com.evtara.media.sdk.viewmodel.statistics.TableNavigationData

/**
 * Navigation callbacks for league leaders: a full statistics table or one player's details.
 */
interface LeadersListener {
    fun navigateToStatisticsTable(tableNavigationData: TableNavigationData)
    fun navigateToPlayerDetails(playerIdentifier: PlayerIdentifier)
}
