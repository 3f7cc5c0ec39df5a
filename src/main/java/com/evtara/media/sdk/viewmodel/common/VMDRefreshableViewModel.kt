package com.evtara.media.sdk.viewmodel.common

import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

interface VMDRefreshableViewModel: VMDViewModel {
    /**
     * The caller's finished callback marks when the refresh is over.
     */
    fun refreshData(finished: () -> Unit)
}
