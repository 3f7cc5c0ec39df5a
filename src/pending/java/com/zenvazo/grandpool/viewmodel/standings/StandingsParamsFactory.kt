package com.zenvazo.grandpool.viewmodel.standings

import com.zenvazo.grandpool.usecase.viewdata.GPUserGroupsViewData
import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

internal class StandingsParamsFactory(
    private val scope: CoroutineScope,
    private val data: GPUserGroupsViewData,
    private val viewModel: GPStandingsTabViewModelImpl
) : () -> ParametersHolder {
    override fun invoke(): ParametersHolder {
        // Koin parameters are matched by position, so this order of eight values must match the
        // consumer's definition.
        return parametersOf(
            "standings",
            scope,
            GPUserGroupsViewData(data.groups),
            NavigateToGroupRef(viewModel),
            NoOpAction,
            false,
            RetryRef(viewModel.groupsData),
            viewModel.internalSnackBar
        )
    }
}
