package com.zenvazo.grandpool.viewmodel.standings

import com.zenvazo.grandpool.usecase.viewdata.GPPoolerItemViewData
import com.zenvazo.grandpool.viewmodel.common.GPPoolerItemViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.koin.core.component.KoinScopeComponent

/**
 * Cold flow: each collector re-collects the upstream, so every collection builds a fresh set of
 * item view models rather than sharing one.
 */
class GroupPoolersElementsFlow(
    private val flow: Flow<List<GPPoolerItemViewData>>, private val impl: GPStandingsTabViewModelImpl
) : Flow<List<GPPoolerItemViewModel>> {
    override suspend fun collect(collector: FlowCollector<List<GPPoolerItemViewModel>>) {
        flow.collect { poolers ->
            val poolerViewModels = poolers.map {
                // Resolve from the component's own scope when it has one, otherwise from the root scope
                val scope = if (impl is KoinScopeComponent) impl.scope else impl.koin.scopeRegistry.rootScope
                // One view model per pooler, in upstream order; an empty list emits an empty list,
                // never skipped.
                scope.get<GPPoolerItemViewModel>(null, PoolerItemParamsFactory(it, impl))
            }
            collector.emit(poolerViewModels)
        }
    }
}
