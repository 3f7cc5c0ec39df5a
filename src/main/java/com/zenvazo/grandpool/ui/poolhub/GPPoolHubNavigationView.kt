package com.zenvazo.grandpool.ui.poolhub

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.compose.dialog
import com.zenvazo.grandpool.VMDViewModelWrapper
import com.zenvazo.grandpool.extensions.exhaustive
import com.zenvazo.grandpool.ui.dialog.GPDialogView
import com.zenvazo.grandpool.ui.group.GPGroupView
import com.zenvazo.grandpool.ui.group.create.GPCreateGroupView
import com.zenvazo.grandpool.ui.pooler.GPDalnoRixView
import com.zenvazo.grandpool.viewmodel.dialog.GPDialogViewModel
import com.zenvazo.grandpool.viewmodel.group.GPGroupViewModel
import com.zenvazo.grandpool.viewmodel.groups.GPCreateGroupViewModel
import com.zenvazo.grandpool.viewmodel.navigation.GPPoolHubNavigationRoute
import com.zenvazo.grandpool.viewmodel.navigation.GPPoolHubNavigationRouteName
import com.zenvazo.grandpool.viewmodel.dalnorix.GPDalnoRixViewModel
import com.zenvazo.grandpool.viewmodel.poolhub.GPPoolHubTabViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.VMDNavigationHostView
import com.dralanor.trikot.viewmodels.declarative.compose.VMDNavigationResultHandler
import com.dralanor.trikot.viewmodels.declarative.navigation.VMDNavigationResultHandler
import kotlinx.serialization.json.Json
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.TypeQualifier
import soup.compose.material.motion.animation.materialSharedAxisXIn
import soup.compose.material.motion.animation.materialSharedAxisXOut
import soup.compose.material.motion.animation.rememberSlideDistance
import soup.compose.material.motion.navigation.MaterialMotionNavHost
import soup.compose.material.motion.navigation.composable
import soup.compose.material.motion.navigation.rememberMaterialMotionNavController

@Composable
fun GPPoolHubNavigationView(
    navigationViewModel: GPPoolHubTabViewModel,
    modifier: Modifier = Modifier,
    rootContent: @Composable (NavHostController) -> Unit = {},
) {
    val navController = rememberMaterialMotionNavController()
    VMDNavigationHostView(
        viewModel = navigationViewModel,
        navHostController = navController,
        routeSerializer = GPPoolHubNavigationRoute.serializer(),
    ) {
        // Both enter and exit transitions use this one distance, so screens slide forward by the
        // same amount in both directions.
        val slideDistance = rememberSlideDistance()
        val currentLifecycleState = LocalLifecycleOwner.current.lifecycle.currentState
        // The nav host is only built while the lifecycle owner is not destroyed, so no
        // destinations are composed or view models requested during teardown.
        if (currentLifecycleState != Lifecycle.State.DESTROYED) {
            MaterialMotionNavHost(
                navController = navController,
                startDestination = GPPoolHubNavigationRouteName.ROOT.value,
                modifier = modifier,
                enterTransition = { materialSharedAxisXIn(true, slideDistance) },
                exitTransition = { materialSharedAxisXOut(true, slideDistance) },
            ) {
                // Every route name gets a destination, and each one renders through RouteContent,
                // so the screen shown is chosen by the decoded route object, not by the route name
                // the entry was registered under.
                GPPoolHubNavigationRouteName.entries.forEach { route ->
                    val content: @Composable (NavBackStackEntry) -> Unit = {
                        RouteContent(
                            navController = navController,
                            backStackEntry = it,
                            navigationViewModel = navigationViewModel,
                            navigationRoute = it.decodeRoute(),
                            rootContent = rootContent
                        )
                    }

                    // Only the DIALOG route name is registered as a dialog destination so it draws
                    // over the current screen; every other name becomes a full-screen destination
                    // using the shared-axis transitions.
                    when (route) {
                        GPPoolHubNavigationRouteName.DIALOG -> {
                            dialog(route.value, content = content)
                        }
                        else -> composable(route.value) { content(it) }
                    }
                }
            }
        }
    }
}

