package com.zenvazo.grandpool.viewmodel.welcomescreen

import com.dralanor.trikot.viewmodels.declarative.components.VMDImageViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.content.VMDIdentifiableContent
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

/**
 * View model of a promoted item on the welcome screen
 */
interface GPPromotedItemViewModel : VMDViewModel, VMDIdentifiableContent {
    /**
     * Loadable image of the prize
     */
    val image: VMDImageViewModel

    /**
     * Description text of the prize
     */
    val description: VMDTextViewModel
}
