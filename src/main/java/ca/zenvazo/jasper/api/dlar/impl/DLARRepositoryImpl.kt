package ca.zenvazo.jasper.api.dlar.impl

import ca.zenvazo.jasper.api.JasperHttpRequestFactory
import ca.zenvazo.jasper.api.JasperRequestContext
import ca.zenvazo.jasper.api.capi.models.dlar.DLARBeacon
import ca.zenvazo.jasper.api.capi.models.dlar.DLARManifestQueryParameters
import ca.zenvazo.jasper.api.config.models.JasperBrandPlayerHttpBackoffPolicyConfiguration
import ca.zenvazo.jasper.api.dlar.DLAREventType
import ca.zenvazo.jasper.api.dlar.DLARRepository
import ca.zenvazo.jasper.api.repository.BaseHttpRepository
import ca.zenvazo.jasper.utils.LinearBackoffPolicy
import ca.zenvazo.jasper.utils.applyHttpRetryBackoff

import com.dralanor.trikot.http.HttpMethod
import com.dralanor.trikot.http.RequestBuilder
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.ColdPublisher
import com.dralanor.trikot.streams.reactive.promise.Promise

import kotlin.time.DurationUnit
import kotlin.time.toDuration

import kotlinx.serialization.json.Json

import org.reactivestreams.Publisher

internal class DLARRepositoryImpl(
    httpRequestFactory: JasperHttpRequestFactory,
    private val beaconingUrl: String,
    private val brandPlayerHttpBackoffPolicyConfiguration: JasperBrandPlayerHttpBackoffPolicyConfiguration?
) : BaseHttpRepository(httpRequestFactory), DLARRepository {

    /**
     * Passed to wrapped exceptions as the API identifier.
     */
    override val apiId: String = "DLARBeaconing"
    private val json = Json { ignoreUnknownKeys = true }
    /**
     * Retries happen only when a configuration is present and explicitly enables DLAR; a missing
     * configuration or null flag means no retry.
     */
    private val retryEnabled = brandPlayerHttpBackoffPolicyConfiguration?.enabledForDLAR == true

    override fun sendBeaconingEvent(
        eventType: DLAREventType,
        timestamp: Long,
        dlarManifestQueryParameters: DLARManifestQueryParameters
    ): Promise<String> =
        Promise.from(
            ColdPublisher { cancellableManager ->
                sendBeaconingRequest(
                    eventType,
                    timestamp,
                    dlarManifestQueryParameters,
                    cancellableManager
                )
            }
                .applyHttpRetryBackoff(retryEnabled, createBackoffPolicy())
                .wrapApiException("sendBeaconingEvent")
        )

    /**
     * Missing configuration falls back to 0 ms initial delay, 500 ms step, 5000 ms cap and one
     * retry, e.g. a single retry after about 0 ms.
     */
    private fun createBackoffPolicy(): LinearBackoffPolicy {
        return LinearBackoffPolicy(
            (brandPlayerHttpBackoffPolicyConfiguration?.initialIntervalInMilliseconds ?: 0).toDuration(DurationUnit.MILLISECONDS),
            (brandPlayerHttpBackoffPolicyConfiguration?.maximumIntervalInMilliseconds ?: 5000).toDuration(DurationUnit.MILLISECONDS),
            (brandPlayerHttpBackoffPolicyConfiguration?.retryIntervalInMilliseconds ?: 500).toDuration(DurationUnit.MILLISECONDS),
            brandPlayerHttpBackoffPolicyConfiguration?.maximumNumberOfRetries ?: 1
        )
    }

    private fun sendBeaconingRequest(
        eventType: DLAREventType,
        timestamp: Long,
        dlarManifestQueryParameters: DLARManifestQueryParameters,
        cancellableManager: CancellableManager
    ): Publisher<String> {

        // The event type, timestamp and manifest parameters are serialized into the JSON body; the
        // same values go into the request context below.
        val body = json.encodeToString(
            DLARBeacon.serializer(),
            DLARBeacon(
                eventType,
                timestamp,
                dlarManifestQueryParameters
            )
        )
        return execute(RequestBuilder()
            .apply {
                this.baseUrl = beaconingUrl
                // The body is a JSON string, so the content type is declared explicitly.
                this.headers = mapOf("Content-Type" to "application/json")
                this.body = body
                method = HttpMethod.POST
            },
                cancellableManager,
                JasperRequestContext(
                    "sendBeaconingEvent",
                    eventType,
                    timestamp,
                    dlarManifestQueryParameters
                )
            )
    }

    companion object
}
