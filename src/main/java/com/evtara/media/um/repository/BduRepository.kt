package com.evtara.media.um.repository

import com.evtara.media.um.model.response.FetchBduProvidersResponse
import com.dralanor.trikot.datasources.DataState
import org.reactivestreams.Publisher

/**
 * Providers are fetched as a whole response, with failures carried as a throwable state.
 */
interface BduRepository {
    fun fetchProviders(): Publisher<DataState<FetchBduProvidersResponse, Throwable>>
}
