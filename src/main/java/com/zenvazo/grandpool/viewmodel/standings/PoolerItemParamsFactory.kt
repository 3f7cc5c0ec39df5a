package com.zenvazo.grandpool.viewmodel.standings

import com.zenvazo.grandpool.usecase.viewdata.GPPoolerItemViewData
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

internal class PoolerItemParamsFactory(
    private val item: GPPoolerItemViewData,
    private val viewModel: GPStandingsTabViewModelImpl
) : () -> ParametersHolder {
    override fun invoke(): ParametersHolder {
        // Argument order is positional for Koin injection: item, then navigation controller, then
        // coroutine scope; reordering breaks resolution.
        return parametersOf(item, viewModel.navigationController, viewModel.coroutineScope)
    }
}
