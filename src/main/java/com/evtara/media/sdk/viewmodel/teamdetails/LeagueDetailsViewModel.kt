package com.evtara.media.sdk.viewmodel.teamdetails

import com.evtara.media.sdk.viewmodel.common.RootViewModel

/**
 * Root view model for the league details screen; adds no members of its own.
 */
interface LeagueDetailsViewModel: RootViewModel
