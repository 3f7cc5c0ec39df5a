package com.evtara.media.sdk.declarativeviewmodel.common

import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import kotlinx.coroutines.CoroutineScope

class VMDStateViewModelImpl<SUCCESS : VMDViewModel, PENDING : VMDViewModel, ERROR : VMDViewModel>(
    private val successModel: SUCCESS? = null,
    private val pendingModel: PENDING? = null,
    private val errorModel: ERROR? = null,
    coroutineScope: CoroutineScope
) : VMDViewModelImpl(coroutineScope), VMDStateViewModel<SUCCESS, PENDING, ERROR> {

    override val success: SUCCESS?
        get() = successModel
    override val pending: PENDING?
        get() = pendingModel
    override val error: ERROR?
        get() = errorModel

    /**
     * Equality compares only the three state models, not the coroutine scope or other properties.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Exact class match, so a subclass instance never equals a base instance.
        if (other == null || this::class != other::class) return false
        other as VMDStateViewModelImpl<*, *, *>
        return success == other.success && pending == other.pending && error == other.error
    }

    override fun hashCode(): Int {
        // Null slots hash as 0, matching equals where two nulls are equal; e.g. all null gives 0.
        var result = success?.hashCode() ?: 0
        result = 31 * result + (pending?.hashCode() ?: 0)
        result = 31 * result + (error?.hashCode() ?: 0)
        return result
    }
}
