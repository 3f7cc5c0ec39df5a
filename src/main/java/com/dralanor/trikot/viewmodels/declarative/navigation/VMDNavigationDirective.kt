package com.dralanor.trikot.viewmodels.declarative.navigation

/**
 * Directives are what navigationFlow emits; collectors apply them in order.
 */
sealed interface VMDNavigationDirective {
    data class PUSH(val route: VMDNavigationRoute, val options: VMDNavigationOptions? = null) : VMDNavigationDirective

    data class POP(val result: VMDNavigationResult? = null, val options: VMDNavigationOptions? = null) : VMDNavigationDirective
}
