package com.evtara.media.sdk.viewmodel.tutorial.base.page

import com.dralanor.trikot.viewmodels.declarative.components.VMDImageViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.content.VMDIdentifiableContent
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

/**
 * Page content shown by a tutorial; the identifier from VMDIdentifiableContent lets a list of
 * pages tell each one apart.
 */
interface TutorialPageViewModel : VMDViewModel, VMDIdentifiableContent {
    val mainText: VMDTextViewModel
    val secondaryText: VMDTextViewModel
    val image: VMDImageViewModel
}
