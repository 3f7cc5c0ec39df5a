package com.zenvazo.grandpool.viewmodel.home

import com.zenvazo.grandpool.usecase.viewdata.PerformerViewData
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

internal class PerformerParametersFactory(
    private val viewModel: GPHomeTabViewModelImpl,
    private val data: PerformerViewData
) : () -> ParametersHolder {
    /**
     * The third parameter is passed as null. Every call builds a new holder with the view model's
     * current scope.
     */
    override fun invoke(): ParametersHolder = parametersOf(viewModel.coroutineScope, data, null)
}
