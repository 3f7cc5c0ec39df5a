package com.zenvazo.grandpool.di

import com.zenvazo.grandpool.VMDViewModelWrapper
import com.zenvazo.grandpool.viewmodel.dialog.GPDialogViewModel
import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Put off creating the dialog view model until the wrapper supplies a coroutine scope.
 */
class DialogWrapperFactory(
    private val definition: (ParametersHolder, CoroutineScope) -> ParametersHolder
) : (Scope, ParametersHolder) -> VMDViewModelWrapper<GPDialogViewModel> {
    /**
     * The params are captured now and reach the definition only when the view model is resolved.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) =
        VMDViewModelWrapper(DialogScopeLambda(scope, definition, params))
}
