package com.evtara.media.um.usecase

import com.dralanor.trikot.datasources.DataState
import org.reactivestreams.Publisher

/**
 * Provider lookup and filtering; both results carry the success and error URLs for the web login.
 */
interface BduProvidersUseCase {
    fun getBduProvider(providerId: String?): Publisher<ProviderViewData>

    fun filterProviders(filter: Publisher<String>): Publisher<DataState<ProvidersViewData, Throwable>>
}
