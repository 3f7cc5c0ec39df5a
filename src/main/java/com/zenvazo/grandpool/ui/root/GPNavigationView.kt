package com.zenvazo.grandpool.ui.root

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.dialog
import com.zenvazo.grandpool.extensions.exhaustive
import com.zenvazo.grandpool.ui.createpooler.GPCreatePoolerView
import com.zenvazo.grandpool.ui.dialog.GPDialogView
import com.zenvazo.grandpool.ui.draft.GPDraftMethodView
import com.zenvazo.grandpool.ui.draft.GPDraftSummaryView
import com.zenvazo.grandpool.ui.draft.GPDraftView
import com.zenvazo.grandpool.ui.moresection.GPMoreSectionView
import com.zenvazo.grandpool.ui.moresection.notification.GPManageNotificationPreferencesView
import com.zenvazo.grandpool.ui.moresection.prizes.GPRewardsView
import com.zenvazo.grandpool.ui.moresection.rulesandinformation.GPRulesInfoView
import com.zenvazo.grandpool.ui.poolhub.GPPoolHubView
import com.zenvazo.grandpool.ui.splashscreen.GPSplashScreenView
import com.zenvazo.grandpool.ui.trade.GPRosterTradeView
import com.zenvazo.grandpool.ui.welcomescreen.GPWelcomeScreenView
import com.zenvazo.grandpool.viewmodel.createpooler.GPCreatePoolerViewModel
import com.zenvazo.grandpool.viewmodel.dialog.GPDialogViewModel
import com.zenvazo.grandpool.viewmodel.draft.GPDraftSummaryViewModel
import com.zenvazo.grandpool.viewmodel.draft.GPDraftViewModel
import com.zenvazo.grandpool.viewmodel.draftmethod.GPDraftMethodViewModel
import com.zenvazo.grandpool.viewmodel.moresection.GPMoreSectionViewModel
import com.zenvazo.grandpool.viewmodel.moresection.notifications.GPManageNotificationPreferencesViewModel
import com.zenvazo.grandpool.viewmodel.moresection.rewards.GPRewardsViewModel
import com.zenvazo.grandpool.viewmodel.moresection.rulesInfo.GPRulesInfoViewModel
import com.zenvazo.grandpool.viewmodel.navigation.GPNavigationRoute
import com.zenvazo.grandpool.viewmodel.navigation.GPRootNavigationRouteName
import com.zenvazo.grandpool.viewmodel.poolhub.GPPoolHubViewModel
import com.zenvazo.grandpool.viewmodel.root.GPRootViewModel
import com.zenvazo.grandpool.viewmodel.rostertrade.GPRosterTradeViewModel
import com.zenvazo.grandpool.viewmodel.splashscreen.GPSplashScreenViewModel
import com.zenvazo.grandpool.viewmodel.welcomescreen.GPWelcomeScreenViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.VMDLifecycleView
import com.dralanor.trikot.viewmodels.declarative.compose.VMDNavigationHostView
import kotlinx.serialization.json.Json
import org.koin.core.parameter.parametersOf
import soup.compose.material.motion.navigation.MaterialMotionNavHost
import soup.compose.material.motion.navigation.composable
import soup.compose.material.motion.navigation.rememberMaterialMotionNavController

/**
 * LongMethod is suppressed for the whole root navigation setup.
 */
@Suppress("LongMethod")
@Composable
fun GPRootNavigationView(navigationViewModel: GPRootViewModel) {
    // The same controller instance is given to both the VMD host, which pushes routes from the
    // view model, and the Material Motion host, which renders them.
    val navController = rememberMaterialMotionNavController()
    VMDNavigationHostView(
        viewModel = navigationViewModel,
        navHostController = navController,
        routeSerializer = GPNavigationRoute.serializer()
    ) {
        // The start destination is the name of the view model's initial route, so that name must
        // match one of the route values registered in buildNavGraph. Otherwise the host has no
        // destination to start at.
        MaterialMotionNavHost(
            navController = navController,
            startDestination = navigationViewModel.initialRoute.name,
            route = GPRootNavigationRouteName.ROOT.value,
        ) {
            buildNavGraph(
                navController,
                navigationViewModel,
                this
            )
        }
    }
}

private fun buildNavGraph(
    navController: NavHostController,
    navigationViewModel: GPRootViewModel,
    builder: NavGraphBuilder
) {
    // Every enum entry except ROOT becomes a destination. Adding a route name therefore needs no
    // change here, but RouteContent must still handle the matching GPNavigationRoute subtype.
    GPRootNavigationRouteName.entries.forEach { route ->
        when {
            // DIALOG is registered with the dialog builder so it draws over the current
            // destination instead of replacing it. Every other route uses the Material Motion
            // composable so transitions animate.
            route == GPRootNavigationRouteName.DIALOG -> builder.dialog(
                route = route.value,
            ) { backStackEntry ->
                RouteContent(
                    navController = navController,
                    backStackEntry = backStackEntry,
                    rootViewModel = navigationViewModel,
                    navigationRoute = backStackEntry.routeFromSavedState(navigationViewModel.initialRoute)
                )
            }
            // ROOT is skipped because it names the graph itself; registering it as a destination
            // would give the graph and a child the same route string.
            route != GPRootNavigationRouteName.ROOT -> builder.composable(route.value) { backStackEntry ->
                RouteContent(
                    navController = navController,
                    backStackEntry = backStackEntry,
                    rootViewModel = navigationViewModel,
                    navigationRoute = backStackEntry.routeFromSavedState(navigationViewModel.initialRoute)
                )
            }
        }
    }
}

