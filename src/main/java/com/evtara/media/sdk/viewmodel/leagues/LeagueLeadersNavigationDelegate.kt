package com.evtara.media.sdk.viewmodel.leagues

import com.evtara.media.sdk.viewmodel.common.BaseNavigationDelegate

/**
 * Combines base navigation with leader callbacks, so one delegate handles both.
 */
interface LeagueLeadersNavigationDelegate : BaseNavigationDelegate, LeadersListener
