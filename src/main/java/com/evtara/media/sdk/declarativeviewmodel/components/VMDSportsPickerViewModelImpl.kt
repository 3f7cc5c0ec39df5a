package com.evtara.media.sdk.declarativeviewmodel.components

import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.VMDFlowProperty
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.emit
import kotlinx.coroutines.CoroutineScope

/**
 * Implementation of [VMDSportsPickerViewModel]
 */
class VMDSportsPickerViewModelImpl(
    coroutineScope: CoroutineScope,
    override val elements: List<SportsPickerItemData>,
    initialSelectedId: String? = null
) : VMDSportsPickerViewModel(coroutineScope) {
    /** The initially selected ID */
    private val selectedId: String = initialSelectedId
        ?: elements.firstOrNull()?.key
        ?: ""

    /**
     * If selectedId matches no element, indexOfFirst returns -1 and is raised to 0, so the first
     * item is selected. With an empty list the index is still 0.
     */
    private val selectedIndexFlow = emit(
        elements.indexOfFirst { it.key == selectedId }.coerceAtLeast(0),
        this, coroutineScope
    )
    override var selectedIndex by selectedIndexFlow

    /**
     * Built lazily because super.propertyMapping is read, and selectedIndexFlow must already be
     * set.
     */
    private val propertyMappingLazy = lazy { buildPropertyMapping() }
    override val propertyMapping by propertyMappingLazy

    private fun buildPropertyMapping(): Map<String, VMDFlowProperty<*>> {
        val mutableMapping = super.propertyMapping.toMutableMap()
        // Keyed by the property name so bindings observing selectedIndex receive its changes.
        mutableMapping[VMDSportsPickerViewModel::selectedIndex.name] = selectedIndexFlow
        return mutableMapping
    }
}
