package com.evtara.media.um.usecase

import com.evtara.media.um.model.BduProvider

/**
 * Filtered provider list with the shared success and error URLs.
 */
data class ProvidersViewData(
    val providers: List<BduProvider>,
    val successUrl: String,
    val errorUrl: String,
)
