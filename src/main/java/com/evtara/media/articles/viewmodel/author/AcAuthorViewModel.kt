package com.evtara.media.articles.viewmodel.author

import com.evtara.media.articles.viewmodel.image.AcResizableImageViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.content.VMDIdentifiableContent
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

/**
 * [VMDViewModel] for article author.
 */
interface AcAuthorViewModel : VMDViewModel, VMDIdentifiableContent {

    /** Author name [VMDTextViewModel] to display  */
    val name: VMDTextViewModel

    /** Author image [AcResizableImageViewModel]. */
    val image: AcResizableImageViewModel

    /** Executed on author click  */
    val onClick: (() -> Unit)?

    /** Title  */
    val title: VMDTextViewModel
}
