package com.zenvazo.grandpool.di

import com.zenvazo.grandpool.VMDViewModelWrapper
import com.zenvazo.grandpool.viewmodel.dalnorix.GPDalnoRixViewModel
import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory that wraps GPDalnoRixViewModel creation so the view model is built later, once
 * a view model coroutine scope exists.
 */
internal class DalnoRixViewModelWrapperCreator(
    private val function: Function2<ParametersHolder?, CoroutineScope?, Any?>
): Function2<Scope, ParametersHolder, VMDViewModelWrapper<GPDalnoRixViewModel>> {
    /**
     * The Koin call parameters are kept and handed on unchanged to the creator as its holder.
     */
    override operator fun invoke(scope: Scope, params: ParametersHolder): VMDViewModelWrapper<GPDalnoRixViewModel> {
        return VMDViewModelWrapper(
            creator = DalnoRixViewModelCreator(
                scope = scope,
                function = function,
                holder = params
            )
        )
    }
}
