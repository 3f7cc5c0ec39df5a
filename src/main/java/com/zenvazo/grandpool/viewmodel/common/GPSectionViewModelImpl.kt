package com.zenvazo.grandpool.viewmodel.common

import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.content.VMDContent
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.emit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class GPSectionViewModelImpl<T : VMDViewModel>(
   coroutineScope: CoroutineScope,
   title: String,
   defaultContent: T,
   defaultRightButton: VMDButtonViewModel<out VMDContent>? = null
) : VMDViewModelImpl(coroutineScope), GPSectionViewModel<T> {
    /**
     * Lazy so the map is built after contentProperty and rightButtonProperty exist; listing them
     * under these names lets changes to content and rightButton be published as property changes.
     */
    override val propertyMapping by lazy {
        super.propertyMapping.toMutableMap().apply {
            this["content"] = contentProperty
            this["rightButton"] = rightButtonProperty
        }
    }

    /**
     * The title is uppercased once here and stays fixed; only content and rightButton can change
     * later.
     */
    override val title = VMDComponents.Text.withContent(title.uppercase(), coroutineScope)

    private val contentProperty = emit(defaultContent, this, coroutineScope)

    override var content by this.contentProperty

    private val rightButtonProperty = emit(defaultRightButton, this, coroutineScope)

    override var rightButton: VMDButtonViewModel<out VMDContent>? by this.rightButtonProperty

    /**
     * Content follows the latest value emitted by the flow; until the first emission,
     * defaultContent stays.
     */
    internal fun bindContent(source: Flow<T>) {
        updateProperty(this::content, source)
    }

    /**
     * A null emitted by the flow removes the button.
     */
    internal fun bindRightButton(source: Flow<VMDButtonViewModel<out VMDContent>?>) {
        updateProperty(this::rightButton, source)
    }
}
