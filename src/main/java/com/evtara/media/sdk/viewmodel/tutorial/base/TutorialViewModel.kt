package com.evtara.media.sdk.viewmodel.tutorial.base

import com.evtara.media.sdk.viewmodel.tutorial.base.page.TutorialPageViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent
import com.dralanor.trikot.viewmodels.declarative.extension.VMDFlow
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

/**
 * State of a paged tutorial: the current page index, the pages and optional continue and skip
 * buttons.
 */
interface TutorialViewModel : VMDViewModel {
    val currentIndex: VMDFlow<Int>
    val pages: VMDListViewModel<TutorialPageViewModel>
    val continueButton: VMDButtonViewModel<VMDTextContent>?
    val skipButton: VMDButtonViewModel<VMDTextContent>?

    fun setCurrentIndex(index: Int)
}
