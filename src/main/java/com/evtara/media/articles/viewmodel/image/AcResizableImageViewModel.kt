package com.evtara.media.articles.viewmodel.image

import com.dralanor.trikot.viewmodels.declarative.components.VMDImageViewModel
import com.dralanor.trikot.viewmodels.declarative.content.VMDIdentifiableContent

interface AcResizableImageViewModel : VMDImageViewModel, VMDIdentifiableContent {
    /**
     * Calls that are not larger in either dimension than the current size are ignored.
     */
    fun updateSize(width: Int?, height: Int?)
}
