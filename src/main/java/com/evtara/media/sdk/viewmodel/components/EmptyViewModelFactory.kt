package com.evtara.media.sdk.viewmodel.components

import org.reactivestreams.Publisher

/**
 * Callers pass the hidden publisher that decides when the empty view shows.
 */
interface EmptyViewModelFactory {
    fun createEmptyViewModel(emptyViewData: EmptyViewData, hidden: Publisher<Boolean>): EmptyViewModel
    fun createDefaultEmptyViewModel(hidden: Publisher<Boolean>): EmptyViewModel
}
