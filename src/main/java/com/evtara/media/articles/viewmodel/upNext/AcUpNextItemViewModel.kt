package com.evtara.media.articles.viewmodel.upNext

import com.evtara.media.articles.viewmodel.image.AcResizableImageViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.content.VMDIdentifiableContent
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

/**
 * The identifier keeps items distinct in a list, so it must be unique among the up-next items
 * shown together.
 */
interface AcUpNextItemViewModel : VMDViewModel, VMDIdentifiableContent {
    val image: AcResizableImageViewModel
    val description: VMDTextViewModel
    val actionBlock: () -> Unit
}
