package com.zenvazo.grandpool.viewmodel.navbar

import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDImageViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.content.VMDContent
import com.dralanor.trikot.viewmodels.declarative.content.VMDImageContent
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

/**
 * Contract for a navigation bar; rightButtons may hold any number of buttons, including none, each
 * carrying generic content.
 */
interface GPNavBarViewModel : VMDViewModel {
    val moreSection: VMDImageViewModel
    /**
     * The back button is typed to image content only, unlike the right buttons.
     */
    val backButton: VMDButtonViewModel<VMDImageContent>
    val rightButtons: List<VMDButtonViewModel<VMDContent>>
    val title: VMDTextViewModel
    val logo: VMDImageViewModel
    val content: VMDContent
}
