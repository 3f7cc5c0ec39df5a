package com.zenvazo.grandpool.viewmodel.home

import com.dralanor.trikot.viewmodels.declarative.components.VMDLoadingViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel

/**
 * A loading-aware person entry whose name, id and thumbnail are all exposed as text view models.
 */
interface GPPersonViewModel : VMDLoadingViewModel {
    val name: VMDTextViewModel
    val id: VMDTextViewModel
    val thumbnail: VMDTextViewModel
}
