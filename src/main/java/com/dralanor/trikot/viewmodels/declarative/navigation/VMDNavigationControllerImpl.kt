package com.dralanor.trikot.viewmodels.declarative.navigation

/**
 * Every call is forwarded unchanged to the given host view model.
 */
open class VMDNavigationControllerImpl<ROUTE : VMDNavigationRoute>(navigationHostViewModel: VMDNavigationHostViewModel<ROUTE>) : VMDNavigationController<ROUTE> by navigationHostViewModel
