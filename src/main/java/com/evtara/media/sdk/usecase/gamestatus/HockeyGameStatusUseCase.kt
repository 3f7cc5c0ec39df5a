package com.evtara.media.sdk.usecase.gamestatus

import com.evtara.media.sdk.model.nextgensports.HockeySpecialTeamState

/**
 * Hockey adds only the empty-net check on top of the team contract.
 */
interface HockeyGameStatusUseCase : GenericTeamGameStatusUseCase {
    fun hasEmptyNet(teamSpecialState: HockeySpecialTeamState): Boolean
}
