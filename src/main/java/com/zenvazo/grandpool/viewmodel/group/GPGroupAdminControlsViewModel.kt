package com.zenvazo.grandpool.viewmodel.group

import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextImagePairContent

/**
 * The group admin view model.
 */
interface GPGroupAdminControlsViewModel : GPGroupAdminViewModel {
    /**
     * The invite participant(s) button view model.
     */
    val inviteButton : VMDButtonViewModel<VMDTextImagePairContent>

    /**
     * The remove participant(s) button view model.
     */
    val deleteButton : VMDButtonViewModel<VMDTextImagePairContent>
}
