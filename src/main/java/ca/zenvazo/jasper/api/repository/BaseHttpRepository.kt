package ca.zenvazo.jasper.api.repository

import ca.zenvazo.jasper.api.JasperHttpRequestFactory
import ca.zenvazo.jasper.api.JasperRequestContext
import ca.zenvazo.jasper.api.config.models.JasperBrandPlayerHttpBackoffPolicyConfiguration
import ca.zenvazo.jasper.api.exceptions.HttpApiException
import ca.zenvazo.jasper.telemetry.dispatchers.JasperLogger
import ca.zenvazo.jasper.utils.LinearBackoffPolicy
import com.dralanor.trikot.http.HttpResponseException
import com.dralanor.trikot.http.RequestBuilder
import com.dralanor.trikot.http.getBodyString
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.ColdPublisher
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.executable.ExecutablePublisher
import com.dralanor.trikot.streams.reactive.onErrorResumeNext
import com.dralanor.trikot.streams.reactive.promise.Promise
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.serialization.DeserializationStrategy
import org.reactivestreams.Publisher

/**
 * Base for HTTP repositories: builds request publishers through the factory, ties them to a
 * caller's CancellableManager, and wraps HTTP failures with this repository's apiId.
 */
abstract class BaseHttpRepository(
    private val httpRequestFactory: JasperHttpRequestFactory,
) {
    /**
     * Fallback values used by getBackoffPolicy for any field the brand configuration leaves null.
     */
    companion object {
        internal const val DEFAULT_BACKOFF_POLICY_INITIAL_INTERVAL_IN_MILLISECONDS = 0
        internal const val DEFAULT_BACKOFF_POLICY_MAXIMUM_INTERVAL_IN_MILLISECONDS = 5000
        internal const val DEFAULT_BACKOFF_POLICY_RETRY_INTERVAL_IN_MILLISECONDS = 500
        internal const val DEFAULT_BACKOFF_POLICY_MAXIMUM_NUMBER_OF_RETRIES = 3
    }

    /**
     * Starts the request immediately and registers it with cancellableManager, so cancelling that
     * manager cancels the request. The response body is decoded with deserializer.
     */
    internal fun <T> execute(
        request: RequestBuilder,
        deserializer: DeserializationStrategy<out T>,
        cancellableManager: CancellableManager,
        requestContext: JasperRequestContext? = null,
    ): ExecutablePublisher<T> {
        // Logs method and URL before the request starts, so a request that later fails still shows
        // in the debug log.
        JasperLogger.instance.d("JasperHttp", "${request.method.name}: ${request.buildUrl()}")

        return httpRequestFactory.createHttpRequestPublisher(
            deserializer = deserializer,
            requestBuilder = request,
            requestContext = requestContext,
        ).apply {
            // execute() runs before add(), so the request is already running when it is handed to
            // the manager.
            execute()
            cancellableManager.add(this)
        }
    }

    /**
     * Same as the generic execute but without a deserializer, so subscribers receive the response
     * as a String.
     */
    internal fun execute(
        request: RequestBuilder,
        cancellableManager: CancellableManager,
        requestContext: JasperRequestContext? = null,
    ): ExecutablePublisher<String> {
        JasperLogger.instance.d("JasperHttp", "${request.method.name}: ${request.buildUrl()}")

        return httpRequestFactory.createHttpRequestPublisher(
            requestBuilder = request,
            requestContext = requestContext
        ).apply {
            execute()
            cancellableManager.add(this)
        }
    }

    /**
     * ColdPublisher runs executionBlock only on subscription, so nothing is sent until the Promise
     * subscribes.
     */
    internal fun <T> executeLambda(executionBlock: (CancellableManager) -> Publisher<T>): Promise<T> {
        return Promise.from(ColdPublisher(executionBlock))
    }

    internal abstract val apiId: String

    /**
     * Each field is chosen on its own: a null configuration, or a null field within it, falls back
     * to its default. With no configuration the policy is 0 ms initial, 500 ms retry, 5000 ms
     * maximum and 3 retries.
     */
    internal fun getBackoffPolicy(
        brandPlayerHttpBackoffPolicyConfiguration: JasperBrandPlayerHttpBackoffPolicyConfiguration?,
    ): LinearBackoffPolicy {
        val initialIntervalInMilliseconds: Duration =
            (
                brandPlayerHttpBackoffPolicyConfiguration?.initialIntervalInMilliseconds
                    ?: DEFAULT_BACKOFF_POLICY_INITIAL_INTERVAL_IN_MILLISECONDS
            ).toDuration(DurationUnit.MILLISECONDS)
        val maximumIntervalInMilliseconds: Duration =
            (
                brandPlayerHttpBackoffPolicyConfiguration?.maximumIntervalInMilliseconds
                    ?: DEFAULT_BACKOFF_POLICY_MAXIMUM_INTERVAL_IN_MILLISECONDS
            ).toDuration(DurationUnit.MILLISECONDS)
        val retryIntervalInMilliseconds: Duration =
            (
                brandPlayerHttpBackoffPolicyConfiguration?.retryIntervalInMilliseconds
                    ?: DEFAULT_BACKOFF_POLICY_RETRY_INTERVAL_IN_MILLISECONDS
            ).toDuration(DurationUnit.MILLISECONDS)
        val maximumNumberOfRetries: Int =
            brandPlayerHttpBackoffPolicyConfiguration?.maximumNumberOfRetries
                ?: DEFAULT_BACKOFF_POLICY_MAXIMUM_NUMBER_OF_RETRIES

        return LinearBackoffPolicy(
            initialInterval = initialIntervalInMilliseconds,
            maximumInterval = maximumIntervalInMilliseconds,
            retryInterval = retryIntervalInMilliseconds,
            maximumNumberOfRetries = maximumNumberOfRetries,
        )
    }

    /**
     * Only HttpResponseException is rewrapped as HttpApiException carrying apiId and callId. Every
     * other error is passed on unchanged after being logged.
     */
    internal fun <T> Publisher<T>.wrapApiException(
        callId: String? = null,
    ): Publisher<T> {
        return this.onErrorResumeNext { error ->
            JasperLogger.instance.e("JasperHttp", "$callId: API error ${error.message}")

            if (error is HttpResponseException) {
                // The response body is logged only when getBodyString returns a non-null value.
                error.httpResponse.getBodyString()?.let { bodyString ->
                    JasperLogger.instance.e("JasperHttp", bodyString)
                }
                Publishers.error(HttpApiException(apiId, callId, error))
            } else {
                Publishers.error(error)
            }
        }
    }
}
