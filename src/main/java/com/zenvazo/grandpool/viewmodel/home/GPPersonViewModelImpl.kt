package com.zenvazo.grandpool.viewmodel.home

import com.zenvazo.grandpool.model.GPPersonData
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.flow.extensions.filterValue
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDLoadingViewModelImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GPPersonViewModelImpl(dataFlow: Flow<DataState<GPPersonData, Throwable>>, coroutineScope: CoroutineScope): VMDLoadingViewModelImpl(coroutineScope), GPPersonViewModel {

    /**
     * Only states that carry a value reach the text bindings, so pending or error states leave the
     * last shown texts in place rather than clearing them.
     */
    private val valueFlow = dataFlow.filterValue()
    override val thumbnail: VMDTextViewModel = VMDComponents.Text.empty(coroutineScope) { bindText(valueFlow.map { data -> data.thumbnail }) }
    override val name: VMDTextViewModel = VMDComponents.Text.empty(coroutineScope) { bindText(valueFlow.map { data -> data.name }) }
    /**
     * An id of 42 displays as "#42".
     */
    override val id: VMDTextViewModel = VMDComponents.Text.empty(coroutineScope) { bindText(valueFlow.map { data -> "#${data.id}" }) }

    init {
        // The whole view is hidden while the state is an error; this reads the full flow, not the
        // filtered values.
        bindHidden(dataFlow.map { it.isError() })
        bindIsLoading(dataFlow.map { it.isPending(false) })
    }
}
