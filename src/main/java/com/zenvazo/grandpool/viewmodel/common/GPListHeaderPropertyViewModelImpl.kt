package com.zenvazo.grandpool.viewmodel.common

import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import kotlinx.coroutines.CoroutineScope

/**
 * The label text is fixed at construction. Only the content given here is ever shown.
 */
internal class GPListHeaderPropertyViewModelImpl(
    coroutineScope: CoroutineScope,
    label: String,
    labelWidthType: GPListHeaderPropertyWidthType,
) : VMDViewModelImpl(coroutineScope), GPListHeaderPropertyViewModel {

    override val label: VMDTextViewModel = VMDComponents.Text.withContent(label, coroutineScope)

    override val widthType = labelWidthType
}
