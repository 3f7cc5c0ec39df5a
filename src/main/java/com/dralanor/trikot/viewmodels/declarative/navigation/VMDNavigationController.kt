package com.dralanor.trikot.viewmodels.declarative.navigation

/**
 * Routes are pushed and results popped; options default to null.
 */
interface VMDNavigationController<ROUTE : VMDNavigationRoute> {
    fun navigateToRoute(route: ROUTE, options: VMDNavigationOptions? = null)
    fun pop(result: VMDNavigationResult? = null, options: VMDNavigationOptions? = null)
}
