package com.zenvazo.grandpool.viewmodel.home.groups

import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import kotlinx.coroutines.CoroutineScope

/**
 * A list-shaped home-groups state whose rows are invitations, groups or the search entry.
 */
abstract class GPGroupListViewModel(coroutineScope: CoroutineScope) :
    VMDViewModelImpl(coroutineScope), VMDListViewModel<GPGroupListElementViewModel>, GPHomeGroupsViewModel
