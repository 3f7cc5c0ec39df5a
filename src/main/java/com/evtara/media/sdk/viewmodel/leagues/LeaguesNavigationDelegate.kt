package com.evtara.media.sdk.viewmodel.leagues

import com.evtara.media.sdk.viewmodel.common.BaseNavigationDelegate

/**
 * Combines league navigation callbacks with the shared base navigation contract for the leagues
 * screen.
 */
interface LeaguesNavigationDelegate :
    LeagueListener,
    BaseNavigationDelegate
