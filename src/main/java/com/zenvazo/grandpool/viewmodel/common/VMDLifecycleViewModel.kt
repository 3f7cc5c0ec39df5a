package com.zenvazo.grandpool.viewmodel.common

import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

/**
 * For view models that react when their screen is shown or hidden.
 */
interface VMDLifecycleViewModel : VMDViewModel {
    fun onAppear()
    fun onDisappear()
}
