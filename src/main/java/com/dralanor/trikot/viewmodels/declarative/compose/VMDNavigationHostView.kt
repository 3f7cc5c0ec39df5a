package com.dralanor.trikot.viewmodels.declarative.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavHostController
import com.dralanor.trikot.viewmodels.declarative.navigation.VMDNavigationDirective
import com.dralanor.trikot.viewmodels.declarative.navigation.VMDNavigationHostViewModel
import com.dralanor.trikot.viewmodels.declarative.navigation.VMDNavigationRoute
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json

/** Key under which a pushed route is saved, as JSON, on its back stack entry. */
const val VMD_NAVIGATION_ROUTE_KEY = "route"

/**
 * Applies the host view model's navigation directives to navHostController: a push navigates to
 * the route's name and saves the route on the new entry; a pop goes back and leaves the result on
 * the entry it returns to. Lifecycle calls reach the host view model through VMDLifecycleView.
 */
@Composable
fun <ROUTE : VMDNavigationRoute> VMDNavigationHostView(
    viewModel: VMDNavigationHostViewModel<ROUTE>,
    navHostController: NavHostController,
    routeSerializer: KSerializer<ROUTE>,
    content: @Composable () -> Unit,
) {
    // Collecting restarts when the view model or controller changes.
    LaunchedEffect(viewModel, navHostController) {
        viewModel.navigationFlow.collect { directive ->
            when (directive) {
                is VMDNavigationDirective.PUSH -> {
                    // Only ROUTE values are pushed by this host's view model.
                    @Suppress("UNCHECKED_CAST")
                    val route = directive.route as ROUTE
                    navHostController.navigate(route.name) {
                        // When popUpTo is set, entries above that destination are popped as part
                        // of the navigate. inclusive also pops the destination itself.
                        directive.options?.popUpTo?.let { popUpTo(it.value) { inclusive = directive.options.inclusive } }
                    }
                    // After navigate, the current entry is the new one. The route is stored as a
                    // JSON string so the saved state can hold it.
                    navHostController.currentBackStackEntry?.savedStateHandle?.set(VMD_NAVIGATION_ROUTE_KEY, Json.encodeToString(routeSerializer, route))
                }
                is VMDNavigationDirective.POP -> {
                    val popUpTo = directive.options?.popUpTo
                    val popped = if (popUpTo != null) {
                        navHostController.popBackStack(popUpTo.value, directive.options.inclusive)
                    } else {
                        navHostController.popBackStack()
                    }
                    // The result is left only when something was popped, on the entry that is now
                    // on top.
                    if (popped) directive.result?.let { navHostController.currentBackStackEntry?.savedStateHandle?.set(VMD_NAVIGATION_RESULT_KEY, it) }
                }
            }
        }
    }
    // Lifecycle calls reach the view model through this view.
    VMDLifecycleView(viewModel, content)
}
