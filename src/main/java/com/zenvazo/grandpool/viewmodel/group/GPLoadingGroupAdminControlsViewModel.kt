package com.zenvazo.grandpool.viewmodel.group

import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl

import kotlinx.coroutines.CoroutineScope

/**
 * Admin-controls placeholder that adds no members of its own beyond the base view model.
 */
class GPLoadingGroupAdminControlsViewModel(coroutineScope: CoroutineScope) :
  VMDViewModelImpl(coroutineScope),
  GPGroupAdminViewModel
