package com.zenvazo.grandpool.viewmodel.draftmethod

import com.zenvazo.grandpool.viewmodel.common.VMDLifecycleViewModel
import com.zenvazo.grandpool.viewmodel.navbar.GPNavBarViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel

/**
 * Screen for choosing how to draft. Leaving goes through exitDraftMethod, which the navbar close
 * button also calls.
 */
interface GPDraftMethodViewModel : VMDLifecycleViewModel {
    val options: VMDListViewModel<GPDraftOptionViewModel>
    val navBar: GPNavBarViewModel

    fun exitDraftMethod()
}
