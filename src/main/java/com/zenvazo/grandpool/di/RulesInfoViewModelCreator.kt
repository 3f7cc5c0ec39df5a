package com.zenvazo.grandpool.di

import com.zenvazo.grandpool.viewmodel.moresection.rulesInfo.GPRulesInfoViewModel
import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds GPRulesInfoViewModel from the Koin scope captured at definition time, given the view
 * model's own coroutine scope.
 */
internal class RulesInfoViewModelCreator(
    private val scope: Scope,
    private val function: Function2<ParametersHolder?, CoroutineScope?, Any?>,
    private val holder: ParametersHolder?
) : Function1<CoroutineScope, GPRulesInfoViewModel> {
    override operator fun invoke(viewModelScope: CoroutineScope): GPRulesInfoViewModel {
        // The provider closes over viewModelScope, so parameters are built per view model rather
        // than shared.
        val parametersProvider = RulesInfoParametersProvider(
            function = function,
            holder = holder,
            scope = viewModelScope
        )
        // No qualifier is passed, so only the unqualified GPRulesInfoViewModel definition is
        // resolved.
        return scope.get(
            GPRulesInfoViewModel::class,
            null,
            parametersProvider
        )
    }
}
