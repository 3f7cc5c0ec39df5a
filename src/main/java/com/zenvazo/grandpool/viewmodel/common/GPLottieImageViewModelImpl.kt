package com.zenvazo.grandpool.viewmodel.common

import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDImageViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.VMDFlowProperty
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.emit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class GPLottieImageViewModelImpl(coroutineScope: CoroutineScope) : VMDImageViewModelImpl(coroutineScope),
    GPLottieImageViewModel {

    /**
     * Starts with an empty name until assigned or bound.
     */
    private val nameProperty = emit("", this, coroutineScope)

    override var name: String by nameProperty

    /**
     * Extends the parent's mapping so changes to "name" are published like the inherited image
     * properties. Lazy so super's map is read only after construction.
     */
    override val propertyMapping: Map<String, VMDFlowProperty<*>> by lazy {
        super.propertyMapping.toMutableMap().also {
            it["name"] = nameProperty
        }
    }

    /**
     * Each value emitted by the flow replaces name.
     */
    fun bindName(flow: Flow<String>) {
        updateProperty(this::name, flow)
    }
}
