package com.zenvazo.grandpool.viewmodel.home

import com.zenvazo.grandpool.usecase.viewdata.GPUserGroupsViewData
import com.zenvazo.grandpool.viewmodel.home.groups.GPHomeGroupsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each collect wraps source with the same viewModel and scope, so every emitted model is bound to
 * that one scope.
 */
internal class GroupsSectionModelFlow(private val source: Flow<GPUserGroupsViewData>,
                                      private val viewModel: GPHomeTabViewModelImpl,
                                      private val scope: CoroutineScope) : Flow<GPHomeGroupsViewModel> {
    suspend override fun collect(collector: FlowCollector<GPHomeGroupsViewModel>) {
        source.collect(GroupsSectionModelCollector(collector, viewModel, scope))
    }
}
