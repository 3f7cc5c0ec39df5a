package com.evtara.media.um.repository.impl

import com.evtara.media.um.http.BellNSIApi
import com.evtara.media.um.repository.NetworkInformationRepository
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.mapToDataState
import org.reactivestreams.Publisher

/**
 * Thin wrapper; the sub id request and its failures come straight from the NSI API as a data
 * state.
 */
internal class NetworkInformationRepositoryImpl(
    private val nsiApi: BellNSIApi
) : NetworkInformationRepository {

    override fun fetchNetworkSubId(): Publisher<DataState<String, Throwable>> {
        return nsiApi.fetchSubId().mapToDataState()
    }
}
