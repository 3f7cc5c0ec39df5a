package com.evtara.media.sdk.viewmodel.tracker.filter

import com.evtara.media.sdk.viewmodel.components.vmd.SportsDropDownPicker
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.VMDFlowProperty
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.emit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Abstract because searchField from TrackerFilterViewModel is left to subclasses; this class only
 * backs pickers.
 */
public abstract class BaseTrackerFilterViewModelImpl(
    pickersInitialValue: List<SportsDropDownPicker>,
    coroutineScope: CoroutineScope,
) : VMDViewModelImpl(coroutineScope), TrackerFilterViewModel {

    /**
     * Lazy so the flow property is created on first access, after the base view model is
     * constructed.
     */
    private val pickersPropertyLazy = lazy { emit(pickersInitialValue, this, coroutineScope) }
    private val pickersProperty by pickersPropertyLazy
    override var pickers: List<SportsDropDownPicker> by pickersProperty

    /**
     * Adds "pickers" to the parent's mapping so observers can look the property up by name; the
     * parent map is copied.
     */
    private val propertyMappingLazy = lazy {
        super.propertyMapping.toMutableMap()
            .apply {
                put("pickers", pickersProperty)
            }
    }

    override val propertyMapping: Map<String, VMDFlowProperty<*>> get() = propertyMappingLazy.value

    /**
     * Same effect as bindPickers; each call rebinds pickers to the given flow.
     */
    fun bind(pickers: Flow<List<SportsDropDownPicker>>) {
        updateProperty(::pickers, pickers)
    }

    fun bindPickers(flow: Flow<List<SportsDropDownPicker>>) {
        updateProperty(::pickers, flow)
    }

    /**
     * Emits the current pickers list, then every later assignment or bound value.
     */
    fun flowForPickers(): Flow<List<SportsDropDownPicker>> {
        return flowForProperty(::pickers)
    }
}
