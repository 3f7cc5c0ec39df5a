package com.evtara.media.um.viewmodel.register

import kotlinx.serialization.Serializable

@Serializable
enum class UMDTCWebRegisterOptions {
    /**
     * kotlinx.serialization encodes enum values by constant name, so renaming this breaks
     * previously encoded navigation data.
     */
    SKIP_SUBSCRIBE;

    companion object {
        fun getAll(): List<UMDTCWebRegisterOptions> {
            return emptyList()
        }
    }
}