@Composable
fun RouteContent(
    navController: NavHostController,
    backStackEntry: NavBackStackEntry,
    navigationViewModel: GPPoolHubTabViewModel,
    navigationRoute: GPPoolHubNavigationRoute,
    rootContent: @Composable (NavHostController) -> Unit
) {
    when (navigationRoute) {
        is GPPoolHubNavigationRoute.CreateGroup -> {
            // Each destination's view model comes through a wrapper keyed by the view model's
            // class; the casts below rely on the module registered for that qualifier wrapping
            // exactly that type, and fail at runtime otherwise.
            val viewModelWrapper = koinViewModel<VMDViewModelWrapper<*>>(
                qualifier = TypeQualifier(GPCreateGroupViewModel::class),
                parameters = { modelParams(navigationViewModel) }
            )
            // Result handling is wired only when the wrapped model implements
            // VMDNavigationResultHandler, so models without it simply never receive navigation
            // results.
            if (viewModelWrapper.wrapped is VMDNavigationResultHandler) {
                VMDNavigationResultHandler(navController, backStackEntry, viewModelWrapper.wrapped as VMDNavigationResultHandler)
            }
            GPCreateGroupView(viewModelWrapper.wrapped as GPCreateGroupViewModel)
        }

        is GPPoolHubNavigationRoute.Group -> {
            val viewModelWrapper = koinViewModel<VMDViewModelWrapper<*>>(
                qualifier = TypeQualifier(GPGroupViewModel::class),
                parameters = { groupParams(navigationRoute, navigationViewModel) }
            )
            if (viewModelWrapper.wrapped is VMDNavigationResultHandler) {
                VMDNavigationResultHandler(navController, backStackEntry, viewModelWrapper.wrapped as VMDNavigationResultHandler)
            }
            GPGroupView(viewModelWrapper.wrapped as GPGroupViewModel)
        }

        is GPPoolHubNavigationRoute.DalnoRix -> {
            val viewModelWrapper = koinViewModel<VMDViewModelWrapper<*>>(
                qualifier = TypeQualifier(GPDalnoRixViewModel::class),
                parameters = { dalnoRixParams(navigationRoute, navigationViewModel) }
            )
            if (viewModelWrapper.wrapped is VMDNavigationResultHandler) {
                VMDNavigationResultHandler(navController, backStackEntry, viewModelWrapper.wrapped as VMDNavigationResultHandler)
            }
            GPDalnoRixView(viewModelWrapper.wrapped as GPDalnoRixViewModel)
        }

        is GPPoolHubNavigationRoute.Dialog -> {
            val viewModelWrapper = koinViewModel<VMDViewModelWrapper<*>>(
                qualifier = TypeQualifier(GPDialogViewModel::class),
                parameters = { dialogParams(navigationRoute, navigationViewModel) }
            )
            if (viewModelWrapper.wrapped is VMDNavigationResultHandler) {
                VMDNavigationResultHandler(navController, backStackEntry, viewModelWrapper.wrapped as VMDNavigationResultHandler)
            }
            GPDialogView(viewModelWrapper.wrapped as GPDialogViewModel)
        }

        is GPPoolHubNavigationRoute.Root -> {
            // The root screen has no view model of its own here; the tab view model receives root
            // results when it implements the handler.
            if (navigationViewModel is VMDNavigationResultHandler) {
                VMDNavigationResultHandler(navController, backStackEntry, navigationViewModel)
            }
            rootContent(navController)
        }
    }.exhaustive
}

/**
 * The cast assumes callers pass a Group route; the parameter order, group id then navigation
 * controller, must match what the Koin definition expects.
 */
private fun groupParams(
    route: GPPoolHubNavigationRoute,
    model: GPPoolHubTabViewModel
) = parametersOf(
    (route as GPPoolHubNavigationRoute.Group).groupId,
    model.navigationController
)

/**
 * The create-group view model receives only the navigation controller, since that route carries no
 * data of its own.
 */
private fun modelParams(model: GPPoolHubTabViewModel) = parametersOf(
    model.navigationController
)

/**
 * Parameter order is dialog data then navigation controller, and must match the Koin definition
 * for the dialog view model.
 */
private fun dialogParams(
    route: GPPoolHubNavigationRoute,
    model: GPPoolHubTabViewModel
) = parametersOf(
    (route as GPPoolHubNavigationRoute.Dialog).dialogData,
    model.navigationController
)

/**
 * Parameter order is pooler id then navigation controller, matching the Koin definition for the
 * pooler profile view model.
 */
private fun dalnoRixParams(
    route: GPPoolHubNavigationRoute,
    model: GPPoolHubTabViewModel
) = parametersOf(
    (route as GPPoolHubNavigationRoute.DalnoRix).poolerId,
    model.navigationController
)

// Falls back to the root route when no serialized route was saved for this entry
private fun NavBackStackEntry.decodeRoute(): GPPoolHubNavigationRoute {
    // The route is read from the entry's saved state under the "route" key as JSON; a missing key
    // yields Root, but a present string that does not match the GPPoolHubNavigationRoute
    // serializer throws rather than falling back.
    return savedStateHandle.get<String>("route")?.let {
        Json.decodeFromString(GPPoolHubNavigationRoute.serializer(), it)
    } ?: GPPoolHubNavigationRoute.Root()
}
