package com.evtara.media.sdk.viewmodel.teamdetails

import com.evtara.media.sdk.viewmodel.common.BaseNavigationDelegate
import com.evtara.media.sdk.viewmodel.scoreboard.BaseScoreboardListener

/**
 * Combines navigation and scoreboard listener callbacks so one delegate can serve both roles.
 */
interface BaseScoreboardNavigationDelegate:
    BaseNavigationDelegate,
    BaseScoreboardListener
