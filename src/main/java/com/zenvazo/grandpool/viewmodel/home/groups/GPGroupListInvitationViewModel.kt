package com.zenvazo.grandpool.viewmodel.home.groups

import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDLoadingViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent

/**
 * An invitation row: who asked, what kind of request, the group, and accept/reject buttons with a
 * loading state.
 */
interface GPGroupListInvitationViewModel : GPGroupListElementViewModel {
    val poolerThumbnail: VMDTextViewModel
    val requestType: VMDTextViewModel
    val poolerFullName: VMDTextViewModel
    val groupName: VMDTextViewModel
    val rejectButton: VMDButtonViewModel<VMDTextContent>
    val acceptButton: VMDButtonViewModel<VMDTextContent>
    val loading: VMDLoadingViewModel
}
