package com.zenvazo.grandpool.viewmodel.home

import com.zenvazo.grandpool.usecase.viewdata.GPUserGroupsViewData
import com.zenvazo.grandpool.viewmodel.home.groups.GPGroupListViewModel
import com.zenvazo.grandpool.viewmodel.home.groups.GPHomeGroupsViewModel
import com.zenvazo.grandpool.viewmodel.home.groups.GPNoGroupsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import org.koin.core.component.get

internal class GroupsSectionModelCollector(private val collector: FlowCollector<GPHomeGroupsViewModel>,
                                           private val viewModel: GPHomeTabViewModelImpl,
                                           private val scope: CoroutineScope) : FlowCollector<GPUserGroupsViewData> {
    /**
     * Empty group data selects the no-groups model and anything else the group list; each emission
     * resolves a new instance through Koin rather than reusing the last one.
     */
    suspend override fun emit(value: GPUserGroupsViewData) {
        collector.emit(if (value.isEmpty()) viewModel.get<GPNoGroupsViewModel>(parameters = NavigationParametersProvider(viewModel, scope)) else viewModel.get<GPGroupListViewModel>(parameters =
                GroupParametersProvider(viewModel, scope, value)))
    }
}
