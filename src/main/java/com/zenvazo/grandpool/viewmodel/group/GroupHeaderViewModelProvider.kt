@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.zenvazo.grandpool.viewmodel.group

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class GroupHeaderViewModelProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?
): () -> GPGroupHeaderViewModel {
    override fun invoke(): GPGroupHeaderViewModel {
        // Scoped components resolve from their own scope, others from the root scope, so scoped
        // definitions are only found through a KoinScopeComponent.
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        // Fails at invoke time if no GPGroupHeaderViewModel definition matches the qualifier;
        // parameters are built lazily per call.
        return scope.get<GPGroupHeaderViewModel>(GPGroupHeaderViewModel::class, qualifier, function)
    }
}
