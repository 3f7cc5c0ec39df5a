package com.evtara.media.um.viewmodel.register

import kotlinx.serialization.Serializable

/**
 * Serializable so it can be passed as navigation data; each option is encoded by its enum constant
 * name.
 */
@Serializable
data class UMDTCWebRegisterNavigationData(
    val options: List<UMDTCWebRegisterOptions>
)
