package com.zenvazo.grandpool.viewmodel.poolhub

import com.zenvazo.grandpool.viewmodel.common.GPTabBarItem
import com.zenvazo.grandpool.viewmodel.configuration.GPConfigurationEnforcerViewModel
import com.zenvazo.grandpool.viewmodel.home.GPHomeTabViewModel
import com.zenvazo.grandpool.viewmodel.injuries.GPInjuriesTabViewModel
import com.zenvazo.grandpool.viewmodel.myteam.GPMyTeamTabViewModel
import com.zenvazo.grandpool.viewmodel.standings.GPStandingsTabViewModel
import com.zenvazo.grandpool.viewmodel.trade.GPTradeTabViewModel
import com.dralanor.trikot.viewmodels.declarative.navigation.VMDNavigationResultHandler

/**
 * Root pool hub screen holding one view model per tab plus the currently selected tab.
 */
public interface GPPoolHubViewModel : GPConfigurationEnforcerViewModel, VMDNavigationResultHandler {
    public val selectedTab: GPPoolHubTab

    public val home: GPHomeTabViewModel
    public val standings: GPStandingsTabViewModel
    public val myTeam: GPMyTeamTabViewModel
    public val trades: GPTradeTabViewModel
    public val injuries: GPInjuriesTabViewModel

    /**
     * The view calls this when the user picks a tab, so selectedTab stays in sync.
     */
    public fun selectedTabChanged(tab: GPPoolHubTab)
    /**
     * Gives the tab bar the item shown for the given tab.
     */
    public fun getTabItem(tab: GPPoolHubTab): GPTabBarItem
}
