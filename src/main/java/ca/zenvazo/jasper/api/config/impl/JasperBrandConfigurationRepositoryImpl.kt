package ca.zenvazo.jasper.api.config.impl

import ca.zenvazo.jasper.api.config.JasperBrand
import ca.zenvazo.jasper.api.config.JasperBrandConfigurationEnvironment
import ca.zenvazo.jasper.api.config.JasperBrandConfigurationRepository
import ca.zenvazo.jasper.api.config.models.JasperBrandConfiguration
import ca.zenvazo.jasper.datasources.JasperRemoteConfigurationDataSourceRequest
import ca.zenvazo.jasper.datasources.JasperRemoteConfigurationNetworkDataSource
import ca.zenvazo.jasper.player.JasperPlatform
import ca.zenvazo.jasper.telemetry.dispatchers.JasperLogger
import ca.zenvazo.jasper.utils.mutable

import com.dralanor.trikot.datasources.DataSourceRequest
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.foundation.concurrent.AtomicReference
import com.dralanor.trikot.http.RequestBuilder
import com.dralanor.trikot.http.connectivity.ConnectivityState
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.switchMap

import org.reactivestreams.Publisher

/**
 * Picks cache or refresh per connectivity state, and falls back to offline or default
 * configuration when offline reads fail.
 */
class JasperBrandConfigurationRepositoryImpl(
        private val platform: JasperPlatform,
        private val connectivityPublisher: Publisher<ConnectivityState>,
        private val networkDataSource: JasperRemoteConfigurationNetworkDataSource,
        private val defaultOfflineBrandConfiguration: Publisher<JasperBrandConfiguration> = just(JasperBrandConfiguration.NotConfigured),
        private val baseUrl: String
) : JasperBrandConfigurationRepository {

    companion object {
        const val REMOTE_CONFIG_MIGRATE_VERSION = "v20240916"
    }

    // Per config path: whether the last request was made with connectivity
    private var cache = AtomicReference<Map<String, Boolean>>(emptyMap())

    override val remoteConfigMigrateVersion = REMOTE_CONFIG_MIGRATE_VERSION

    private fun createRequestBuilder(brand: JasperBrand, environment: JasperBrandConfigurationEnvironment): RequestBuilder {
        val builder = RequestBuilder()
        builder.baseUrl = baseUrl
        // Example: bnn on staging gives "v20240916/bnn/staging/<platform>/config.json".
        builder.path = "$REMOTE_CONFIG_MIGRATE_VERSION/${brand.remoteConfigName}/${environment.value}/${platform.configValue}/config.json"
        return builder
    }

    /**
     * distinctUntilChanged stops repeated identical connectivity values from restarting the
     * request; a real change switches to a new read and drops the old one.
     */
    override fun configuration(brand: JasperBrand, environment: JasperBrandConfigurationEnvironment): Publisher<DataState<JasperBrandConfiguration, Throwable>> =
            connectivityPublisher
                    .distinctUntilChanged()
                    .switchMap { connectivity -> readRemoteConfig(brand, environment, connectivity) }

    private fun readRemoteConfig(
            brand: JasperBrand,
            environment: JasperBrandConfigurationEnvironment,
            connectivityState: ConnectivityState
    ): Publisher<DataState<JasperBrandConfiguration, Throwable>> {
        val requestBuilder = createRequestBuilder(brand, environment)

        JasperLogger.instance.d("JasperBrandConfigurationRepository", "RemoteConfig url: ${requestBuilder.buildUrl()}, Timeout: ${requestBuilder.timeout}}")

        // The path with slashes turned into underscores is the cache key, one entry per brand,
        // environment and platform.
        val cacheKey = requestBuilder.path!!.replace('/', '_')
        val usingConnectivity = connectivityState != ConnectivityState.NONE

        // Refresh only for the first online request of a path; offline, or after an earlier online
        // request, the cache is read.
        val datasourceRequestType =
                when (cache.value[cacheKey]) {
                    true -> DataSourceRequest.Type.USE_CACHE
                    else -> if (usingConnectivity) DataSourceRequest.Type.REFRESH_CACHE else DataSourceRequest.Type.USE_CACHE
                }
        val request =
                JasperRemoteConfigurationDataSourceRequest(
                        requestBuilder,
                        cacheKey,
                        datasourceRequestType
                )

        // Written after choosing the request type, so this call still sees the previous state.
        cache.mutable { this[cacheKey] = usingConnectivity }

        return networkDataSource.read(request)
                .let { config ->
                    if (usingConnectivity) {
                        JasperLogger.instance.d("JasperBrandConfigurationRepository", "Has connectivity -> using online configuration")

                        // Online results, errors included, pass through untouched.
                        return@let config
                    } else {
                        // Offline, a failed cache read falls back instead of surfacing the error.
                        config.switchMap { customConfiguration ->
                            if (customConfiguration.isError()) {
                                return@switchMap defaultOfflineBrandConfiguration.map<JasperBrandConfiguration, DataState<JasperBrandConfiguration, Throwable>> { defaultOfflineBrandConfiguration ->
                                    if (defaultOfflineBrandConfiguration != JasperBrandConfiguration.NotConfigured) {
                                        JasperLogger.instance.d("JasperBrandConfigurationRepository", "No connectivity -> using offline configuration")

                                        DataState.Data(defaultOfflineBrandConfiguration)
                                    } else {
                                        JasperLogger.instance.d("JasperBrandConfigurationRepository", "No connectivity -> using default configuration")

                                        DataState.Data(JasperBrandConfiguration.Default)
                                    }
                                }
                            } else {
                                JasperLogger.instance.d("JasperBrandConfigurationRepository", "No connectivity -> using cached configuration")

                                // Offline non-error states, including cached data, are passed on
                                // as they are.
                                return@switchMap just(customConfiguration)
                            }
                        }
                    }
                }
    }
}
