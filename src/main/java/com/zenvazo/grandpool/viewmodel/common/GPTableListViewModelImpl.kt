package com.zenvazo.grandpool.viewmodel.common

import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.VMDFlowProperty
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.emit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * View model for a table list whose content is fixed at construction while the header can be
 * replaced or bound to a flow later.
 */
class GPTableListViewModelImpl<T : VMDViewModel>(
    coroutineScope: CoroutineScope,
    defaultHeader: GPListHeaderViewModel,
    override val content: T,
) : VMDViewModelImpl(coroutineScope), GPTableListViewModel<T> {

    /**
     * The header starts as the given default, so it is never empty before a flow is bound.
     */
    private val headerProperty = emit(defaultHeader, this, coroutineScope)

    override var header by headerProperty

    fun bindHeader(flow: Flow<GPListHeaderViewModel>) {
        // Each emission of the flow replaces the header for as long as the flow runs.
        updateProperty(this::header, flow)
    }

    /**
     * Lazy so the parent mapping is read once, and "header" is added without dropping the
     * inherited entries.
     */
    override val propertyMapping: Map<String, VMDFlowProperty<*>> by lazy {
        super.propertyMapping.toMutableMap().apply {
            put("header", headerProperty)
        }
    }
}
