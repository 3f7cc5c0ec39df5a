package com.evtara.media.articles.graphql

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.cache.normalized.api.MemoryCacheFactory
import com.apollographql.apollo3.cache.normalized.normalizedCache
import com.evtara.media.articles.bootstrap.AcPlatform
import com.evtara.media.articles.configuration.AcDiscoveryApiConfiguration
import com.evtara.media.articles.environment.AcEnvironment
import com.evtara.media.articles.repository.AcConfigurationRepository
import com.evtara.media.articles.repository.AcEnvironmentRepository
import org.koin.core.annotation.Named
import org.koin.core.annotation.Single

@Single
internal class AcApolloClientProvider(
    acEnvironmentRepository: AcEnvironmentRepository,
    private val configurationRepository: AcConfigurationRepository,
    platform: AcPlatform,
    @Named("BRAND_CODE") brandCode: String,
) {
    private val environment: AcEnvironment = acEnvironmentRepository.currentEnvironment

    /**
     * In-memory normalized cache capped at 10 * 1024 * 1024 = 10,485,760 bytes (10 MiB). It lives
     * only as long as this singleton and is not persisted.
     */
    private val cacheFactory = MemoryCacheFactory(maxSizeBytes = 10 * 1024 * 1024)

    /**
     * The base URL and API key are read once, when this singleton is built. A later change to the
     * configuration flow does not reach this client unless a new provider is created.
     */
    internal val apolloClient: ApolloClient =
        ApolloClient.Builder()
            .serverUrl(
                discoveryApiConfiguration.baseUrl
            )
            .addHttpHeader(
                "x-api-key",
                discoveryApiConfiguration.apiKey
            )
            // identifies the brand and the platform of the calling app
            .addHttpHeader(
                "User-Agent",
                "ApolloClientKotlin (${brandCode}-${platform.name.lowercase()})",
                )
            .normalizedCache(
                cacheFactory
            )
            .build()

    /**
     * This is a getter with no backing field, so it is safe to read from the apolloClient
     * initializer above. Every read returns the configuration's current value.
     */
    private val discoveryApiConfiguration: AcDiscoveryApiConfiguration
        get() = configurationRepository.configuration.value.discoveryApiConfiguration
}
