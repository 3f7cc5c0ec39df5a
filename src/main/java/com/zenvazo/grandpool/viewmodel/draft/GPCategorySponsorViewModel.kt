package com.zenvazo.grandpool.viewmodel.draft

import com.dralanor.trikot.viewmodels.declarative.components.VMDImageViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

/**
 * Sponsor block for a draft category: a logo image and optional text.
 */
interface GPCategorySponsorViewModel : VMDViewModel {
    val logo: VMDImageViewModel
    val text: VMDTextViewModel
}