@Composable
fun RouteContent(
    navController: NavHostController,
    backStackEntry: NavBackStackEntry,
    rootViewModel: GPRootViewModel,
    navigationRoute: GPNavigationRoute
) {
    // Dispatch is on the decoded route object, not on the destination's route string. The concrete
    // data class carries the arguments (deep link, dialog data, draft data, reward type, trade
    // data) handed to each view model.
    when (navigationRoute) {
        is GPNavigationRoute.Root -> {
            // Root has no screen of its own; this only ties the root view model's lifecycle to the
            // entry.
            VMDLifecycleView(viewModel = rootViewModel) {}
        }
        is GPNavigationRoute.PoolHub -> {
            // Each view model is resolved through Koin for this back stack entry, and the root
            // navigation controller is always passed so screens navigate through the shared view
            // model rather than the NavController directly.
            val viewModel: GPPoolHubViewModel = koinVmdViewModel(
                navController,
                backStackEntry,
                parametersProvider = { parametersOf(rootViewModel.navigationController, navigationRoute.deepLink) }
            )
            GPPoolHubView(poolHubViewModel = viewModel)
        }
        is GPNavigationRoute.WelcomeScreen -> {
            val viewModel: GPWelcomeScreenViewModel = koinVmdViewModel(
                navController,
                backStackEntry,
                parametersProvider = { parametersOf(rootViewModel.navigationController) }
            )
            GPWelcomeScreenView(inViewModel = viewModel)
        }
        is GPNavigationRoute.CreatePooler -> {
            val viewModel: GPCreatePoolerViewModel = koinVmdViewModel(
                navController,
                backStackEntry,
                parametersProvider = { parametersOf(rootViewModel.navigationController) }
            )
            GPCreatePoolerView(viewModel = viewModel)
        }
        is GPNavigationRoute.SplashScreen -> {
            val viewModel: GPSplashScreenViewModel = koinVmdViewModel(
                navController,
                backStackEntry,
                parametersProvider = { parametersOf(rootViewModel.navigationController) }
            )
            GPSplashScreenView(inViewModel = viewModel)
        }
        is GPNavigationRoute.DraftMethod -> {
            val viewModel: GPDraftMethodViewModel = koinVmdViewModel(
                navController,
                backStackEntry,
                parametersProvider = { parametersOf(rootViewModel.navigationController) }
            )
            GPDraftMethodView(viewModel = viewModel)
        }
        is GPNavigationRoute.Dialog -> {
            // Dialog data goes first and the controller second. The argument order must match the
            // view model's Koin definition, since parametersOf resolves by position and type.
            val viewModel: GPDialogViewModel = koinVmdViewModel(
                navController,
                backStackEntry,
                parametersProvider = { parametersOf(navigationRoute.dialogData, rootViewModel.navigationController) }
            )
            GPDialogView(viewModel = viewModel)
        }
        is GPNavigationRoute.Draft -> {
            val viewModel: GPDraftViewModel = koinVmdViewModel(
                navController,
                backStackEntry,
                parametersProvider = { parametersOf(navigationRoute.data, rootViewModel.navigationController) }
            )
            GPDraftView(viewModel = viewModel)
        }
        is GPNavigationRoute.DraftSummary -> {
            val viewModel: GPDraftSummaryViewModel = koinVmdViewModel(
                navController,
                backStackEntry,
                parametersProvider = { parametersOf(navigationRoute.data, rootViewModel.navigationController) }
            )
            GPDraftSummaryView(viewModel = viewModel)
        }
        is GPNavigationRoute.MoreSection -> {
            val viewModel: GPMoreSectionViewModel = koinVmdViewModel(
                navController,
                backStackEntry,
                parametersProvider = { parametersOf(rootViewModel.navigationController) }
            )
            GPMoreSectionView(inViewModel = viewModel)
        }
        is GPNavigationRoute.Rewards -> {
            val viewModel: GPRewardsViewModel = koinVmdViewModel(
                navController,
                backStackEntry,
                parametersProvider = { parametersOf(navigationRoute.rewardType, rootViewModel.navigationController) },
            )
            GPRewardsView(rewards = viewModel)
        }

        is GPNavigationRoute.RulesInfoSection -> {
            val viewModel: GPRulesInfoViewModel = koinVmdViewModel(
                navController,
                backStackEntry,
                parametersProvider = { parametersOf(rootViewModel.navigationController) },
            )
            GPRulesInfoView(rulesInfo = viewModel)
        }
        is GPNavigationRoute.RosterTrade -> {
            val viewModel: GPRosterTradeViewModel = koinVmdViewModel(
                navController,
                backStackEntry,
                parametersProvider = { parametersOf(navigationRoute.rosterTradeData, rootViewModel.navigationController) }
            )
            GPRosterTradeView(rosterTradeViewModel = viewModel)
        }

        is GPNavigationRoute.ManageNotificationPreferences -> {
            val viewModel: GPManageNotificationPreferencesViewModel = koinVmdViewModel(
                navController,
                backStackEntry,
                parametersProvider = { parametersOf(rootViewModel.navigationController) }
            )
            GPManageNotificationPreferencesView(manageNotificationPreferencesViewModel = viewModel)
        }
    }.exhaustive
}

// Restores the route serialized in the entry's saved state, falling back to the initial route.
private fun NavBackStackEntry.routeFromSavedState(initialRoute: GPNavigationRoute): GPNavigationRoute {
    // The "route" key holds the route as JSON, decoded with the same serializer passed to the
    // host. A missing key yields the initial route, but a present string that fails to decode
    // throws rather than falling back.
    return savedStateHandle.get<String>("route")?.let { jsonString ->
        Json.decodeFromString(GPNavigationRoute.serializer(), jsonString)
    } ?: initialRoute
}
