package com.zenvazo.grandpool.viewmodel.search

import com.dralanor.trikot.viewmodels.declarative.components.VMDImageViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel

/**
 * The three components are driven together from one view-data flow.
 */
interface GPEmptySearchViewModel: GPSearchContentViewModel {

    val image: VMDImageViewModel
    val title: VMDTextViewModel
    val subtitle: VMDTextViewModel
}
