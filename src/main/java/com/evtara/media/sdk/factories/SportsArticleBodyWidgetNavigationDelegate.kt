package com.evtara.media.sdk.factories

import com.evtara.media.sdk.viewmodel.leagues.PlayerPropsListener
import com.evtara.media.sdk.viewmodel.widgets.betting.BettingWidgetNavigationListener

/**
 * Combines both listener contracts so one object handles betting-widget and player-props
 * navigation.
 */
interface SportsArticleBodyWidgetNavigationDelegate : BettingWidgetNavigationListener, PlayerPropsListener
