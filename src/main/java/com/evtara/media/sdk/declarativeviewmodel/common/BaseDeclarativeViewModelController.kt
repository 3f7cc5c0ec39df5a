package com.evtara.media.sdk.declarativeviewmodel.common

import com.evtara.media.sdk.bootstrap.MutableThemeProvider
import com.evtara.media.sdk.model.domain.AnalyticsContext
import com.dralanor.trikot.viewmodels.declarative.controller.VMDNavigationDelegate
import com.dralanor.trikot.viewmodels.declarative.controller.VMDViewModelController
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel
import kotlinx.coroutines.flow.MutableStateFlow

abstract class BaseDeclarativeViewModelController<VM: VMDViewModel, NavigationDelegate: VMDNavigationDelegate>() :
    VMDViewModelController<VM, NavigationDelegate>(),
    MutableThemeProvider {

    /**
     * Starts light; the backing flow is exposed directly as the mutable theme state.
     */
    private val _isDark = MutableStateFlow(false)
    override val isDark: MutableStateFlow<Boolean> = _isDark

    private val _analyticsContext = MutableStateFlow<AnalyticsContext?>(null)
    /**
     * Exposes the mutable flow itself, so callers can set the context as well as observe it.
     */
    val analyticsContext = _analyticsContext
    /**
     * Snapshot read; null until a context has been set.
     */
    val currentAnalyticsContext get() = _analyticsContext.value

    /**
     * Default ignores every action, including a null id; subclasses override to react.
     */
    open fun handleDialogAction(actionId: String?, extra: Map<String, Any?> = emptyMap()) = Unit

}
