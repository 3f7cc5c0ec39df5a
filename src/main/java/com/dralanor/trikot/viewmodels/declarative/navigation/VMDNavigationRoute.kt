package com.dralanor.trikot.viewmodels.declarative.navigation

/** A destination; name is the route name it is registered under in the navigation graph. */
interface VMDNavigationRoute {
    val name: String
}

interface VMDNavigationRouteName {
    val value: String
}

/** What a popped screen hands back to the screen below it. */
data class VMDNavigationResult(val navigationId: String, val extra: Map<String, Any?> = emptyMap()) : java.io.Serializable

interface VMDNavigationResultHandler {
    /**
     * extra is an empty map when the popped screen set none.
     */
    fun onResult(result: VMDNavigationResult)
}
