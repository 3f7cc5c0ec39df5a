package com.zenvazo.grandpool.viewmodel.performers

import com.zenvazo.grandpool.viewmodel.myteam.GPAdCompatibleListItemViewModel
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

/**
 * List row pairing a category header with one performer item.
 */
interface GPCategoryPerformerItemViewModel: VMDViewModel, GPAdCompatibleListItemViewModel {
    val header: GPCategoryHeaderViewModel
    val performer: GPPerformerItemViewModel
}
