package com.dralanor.trikot.viewmodels.declarative.navigation

import com.zenvazo.grandpool.viewmodel.common.VMDLifecycleViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.extension.VMDFlow
import com.dralanor.trikot.viewmodels.declarative.extension.wrap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

abstract class VMDNavigationHostViewModelImpl<ROUTE : VMDNavigationRoute>(coroutineScope: CoroutineScope) : VMDLifecycleViewModelImpl(coroutineScope), VMDNavigationHostViewModel<ROUTE> {

    /**
     * With no replay and no buffer, a directive emitted while nobody collects is dropped, and emit
     * suspends until every active collector takes it.
     */
    private val internalNavigationFlow = MutableSharedFlow<VMDNavigationDirective>(replay = 0, extraBufferCapacity = 0)
    override val navigationFlow: VMDFlow<VMDNavigationDirective> = internalNavigationFlow.wrap()

    override fun navigateToRoute(route: ROUTE, options: VMDNavigationOptions?) {
        // Emitting inside a launched coroutine keeps this call non-suspending for the caller.
        coroutineScope.launch {
            internalNavigationFlow.emit(VMDNavigationDirective.PUSH(route, options))
        }
    }

    override fun pop(result: VMDNavigationResult?, options: VMDNavigationOptions?) {
        coroutineScope.launch {
            internalNavigationFlow.emit(VMDNavigationDirective.POP(result, options))
        }
    }
}
