package com.evtara.media.articles.viewmodel.image

import com.dralanor.trikot.viewmodels.declarative.components.VMDImageViewModel
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

/**
 * One page of the fullscreen gallery; onInteract and onClick let the gallery hide or toggle its
 * controls.
 */
interface AcFullscreenImageViewModel : VMDViewModel {
    val image: VMDImageViewModel
    val onInteract: () -> Unit
    val onClick: () -> Unit
}
