package com.zenvazo.grandpool.di

import com.zenvazo.grandpool.VMDViewModelWrapper
import com.zenvazo.grandpool.viewmodel.draftmethod.GPDraftMethodViewModel
import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory that wraps GPDraftMethodViewModel creation so the view model is built later, once a
 * view model coroutine scope exists.
 */
internal class DraftMethodViewModelWrapperCreator(
    private val function: Function2<ParametersHolder?, CoroutineScope?, Any?>
): Function2<Scope, ParametersHolder, VMDViewModelWrapper<GPDraftMethodViewModel>> {
    /**
     * The Koin call parameters are kept and handed on unchanged to the creator as its holder.
     */
    override operator fun invoke(scope: Scope, params: ParametersHolder): VMDViewModelWrapper<GPDraftMethodViewModel> {
        return VMDViewModelWrapper(
            creator = DraftMethodViewModelCreator(
                scope = scope,
                function = function,
                holder = params
            )
        )
    }
}
