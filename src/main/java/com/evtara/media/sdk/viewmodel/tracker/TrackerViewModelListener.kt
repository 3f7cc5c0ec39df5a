package com.evtara.media.sdk.viewmodel.tracker

import com.evtara.media.sdk.model.configuration.sports.TeamEntity

interface TrackerViewModelListener {
    fun handleUrl(url: String)
    /**
     * Receives the TeamEntity itself rather than an identifier.
     */
    fun navigateToTeamDetails(teamEntity: TeamEntity)
}
