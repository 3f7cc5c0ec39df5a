package com.zenvazo.grandpool.ui.group

import com.dralanor.trikot.viewmodels.declarative.components.VMDLoadingViewModel
import kotlin.jvm.internal.PropertyReference1Impl

// Property reference to VMDLoadingViewModel.isLoading
internal object IsLoadingAccessor : PropertyReference1Impl(
    VMDLoadingViewModel::class.java,
    "isLoading",
    "isLoading()Z",
    0
) {
    /**
     * Reads isLoading straight off the receiver; any receiver that is not a VMDLoadingViewModel
     * throws ClassCastException.
     */
    override fun get(receiver: Any?): Any? {
        return (receiver as VMDLoadingViewModel).isLoading
    }
}
