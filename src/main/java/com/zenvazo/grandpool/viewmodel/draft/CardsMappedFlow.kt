@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.zenvazo.grandpool.viewmodel.draft

import com.zenvazo.grandpool.usecase.viewdata.GPDraftCardViewData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.koin.core.component.KoinScopeComponent

private class CardsMappedFlow(
    private val source: Flow<List<GPDraftCardViewData>>,
    private val impl: GPDraftViewModelImpl,
    private val scope: CoroutineScope,
) : Flow<List<GPDraftCardItemViewModel>> {
    override suspend fun collect(collector: FlowCollector<List<GPDraftCardItemViewModel>>) {
        source.collect { data ->
            val koinScope = (impl as? KoinScopeComponent)?.scope ?: impl.getKoin().scopeRegistry.rootScope
            // Each emission builds a new view model per card, so earlier items are never reused
            // across lists.
            collector.emit(data.map {
                koinScope.get<GPDraftCardItemViewModel>(parameters = CardItemParametersProvider(it, scope))
            })
        }
    }
}
