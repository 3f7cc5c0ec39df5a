package com.zenvazo.grandpool.viewmodel.common

import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

/**
 * One column label in a list header, paired with the width rule used to lay it out.
 */
interface GPListHeaderPropertyViewModel : VMDViewModel {
    val label: VMDTextViewModel
    val widthType: GPListHeaderPropertyWidthType
}
