package com.zenvazo.grandpool.viewmodel.moresection

import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDImageViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.content.VMDIdentifiableContent
import com.dralanor.trikot.viewmodels.declarative.content.VMDNoContent
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

/**
 * A tappable text row; the button carries no content and only triggers an action.
 */
interface GPActionableTextItemViewModel : VMDViewModel, VMDIdentifiableContent {
    val title: VMDTextViewModel
    val button: VMDButtonViewModel<VMDNoContent>
    val nextArrow: VMDImageViewModel
}
