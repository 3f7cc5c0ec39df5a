package com.zenvazo.grandpool.ui.poolhub

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.zenvazo.grandpool.resource.GPTheme
import com.zenvazo.grandpool.ui.home.GPHomeTabView
import com.zenvazo.grandpool.ui.injuries.GPInjuriesTabView
import com.zenvazo.grandpool.ui.modifiers.gpBackgroundGradient
import com.zenvazo.grandpool.ui.myteam.GPMyTeamTabView
import com.zenvazo.grandpool.ui.pooler.GPTradeTabView
import com.zenvazo.grandpool.ui.standings.GPStandingsTabView
import com.zenvazo.grandpool.viewmodel.poolhub.GPPoolHubTab
import com.zenvazo.grandpool.viewmodel.poolhub.GPPoolHubViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.VMDLifecycleView
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState

private val initialTab = GPPoolHubTab.HOME

@Composable
fun GPPoolHubView(poolHubViewModel: GPPoolHubViewModel) {
    VMDLifecycleView(poolHubViewModel) {
        val viewModel by poolHubViewModel.observeAsState()
        Box(
            modifier = Modifier
                .fillMaxSize()
                .gpBackgroundGradient(GPTheme.colors.primary),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Takes the remaining height so the tab bar below stays at the bottom.
                TabsContent(
                    modifier = Modifier.weight(1F),
                    viewModel = viewModel,
                )
                GPPoolHubTabBar(viewModel = viewModel)
            }
        }
    }
}

@Composable
fun RootNavHost(
    modifier: Modifier,
    poolHubViewModel: GPPoolHubViewModel,
    tabsNavController: NavHostController
) {
    val state = poolHubViewModel.observeAsState()
    val startDestination = initialTab.name
    // Keyed on the State object, which keeps the same identity across recompositions, so the graph
    // is not rebuilt while tab views still read the latest view model through it.
    val builder = remember(state) {
        fun NavGraphBuilder.() {
            buildPoolHubNavGraph(state)
        }
    }
    NavHost(
        tabsNavController,
        startDestination,
        modifier,
        builder = builder
    )
}

@Composable
fun TabsContent(
    modifier: Modifier = Modifier,
    viewModel: GPPoolHubViewModel,
) {
    val tabsNavController = rememberNavController()
    // The controller follows the hosting lifecycle owner so destination changes and saved state
    // follow that screen's lifecycle.
    tabsNavController.setLifecycleOwner(LocalLifecycleOwner.current)
    // Keyed on the controller, so the listener is added once per controller and removed when the
    // effect leaves composition.
    DisposableEffect(tabsNavController) {
        addDestinationListener(tabsNavController, viewModel)
    }

    RootNavHost(
        modifier,
        viewModel,
        tabsNavController
    )

    // Starts at initialTab to match the NavHost start destination, so the first composition
    // doesn't trigger a navigate to the tab already shown.
    val currentSelectedTab = remember { mutableStateOf(initialTab) }
    syncTabNavigation(
        viewModel,
        tabsNavController,
        currentSelectedTab
    )
}

/**
 * Each route is the tab's enum name; tabForRoute and syncTabNavigation rely on that same naming.
 */
private fun NavGraphBuilder.buildPoolHubNavGraph(state: State<GPPoolHubViewModel>) {
    composable(GPPoolHubTab.HOME.name) {
        GPHomeTabView(state.viewModel.home)
    }
    composable(GPPoolHubTab.STANDINGS.name) {
        GPStandingsTabView(state.viewModel.standings)
    }
    composable(GPPoolHubTab.MY_TEAM.name) {
        GPMyTeamTabView(state.viewModel.myTeam)
    }
    composable(GPPoolHubTab.TRADES.name) {
        GPTradeTabView(state.viewModel.trades)
    }
    composable(GPPoolHubTab.INJURIES.name) {
        GPInjuriesTabView(state.viewModel.injuries)
    }
}

private val State<GPPoolHubViewModel>.viewModel: GPPoolHubViewModel
    get() = value

// Keeps the view model's selected tab in step with the tab navigation.
private fun DisposableEffectScope.addDestinationListener(
    controller: NavHostController,
    model: GPPoolHubViewModel
): DisposableEffectResult {
    val listener = NavController.OnDestinationChangedListener { _, destination, _ ->
        model.onDestinationChanged(destination)
    }
    controller.addOnDestinationChangedListener(listener)

    // Removing the same listener instance on dispose keeps a dropped composition from reporting
    // tab changes to the view model.
    return object : DisposableEffectResult {
        override fun dispose() {
            controller.removeOnDestinationChangedListener(listener)
        }
    }
}

/**
 * Routes that match no tab name are ignored, leaving the selected tab unchanged.
 */
private fun GPPoolHubViewModel.onDestinationChanged(destination: NavDestination) {
    selectedTabChanged(
        destination.route?.tabForRoute() ?: return
    )
}

// Navigates to the view model's selected tab whenever it differs from the last one shown.
private fun syncTabNavigation(
    viewModel: GPPoolHubViewModel,
    tabsNavController: NavController,
    currentSelectedTab: MutableState<GPPoolHubTab>,
) {
    // Navigates only on a change, so recomposition doesn't push the same tab again; the listener
    // feeding selectedTab back from navigation then finds the two already equal.
    if (currentSelectedTab.value != viewModel.selectedTab) {
        currentSelectedTab.value = viewModel.selectedTab
        tabsNavController.navigate(viewModel.selectedTab.name) {
            configureTabNavigation(tabsNavController, this)
        }
    }
}

/**
 * Pops back to the start destination with saveState and sets restoreState, so each tab keeps its
 * own back stack and scroll state and switching tabs never piles destinations up.
 */
private fun configureTabNavigation(tabsNavController: NavController, navOptionsBuilder: NavOptionsBuilder) {
    tabsNavController.graph.startDestinationRoute
        ?.let { route ->
            navOptionsBuilder.popUpTo(route) {
                configurePopUpTo(this)
            }
        }
    navOptionsBuilder.restoreState = true
}

private fun configurePopUpTo(popUpToBuilder: PopUpToBuilder) {
    popUpToBuilder.saveState = true
}

/**
 * Returns null when no tab has this exact name; matching is case-sensitive.
 */
private fun String.tabForRoute(): GPPoolHubTab? {
    return GPPoolHubTab.entries.firstOrNull { it.name == this }
}
