package com.zenvazo.grandpool.viewmodel.home.groups

import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import kotlinx.coroutines.CoroutineScope

/**
 * Loading state with no content; the screen only checks its type.
 */
class GPLoadingHomeGroupsViewModel(coroutineScope: CoroutineScope) :
    VMDViewModelImpl(coroutineScope), GPHomeGroupsViewModel
