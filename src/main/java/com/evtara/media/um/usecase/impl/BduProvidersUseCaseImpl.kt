package com.evtara.media.um.usecase.impl

import com.evtara.media.um.model.response.FetchBduProvidersResponse
import com.evtara.media.um.repository.BduRepository
import com.evtara.media.um.usecase.BduProvidersUseCase
import com.evtara.media.um.usecase.ProviderViewData
import com.evtara.media.um.usecase.ProvidersViewData
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.filterIsData
import com.dralanor.trikot.datasources.extensions.mapData
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import org.koin.core.annotation.Single
import org.reactivestreams.Publisher

@Single
class BduProvidersUseCaseImpl(val repository: BduRepository) : BduProvidersUseCase {

    /**
     * Emits again whenever either the providers state or the filter emits, so typing refilters
     * without refetching.
     */
    override fun filterProviders(filter: Publisher<String>): Publisher<DataState< ProvidersViewData, Throwable>> {
        return repository.fetchProviders().safeCombine(filter).map { filterProvidersState(it) }
    }

    override fun getBduProvider(providerId: String?): Publisher<ProviderViewData> {
        return repository.fetchProviders().filterIsData().map { p -> findProviderViewData(providerId, p) }
    }

    /**
     * Keeps pending and error states as they are and maps only the data case.
     */
    private fun filterProvidersState(
        pair: Pair<DataState<FetchBduProvidersResponse, Throwable>,
                String>
    ) = pair.first.mapData { toProvidersViewData(pair.second, it) }

    private fun toProvidersViewData(
        filter: String,
        providersResponse: FetchBduProvidersResponse
    ): ProvidersViewData {
        // An empty filter keeps every provider; otherwise the match is a case-insensitive
        // substring of the display name, so "bel" matches "Bell".
        val providers = if (filter.isEmpty()) providersResponse.providers else {
            providersResponse.providers.filter { it.displayName.contains(filter, true) }
        }
        return ProvidersViewData(
            providers,
            providersResponse.successUrl,
            providersResponse.failUrl
        )
    }

    /**
     * A null or unknown id still yields view data, with a null provider but the same success and
     * fail URLs.
     */
    private fun findProviderViewData(
        providerId: String?,
        providersResponse: DataState.Data<FetchBduProvidersResponse, Throwable>
    ): ProviderViewData {
        val provider = providersResponse.value.providers.firstOrNull { it.id == providerId }
        return ProviderViewData(
            provider,
            providersResponse.value.successUrl,
            providersResponse.value.failUrl
        )
    }
}
