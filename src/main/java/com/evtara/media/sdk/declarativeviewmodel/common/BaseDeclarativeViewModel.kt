package com.evtara.media.sdk.declarativeviewmodel.common

import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

interface BaseDeclarativeViewModel : VMDViewModel {
    /**
     * Default is a no-op, so implementers override only when readiness matters.
     */
    fun onReady() {}
}
