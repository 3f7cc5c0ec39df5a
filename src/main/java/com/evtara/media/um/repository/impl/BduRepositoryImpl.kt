package com.evtara.media.um.repository.impl

import com.evtara.media.um.http.UserManagementApi
import com.evtara.media.um.model.response.FetchBduProvidersResponse
import com.evtara.media.um.repository.BduRepository
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.mapToDataState
import org.koin.core.annotation.Single
import org.reactivestreams.Publisher

/**
 * Koin singleton; the providers call goes straight to the API with no caching here.
 */
@Single
internal class BduRepositoryImpl(
    private val api: UserManagementApi,
) : BduRepository {
    override fun fetchProviders(): Publisher<DataState<FetchBduProvidersResponse, Throwable>> =
        api.fetchProviders().mapToDataState()
}
