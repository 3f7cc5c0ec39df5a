package com.zenvazo.grandpool.viewmodel.common

import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDTextViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.VMDFlowProperty
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.emit
import com.dralanor.trikot.viewmodels.properties.Color
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class VMDColorTextViewModelImpl(coroutineScope: CoroutineScope) : VMDTextViewModelImpl(coroutineScope), VMDColorTextViewModel {

    /**
     * Starts as Color.none until a color is set or bound.
     */
    private val colorProperty: VMDFlowProperty<Color> = emit(Color.none, this, coroutineScope)

    override var color: Color by colorProperty

    /**
     * Lazy copy of the parent mapping plus "color", so the inherited text properties are kept.
     */
    override val propertyMapping: Map<String, VMDFlowProperty<*>> by lazy {
        super.propertyMapping.toMutableMap().apply {
            put("color", colorProperty)
        }
    }

    /**
     * Each color the flow emits replaces the current one.
     */
    fun bindColor(flow: Flow<Color>) {
        updateProperty(this::color, flow)
    }
}
