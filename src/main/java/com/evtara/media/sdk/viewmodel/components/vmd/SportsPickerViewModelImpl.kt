package com.evtara.media.sdk.viewmodel.components.vmd

import com.dralanor.trikot.viewmodels.declarative.components.VMDPickerItemViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDPickerViewModel
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.VMDFlowProperty
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.emit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

/**
 * Picker that can preselect an item by identifier once elements arrive, rather than by index at
 * construction time.
 */
open class SportsPickerViewModelImpl<E : VMDPickerItemViewModel>(
    coroutineScope: CoroutineScope,
    initialIdentifier: String? = null
): VMDPickerViewModel<E>(coroutineScope) {
    /**
     * Starts at -1, meaning nothing is selected until an index is set.
     */
    private val selectedIndexFlow: VMDFlowProperty<Int> = emit(-1, this, coroutineScope)
    override var selectedIndex: Int by selectedIndexFlow

    private val elementsFlow: VMDFlowProperty<List<E>> = emit(emptyList(), this, coroutineScope)
    override var elements: List<E> by elementsFlow

    /**
     * Adds both flows to the parent mapping so each property can be observed and bound by name;
     * lazy so the flows exist before the map is built.
     */
    override val propertyMapping: Map<String, VMDFlowProperty<*>> by lazy {
        super.propertyMapping.toMutableMap().apply {
            put(::selectedIndex.name, selectedIndexFlow)
            put(::elements.name, elementsFlow)
        }
    }

    init {
        // Select the initial item once the first non-empty element list is available
        initialIdentifier?.let {
            coroutineScope.launch {
                // Waits for the first non-empty list, then stops. If no element matches,
                // indexOfFirst gives -1, leaving nothing selected. A later list never reapplies
                // the initial identifier.
                flowForProperty(this@SportsPickerViewModelImpl::elements).filter { it.isNotEmpty() }.firstOrNull()
                    ?.let { elements ->
                        selectedIndex = elements.indexOfFirst { it.identifier == initialIdentifier }
                    }
            }
        }
    }

    /**
     * Keeps elements updated from the given flow; each new list may trigger the initial selection
     * above.
     */
    fun bindElements(flow: Flow<List<E>>) {
        updateProperty(this::elements, flow)
    }

}
