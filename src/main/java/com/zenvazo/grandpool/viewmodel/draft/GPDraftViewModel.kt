package com.zenvazo.grandpool.viewmodel.draft

import com.zenvazo.grandpool.viewmodel.common.GPErrorViewModel
import com.zenvazo.grandpool.viewmodel.common.VMDLifecycleViewModel
import com.zenvazo.grandpool.viewmodel.navbar.GPNavBarViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDLoadingViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDProgressViewModel
import com.dralanor.trikot.viewmodels.declarative.content.VMDImageContent
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent
import com.dralanor.trikot.viewmodels.declarative.navigation.VMDNavigationResultHandler

/**
 * Also handles navigation results and loading state, so the screen can react when a pushed screen
 * returns.
 */
interface GPDraftViewModel : VMDLifecycleViewModel, VMDLoadingViewModel, VMDNavigationResultHandler {
    val navBar: GPNavBarViewModel
    val error: GPErrorViewModel
    val progress: VMDProgressViewModel
    val cards: VMDListViewModel<GPDraftCardItemViewModel>
    val previousButton: VMDButtonViewModel<VMDImageContent>
    val nextButton: VMDButtonViewModel<VMDImageContent>
    val confirmButton: VMDButtonViewModel<VMDTextContent>
    /**
     * Shown for draft types whose needProcessing is true.
     */
    val processing: GPDraftProcessingViewModel
    /**
     * Mutable position of the shown card; previousButton and nextButton move through cards, so it
     * is expected to stay within the cards list.
     */
    var index: Int

    fun showExitDraftDialog()
}
