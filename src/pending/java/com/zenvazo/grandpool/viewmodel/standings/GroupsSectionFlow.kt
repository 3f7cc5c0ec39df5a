package com.zenvazo.grandpool.viewmodel.standings

import com.zenvazo.grandpool.usecase.viewdata.GPUserGroupsViewData
import com.zenvazo.grandpool.viewmodel.home.groups.GPGroupListViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.koin.core.component.KoinScopeComponent

class GroupsSectionFlow(
    private val flow: Flow<GPUserGroupsViewData>,
    private val impl: GPStandingsTabViewModelImpl,
    private val scope: CoroutineScope
) : Flow<GPGroupListViewModel> {

    override suspend fun collect(collector: FlowCollector<GPGroupListViewModel>) {
        flow.collect {
            // This local shadows the constructor's coroutine scope, so the factory call below must
            // reach that one through this.scope.
            val scope = if (impl is KoinScopeComponent) impl.scope else impl.koin.scopeRegistry.rootScope
            // this.scope is the coroutine scope passed in, not the Koin scope above
            val groups = scope.get<GPGroupListViewModel>(null, StandingsParamsFactory(scope = this.scope, it, impl))
            // Emits a newly resolved view model on every upstream value, so observers receive a
            // new instance each time.
            collector.emit(groups)
        }
    }
}
