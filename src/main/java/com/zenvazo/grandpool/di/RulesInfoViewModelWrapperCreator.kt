package com.zenvazo.grandpool.di

import com.zenvazo.grandpool.VMDViewModelWrapper
import com.zenvazo.grandpool.viewmodel.moresection.rulesInfo.GPRulesInfoViewModel
import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory that wraps GPRulesInfoViewModel creation so the view model is built later, once a
 * view model coroutine scope exists, not when Koin resolves this definition.
 */
internal class RulesInfoViewModelWrapperCreator(
    private val function: Function2<ParametersHolder?, CoroutineScope?, Any?>
): Function2<Scope, ParametersHolder, VMDViewModelWrapper<GPRulesInfoViewModel>> {
    /**
     * The Koin call parameters are kept and handed on unchanged to the creator as its holder.
     */
    override operator fun invoke(scope: Scope, params: ParametersHolder): VMDViewModelWrapper<GPRulesInfoViewModel> {
        return VMDViewModelWrapper(
            creator = RulesInfoViewModelCreator(
                scope = scope,
                function = function,
                holder = params
            )
        )
    }
}
