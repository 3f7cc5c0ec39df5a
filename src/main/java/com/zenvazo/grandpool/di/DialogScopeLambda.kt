package com.zenvazo.grandpool.di

import com.zenvazo.grandpool.viewmodel.dialog.GPDialogViewModel
import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class DialogScopeLambda(
    private val scope: Scope,
    private val definition: (ParametersHolder, CoroutineScope) -> ParametersHolder,
    private val holder: ParametersHolder
) : (CoroutineScope) -> GPDialogViewModel {
    /**
     * Resolved by type with no qualifier; the parameters come from the coroutine scope handed in
     * here.
     */
    override fun invoke(coroutineScope: CoroutineScope) = this.scope.get<GPDialogViewModel>(
        GPDialogViewModel::class,
        null,
        DialogParametersProvider(definition, holder, coroutineScope)
    )
}
