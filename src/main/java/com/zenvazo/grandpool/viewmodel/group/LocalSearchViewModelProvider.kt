@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.zenvazo.grandpool.viewmodel.group

import com.zenvazo.grandpool.viewmodel.search.GPLocalSearchViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class LocalSearchViewModelProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?
): () -> GPLocalSearchViewModel {
    override fun invoke(): GPLocalSearchViewModel {
        // Scoped components resolve from their own scope, others from the root scope, so scoped
        // definitions are only found through a KoinScopeComponent.
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        // Each invoke asks Koin again, so whether the view model instance is shared depends on its
        // definition, not this provider.
        return scope.get<GPLocalSearchViewModel>(GPLocalSearchViewModel::class, qualifier, function)
    }
}
