package com.zenvazo.grandpool.viewmodel.home.groups

import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextImagePairContent

/**
 * Empty state with two buttons, one for creating a group and one for searching groups.
 */
interface GPNoGroupsViewModel : GPHomeGroupsViewModel {
    val createGroupButton: VMDButtonViewModel<VMDTextImagePairContent>
    val searchGroupButton: VMDButtonViewModel<VMDTextImagePairContent>
}
