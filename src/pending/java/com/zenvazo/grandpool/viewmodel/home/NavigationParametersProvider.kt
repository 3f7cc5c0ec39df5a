package com.zenvazo.grandpool.viewmodel.home

import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

class NavigationParametersProvider(
    private val viewModel: GPHomeTabViewModelImpl,
    private val scope: CoroutineScope
) : () -> ParametersHolder {
    /**
     * Parameter order must match the order the injected definition reads them; reordering breaks
     * resolution.
     */
    override fun invoke(): ParametersHolder =
        parametersOf(
            viewModel.navigationController,
            viewModel.screenName,
            viewModel::expandSearch,
            scope
        )
}
