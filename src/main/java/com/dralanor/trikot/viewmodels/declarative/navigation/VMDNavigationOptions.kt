package com.dralanor.trikot.viewmodels.declarative.navigation

/**
 * Options carry a popUpTo route name, which may be null, and inclusive defaults to false.
 */
data class VMDNavigationOptions(
    val popUpTo: VMDNavigationRouteName?,
    val inclusive: Boolean = false
)
