package com.dralanor.trikot.viewmodels.declarative.controller

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope as lifecycleViewModelScope
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel
import kotlinx.coroutines.CoroutineScope

/** Implemented by the screen that performs a controller's navigation. */
interface VMDNavigationDelegate

/**
 * Owns a screen's view model (built in viewModelScope) for as long as the screen lives, and the
 * navigation delegate while the screen's view exists.
 */
abstract class VMDViewModelController<VM : VMDViewModel, N : VMDNavigationDelegate> : ViewModel() {
    abstract val viewModel: VM
    /**
     * Null while no view is attached, so callers must check it before navigating.
     */
    var navigationDelegate: N? = null

    /** The controller's scope (androidx's viewModelScope), cancelled when the controller is cleared. */
    val viewModelScope: CoroutineScope
        get() = lifecycleViewModelScope
    /**
     * Lives as long as the controller, which outlives configuration changes, so onAppearFirst runs
     * once per controller, not once per activity.
     */
    private var hasAppeared = false

    /** Called the first time the screen appears, before onAppear returns. */
    open fun onAppearFirst() {}

    /**
     * Overrides must call super, or onAppearFirst is never called.
     */
    open fun onAppear() {
        if (!hasAppeared) {
            hasAppeared = true
            onAppearFirst()
        }
    }

    open fun onDisappear() {}
}
