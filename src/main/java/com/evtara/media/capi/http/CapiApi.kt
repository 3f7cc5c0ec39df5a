package com.evtara.media.capi.http

import com.evtara.media.capi.di.Component
import com.evtara.media.capi.models.CapiVideoCollection
import com.evtara.media.capi.repository.CapiConfigurationRepository
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.filterNotNull as flowFilterNotNull
import org.koin.core.annotation.Named
import org.koin.core.annotation.Single

@Single
class CapiApi(
    private val capiConfigurationRepository: CapiConfigurationRepository,
    @Named(Component.CAPI_HTTP_CLIENT) private val httpClient: HttpClient
) {
    private companion object {}

    /**
     * Suspends until the configuration emits a non-null value, then uses only that first value.
     */
    suspend fun baseUrl(): String = capiConfigurationRepository.configuration.filterNotNull().first().baseUrl

    suspend fun fetchCollection(collectionId: String): CapiVideoCollection {
        return httpClient.get(baseUrl() + "/collections/" + collectionId + "/contents") {
            // The dollar sign is escaped so the query key is literally "$include".
            parameter("\$include", "*")
        }.body<CapiVideoCollection>();
    }
}

/**
 * Local wrapper for the kotlinx filterNotNull operator used by baseUrl.
 */
private fun <T : Any> kotlinx.coroutines.flow.Flow<T?>.filterNotNull() =
    flowFilterNotNull()
