package com.zenvazo.grandpool.viewmodel.draftmethod

import com.zenvazo.grandpool.viewmodel.common.GPExpertViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDLoadingViewModel

/**
 * Adds a loading state and an experts list to a plain option.
 */
interface GPExpertDraftOptionViewModel : GPDraftOptionViewModel {
    val loading: VMDLoadingViewModel
    val experts: List<GPExpertViewModel>
}
