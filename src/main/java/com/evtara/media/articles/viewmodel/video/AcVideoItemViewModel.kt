package com.evtara.media.articles.viewmodel.video

import com.evtara.media.articles.viewmodel.image.AcResizableImageViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDImageViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.content.VMDIdentifiableContent
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

/**
 * One entry in a video list, identifiable so lists can diff entries.
 */
interface AcVideoItemViewModel : VMDViewModel, VMDIdentifiableContent {
    val title: VMDTextViewModel
    val infoText: VMDTextViewModel
    val playIcon: VMDImageViewModel
    val image: AcResizableImageViewModel
    val clipId: String
    /**
     * Invoked when the item is tapped.
     */
    val videoItemAction: () -> Unit
}
