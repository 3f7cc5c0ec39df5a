package com.zenvazo.grandpool.viewmodel.home

import com.zenvazo.grandpool.usecase.viewdata.GPUserGroupsViewData
import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

class GroupParametersProvider(
    private val viewModel: GPHomeTabViewModelImpl,
    private val scope: CoroutineScope,
    private val groups: GPUserGroupsViewData
) : () -> ParametersHolder {
    /**
     * Order is positional for the receiving definition; the bare true and both retry and snackbar
     * slots must keep their places.
     */
    override fun invoke(): ParametersHolder =
        parametersOf(
            viewModel.screenName,
            scope,
            groups,
            viewModel::onNavigateToGroup,
            viewModel::expandSearch,
            true,
            viewModel.groupsData::retry,
            viewModel.internalSnackBar
        )
}
