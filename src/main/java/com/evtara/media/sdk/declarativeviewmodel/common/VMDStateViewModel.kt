package com.evtara.media.sdk.declarativeviewmodel.common

import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

/**
 * Each state slot is nullable, so any combination, including none, can be present.
 */
interface VMDStateViewModel<SUCCESS : VMDViewModel, PENDING : VMDViewModel, ERROR : VMDViewModel> :
    VMDViewModel {
    val success: SUCCESS?
    val pending: PENDING?
    val error: ERROR?
}
