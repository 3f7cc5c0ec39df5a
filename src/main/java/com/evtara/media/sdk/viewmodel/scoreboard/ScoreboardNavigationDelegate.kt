package com.evtara.media.sdk.viewmodel.scoreboard

import com.evtara.media.sdk.viewmodel.teamdetails.BaseScoreboardNavigationDelegate

/**
 * Combines the base scoreboard navigation callbacks with ScoreboardListener into one delegate type
 * for the controller.
 */
interface ScoreboardNavigationDelegate : BaseScoreboardNavigationDelegate, ScoreboardListener
