package com.zenvazo.grandpool.viewmodel.performers

import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

/**
 * Header above a performer row, showing a category number and name as separate texts.
 */
interface GPCategoryHeaderViewModel: VMDViewModel {
    val categoryName: VMDTextViewModel
    val categoryNumber: VMDTextViewModel
}
