package ca.zenvazo.jasper.datasources.impl

import ca.zenvazo.jasper.api.config.models.JasperBrandConfiguration
import ca.zenvazo.jasper.api.impl.FixedDeserializableHttpRequestPublisher
import ca.zenvazo.jasper.datasources.ExpiringStorageDataSource
import ca.zenvazo.jasper.datasources.JasperRemoteConfigurationDataSourceRequest
import ca.zenvazo.jasper.datasources.JasperRemoteConfigurationNetworkDataSource
import ca.zenvazo.jasper.utils.LinearBackoffPolicy
import ca.zenvazo.jasper.utils.applyHttpRetryBackoff

import com.dralanor.trikot.datasources.BaseDataSource
import com.dralanor.trikot.http.HttpRequestFactory
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.ColdPublisher
import com.dralanor.trikot.streams.reactive.executable.BaseExecutablePublisher
import com.dralanor.trikot.streams.reactive.executable.ExecutablePublisher
import com.dralanor.trikot.streams.reactive.promise.Promise

import org.reactivestreams.Publisher

/**
 * Fetches brand configuration over HTTP, with the expiring storage passed to the base class as its
 * cache.
 */
internal class BrandConfigurationNetworkDataSourceImpl(
    storageDataSource: ExpiringStorageDataSource<JasperRemoteConfigurationDataSourceRequest, JasperBrandConfiguration>,
    private val httpRequestFactory: HttpRequestFactory
) : BaseDataSource<JasperRemoteConfigurationDataSourceRequest, JasperBrandConfiguration>(storageDataSource),
    JasperRemoteConfigurationNetworkDataSource {

    override fun internalRead(
        request: JasperRemoteConfigurationDataSourceRequest
    ): ExecutablePublisher<JasperBrandConfiguration> {
        return object :
            BaseExecutablePublisher<JasperBrandConfiguration>() {
            override fun internalRun(cancellableManager: CancellableManager) {
                // The cold publisher builds a fresh HTTP request on each subscription, so the
                // retry backoff can resubscribe and issue a new request per attempt; the promise
                // settles on the first success or the final error.
                Promise.from(
                    ColdPublisher { manager ->
                        createRequestPublisher(request, manager)
                    }.applyHttpRetryBackoff(true, LinearBackoffPolicy())
                )
                    .onSuccess { value -> handleSuccess(value) }
                    .onError { error -> handleError(error) }
            }

            private fun handleSuccess(value: JasperBrandConfiguration) {
                dispatchSuccess(value)
            }

            private fun handleError(error: Throwable) {
                dispatchError(error)
            }

            private fun createRequestPublisher(
                request: JasperRemoteConfigurationDataSourceRequest,
                coldPublisherCancellableManager: CancellableManager
            ): Publisher<JasperBrandConfiguration> {
                // The request is executed immediately and registered with the cold publisher's
                // manager, so cancelling a retry attempt cancels its HTTP call.
                return FixedDeserializableHttpRequestPublisher(
                    JasperBrandConfiguration.serializer(),
                    request.requestBuilder,
                    httpRequestFactory = httpRequestFactory
                ).also { it.execute() }.also { publisher -> coldPublisherCancellableManager.add(publisher) }
            }
        }
    }
}
