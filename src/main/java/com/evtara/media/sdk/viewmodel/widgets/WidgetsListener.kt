package com.evtara.media.sdk.viewmodel.widgets

import com.evtara.media.sdk.viewmodel.leagues.LeadersListener
import com.evtara.media.sdk.viewmodel.leagues.PlayerPropsListener
import com.evtara.media.sdk.viewmodel.playerdetails.PlayerDetailsListener
import com.evtara.media.sdk.viewmodel.widgets.betting.BettingWidgetNavigationListener

/**
 * Outward-facing listener that groups the navigation and action callbacks of every widget kind
 * into one type.
 */
interface WidgetsListener :
    HighlightAuthenticationListener,
    PlayerDetailsListener,
    LeadersListener,
    ArticleViewModelListener,
    BettingWidgetNavigationListener,
    PlayerPropsListener
