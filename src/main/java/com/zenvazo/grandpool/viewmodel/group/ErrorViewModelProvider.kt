@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.zenvazo.grandpool.viewmodel.group

import com.zenvazo.grandpool.viewmodel.common.GPErrorViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ErrorViewModelProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?
): () -> GPErrorViewModel {
    override fun invoke(): GPErrorViewModel {
        // Scoped components resolve from their own scope, others from the root scope, so scoped
        // definitions are only found through a KoinScopeComponent.
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        // Fails at invoke time if no GPErrorViewModel definition matches the qualifier; parameters
        // are built lazily per call.
        return scope.get<GPErrorViewModel>(GPErrorViewModel::class, qualifier, function)
    }
}
