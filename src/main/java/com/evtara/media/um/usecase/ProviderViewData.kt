package com.evtara.media.um.usecase

import com.evtara.media.um.model.BduProvider

/**
 * A null provider still carries the URLs needed for the web flow.
 */
data class ProviderViewData(
    val provider: BduProvider?,
    val successUrl: String,
    val errorUrl: String,
)
