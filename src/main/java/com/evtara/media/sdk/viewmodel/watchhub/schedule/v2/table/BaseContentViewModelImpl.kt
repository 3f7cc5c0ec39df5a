package com.evtara.media.sdk.viewmodel.watchhub.schedule.v2.table

import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.VMDFlowProperty
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.emit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Holds the identifier of the item to scroll to; null, the default, means no item is targeted.
 */
abstract class BaseContentViewModelImpl(
    autoScrollItemIdentifierInitialValue: String? = null,
    coroutineScope: CoroutineScope
): VMDViewModelImpl(coroutineScope), WatchHubScheduleTableViewModel.ContentViewModel {
fun bindAutoScrollItemIdentifier(flow: Flow<String?>){
    updateProperty(this::autoScrollItemIdentifier, flow)
}
fun flowForAutoScrollItemIdentifier(): Flow<String?> {
    return flowForProperty(this::autoScrollItemIdentifier)
}
fun bind(autoScrollItemIdentifier: Flow<String?>){
    updateProperty(this::autoScrollItemIdentifier, autoScrollItemIdentifier)
}
    /**
     * Lazy so the property is built on first access, once the initial value and scope are set.
     */
    private val autoScrollItemIdentifierProperty: VMDFlowProperty<String?> by lazy {
        emit(autoScrollItemIdentifierInitialValue, this, coroutineScope)
    }
override var autoScrollItemIdentifier: String? by autoScrollItemIdentifierProperty

    /**
     * Registers the property under the key "autoScrollItemIdentifier" alongside the parent's
     * entries.
     */
    override val propertyMapping: Map<String, VMDFlowProperty<*>> by lazy {
        super.propertyMapping.toMutableMap().also {
            it["autoScrollItemIdentifier"] = autoScrollItemIdentifierProperty
        }
    }
}
