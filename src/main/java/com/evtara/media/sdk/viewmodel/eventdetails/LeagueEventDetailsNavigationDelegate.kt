package com.evtara.media.sdk.viewmodel.eventdetails

import com.evtara.media.sdk.model.configuration.sports.TeamIdentifier
import com.evtara.media.sdk.viewmodel.common.BaseNavigationDelegate
import com.evtara.media.sdk.viewmodel.leagues.LeagueEventDetailsListener
import com.evtara.media.sdk.viewmodel.player.videoplayer.MultiplexFeatureListener

/**
 * One implementation receives base navigation, event-details callbacks and multiplex callbacks for
 * this screen.
 */
interface LeagueEventDetailsNavigationDelegate : BaseNavigationDelegate,
    LeagueEventDetailsListener,
    MultiplexFeatureListener {
    fun navigateToTeamDetails(teamIdentifier: TeamIdentifier)
}
