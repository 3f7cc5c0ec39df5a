package com.evtara.media.articles.viewmodel.image

import com.evtara.media.articles.resource.AcImageResource
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDImageViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageDescriptor
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageResource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

class AcResizableImageViewModelImpl(
    resizableImage: AcResizableImage?,
    placeholderImageResource: AcImageResource?,
    contentDescription: String? = null,
    coroutineScope: CoroutineScope,
    override val identifier: String
) : VMDImageViewModelImpl(coroutineScope), AcResizableImageViewModel {

    override var contentDescription: String = contentDescription.orEmpty()

    /**
     * A null width or height counts as 0 when sizes are compared.
     */
    private data class AcImageSize(val width: Int?, val height: Int?)

    private val sizeFlow = MutableStateFlow<AcImageSize?>(null)
    private val urlFlow: Flow<String?> = sizeFlow
        .filterNotNull()
        .map { resizableImage?.imageUrl(it.width, it.height) }
        .onStart { emit(null) }
        .distinctUntilChanged()

    init {
        bindImage(
            urlFlow.map {
                VMDImageDescriptor.Remote(
                    it,
                    placeholderImageResource ?: VMDImageResource.none
                )
            }
        )
    }

    override fun updateSize(width: Int?, height: Int?) {
        val currentSize = sizeFlow.value
        // Keep the current size when the new one is not larger in either dimension
        if (currentSize != null &&
            (width ?: 0) <= currentSize.width ?: 0 &&
            (height ?: 0) <= currentSize.height ?: 0
        ) {
            return
        }
        sizeFlow.value = AcImageSize(width, height)
    }
}
