package com.zenvazo.grandpool.viewmodel.home

import com.zenvazo.grandpool.usecase.GPInjuryViewData
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

/**
 * Builds Koin parameters in the order data, then coroutineScope; the injected definition must
 * declare them in that same order.
 */
internal class InjuryParametersFactory(private val data: GPInjuryViewData,
                                       private val viewModel: GPHomeTabViewModelImpl) : () -> ParametersHolder {
    override fun invoke(): ParametersHolder =
            parametersOf(data, viewModel.coroutineScope)
}
