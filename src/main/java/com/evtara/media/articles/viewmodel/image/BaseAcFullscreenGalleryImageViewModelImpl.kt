package com.evtara.media.articles.viewmodel.image

import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.VMDFlowProperty
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.emit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

abstract class BaseAcFullscreenGalleryImageViewModelImpl(
    initialSelectedIndexInitialValue: Int,
    coroutineScope: CoroutineScope,
) : VMDViewModelImpl(coroutineScope), AcFullscreenGalleryImageViewModel {
    /**
     * Lazy so the flow property is created on first access, after construction, and the same
     * delegate instance is shared by the property below and the mapping entry.
     */
    private val initialSelectedIndexDelegate: VMDFlowProperty<Int> by lazy {
        emit(initialSelectedIndexInitialValue, this, coroutineScope)
    }

    override var initialSelectedIndex: Int by initialSelectedIndexDelegate

    // Extends the inherited mapping with this view model's own flow property
    override val propertyMapping: Map<String, VMDFlowProperty<*>> by lazy {
        // Copies the parent's map so the inherited mapping is not mutated when this entry is
        // added.
        super.propertyMapping.toMutableMap().also {
            it["initialSelectedIndex"] = initialSelectedIndexDelegate
        }
    }

    fun bind(initialSelectedIndex: Flow<Int>) {
        bindInitialSelectedIndex(initialSelectedIndex)
    }

    fun bindInitialSelectedIndex(initialSelectedIndex: Flow<Int>) {
        // Binding replaces the current value with each value the flow emits, in the given
        // coroutine scope.
        updateProperty(this::initialSelectedIndex, initialSelectedIndex)
    }

    fun flowForInitialSelectedIndex(): Flow<Int> = flowForProperty(this::initialSelectedIndex)
}
