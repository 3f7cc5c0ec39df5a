package ca.zenvazo.jasper.api.reco.repository.impl

import ca.zenvazo.jasper.api.JasperHttpRequestFactory
import ca.zenvazo.jasper.api.JasperRequestContext
import ca.zenvazo.jasper.api.config.models.JasperBrandPlayerHttpBackoffPolicyConfiguration
import ca.zenvazo.jasper.api.exceptions.HttpApiException
import ca.zenvazo.jasper.api.reco.model.JasperRecoBookmarkInterval
import ca.zenvazo.jasper.api.reco.model.RecoApiError
import ca.zenvazo.jasper.api.reco.model.RecoBookmark
import ca.zenvazo.jasper.api.reco.repository.RecoRepository
import ca.zenvazo.jasper.api.repository.BaseHttpRepository
import ca.zenvazo.jasper.backgroundservice.JasperBackgroundHttpRequestService
import ca.zenvazo.jasper.backgroundservice.JasperKeepAliveNotAvailableException
import ca.zenvazo.jasper.telemetry.dispatchers.JasperLogger
import ca.zenvazo.jasper.utils.applyHttpRetryBackoff

import com.dralanor.trikot.http.HttpMethod
import com.dralanor.trikot.http.HttpResponseException
import com.dralanor.trikot.http.RequestBuilder
import com.dralanor.trikot.http.bodyString
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.ColdPublisher
import com.dralanor.trikot.streams.reactive.onErrorResumeNext
import com.dralanor.trikot.streams.reactive.promise.Promise

import io.ktor.http.HttpHeaders

import java.util.Locale

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

import org.reactivestreams.Publisher

class RecoRepositoryImpl(httpRequestFactory: JasperHttpRequestFactory,
                         private val baseUrl: String,
                         private val recoBookmarkIntervalUrl: String,
                         private val brandPlayerHttpBackoffPolicyConfiguration: JasperBrandPlayerHttpBackoffPolicyConfiguration?,
                         private val backgroundHttpRequestService: JasperBackgroundHttpRequestService
) : BaseHttpRepository(httpRequestFactory), RecoRepository {

    /**
     * Lenient parsing that skips unknown keys, so extra fields from the server do not cause decode
     * failures.
     */
    private val json = Json { configureJson() }

    /**
     * Backoff is on only when the configuration exists and sets enabledForBookmark to true; null
     * counts as off.
     */
    private val bookmarkBackoffEnabled: Boolean =
        brandPlayerHttpBackoffPolicyConfiguration?.enabledForBookmark == true

    override val apiId: String = "Reco"

    override fun addBookmark(contentId: String,
                             contentPackageId: String,
                             destination: String,
                             playbackLanguage: String,
                             mediaId: String,
                             title: String,
                             accessToken: String,
                             offset: Long,
                             duration: Long,
                             season: String?,
                             episode: String?,
                             contentType: String?): Promise<String> {
        val body = serializeBookmark(contentId, contentPackageId, destination, playbackLanguage, mediaId, title, offset, duration, season, episode, contentType)
        val request = createRequestBuilder("/bookmark/v1/add", accessToken, body)
        // The background service is tried first; only a JasperKeepAliveNotAvailableException falls
        // back to a direct request, and any other failure is passed on unchanged.
        return backgroundHttpRequestService.sendPostRequest(request.buildUrl(), body, accessToken)
            .onErrorReturn { e ->
                // Without the background keep-alive service, send the request directly
                if (e is JasperKeepAliveNotAvailableException) {
                    // The same builder, already holding the serialized body and bearer header, is
                    // reused so the direct request matches what the background service would have
                    // sent.
                    addBookmarkWithRetry(request, contentId, contentPackageId, destination, playbackLanguage, mediaId, title, accessToken, offset, duration, season, episode, contentType)
                } else {
                    Promise.reject(e)
                }
            }
    }

    override fun getBookmark(contentId: String, accessToken: String): Promise<RecoBookmark> {
        // Built as a cold scenario so every retry from the backoff policy rebuilds and re-sends
        // the request.
        val scenario: (CancellableManager) -> Publisher<RecoBookmark> = { cancellableManager ->
            val request = createRequestBuilder("/bookmark/v1/contentid/$contentId", accessToken, null)
            request.method = HttpMethod.GET

            execute(request, RecoBookmark.serializer(), cancellableManager, JasperRequestContext(
                "getBookmark",
                contentId,
                accessToken
            ))
        }
        val publisher = ColdPublisher(scenario)
        val policy = getBackoffPolicy(brandPlayerHttpBackoffPolicyConfiguration)
        // Retry wraps the request before the error mapping, so callers see only the final failure
        // after retries run out.
        return Promise.from(publisher.applyHttpRetryBackoff(
            bookmarkBackoffEnabled,
            policy)
            .onErrorResumeNext { e ->
                if (e is HttpResponseException) {
                    // A response body that is not valid RecoApiError JSON still yields a log line
                    // through the catch, and the promise rejects with HttpApiException either way.
                    val bodyString = e.httpResponse.bodyString
                    if (bodyString != null) {
                        try {
                            val apiError = json.decodeFromString(
                                RecoApiError.serializer(),
                                bodyString
                            )
                            JasperLogger.instance
                                .e("JasperHttp", "getBookmark: API error: ${apiError.message ?: e.message}")
                        } catch (ex: Exception) {
                            JasperLogger.instance
                                .e("JasperHttp", "getBookmark: API error: ${e.message}")
                        }
                    } else {
                        JasperLogger.instance
                            .e("JasperHttp", "getBookmark: API error: ${e.message}")
                    }

                    com.dralanor.trikot.streams.reactive.Publishers.error(
                        HttpApiException(apiId, "getBookmark", e)
                    )
                } else {
                    com.dralanor.trikot.streams.reactive.Publishers.error(e)
                }
            })
    }

    override fun getBookmarkInterval(): Promise<JasperRecoBookmarkInterval> {
        val scenario: (CancellableManager) -> Publisher<JasperRecoBookmarkInterval> = { cancellableManager ->
            val request = RequestBuilder().apply {
                baseUrl = recoBookmarkIntervalUrl
                method = HttpMethod.GET
                buildUrl()
            }
            execute(request, JasperRecoBookmarkInterval.serializer(), cancellableManager, JasperRequestContext("getBookmarkInterval"))
        }
        val publisher = ColdPublisher(scenario)
        val policy = getBackoffPolicy(brandPlayerHttpBackoffPolicyConfiguration)
        // Shares the bookmark backoff switch and policy with the other bookmark calls.
        return Promise.from(publisher.applyHttpRetryBackoff(
            bookmarkBackoffEnabled,
            policy)
            .onErrorResumeNext { e ->
                if (e is HttpResponseException) {
                    val bodyString = e.httpResponse.bodyString
                    if (bodyString != null) {
                        try {
                            val apiError = json.decodeFromString(
                                RecoApiError.serializer(),
                                bodyString
                            )
                            JasperLogger.instance
                                .e("JasperHttp", "getBookmarkInterval: API error: ${apiError.message ?: e.message}")
                        } catch (ex: Exception) {
                            JasperLogger.instance
                                .e("JasperHttp", "getBookmarkInterval: API error: ${e.message}")
                        }
                    } else {
                        JasperLogger.instance
                            .e("JasperHttp", "getBookmarkInterval: API error: ${e.message}")
                    }

                    com.dralanor.trikot.streams.reactive.Publishers.error(
                        HttpApiException(apiId, "getBookmarkInterval", e)
                    )
                } else {
                    com.dralanor.trikot.streams.reactive.Publishers.error(e)
                }
            })
    }

    private fun serializeBookmark(contentId: String, contentPackageId: String, destination: String, playbackLanguage: String, mediaId: String, title: String, offset: Long, duration: Long, season: String?, episode: String?, contentType: String?) =
        json.encodeToString(
            RecoBookmark.serializer(),
            RecoBookmark(contentId, contentPackageId, destination, playbackLanguage.lowercase(Locale.ROOT), duration, mediaId, offset, title, null, season, episode, null, contentType))

    private fun createRequestBuilder(path: String, accessToken: String, body: String?) =
        RequestBuilder().apply {
            baseUrl = this@RecoRepositoryImpl.baseUrl
            this.path = path
            // Every request built here carries the bearer token and a JSON content type, even the
            // GET calls that have no body.
            headers = mapOf(HttpHeaders.Authorization to "Bearer $accessToken", "Content-Type" to "application/json")
            // A null body is used for GET requests.
            this.body = body
        }

    private fun addBookmarkWithRetry(
        request: RequestBuilder,
        contentId: String,
        contentPackageId: String,
        destination: String,
        playbackLanguage: String,
        mediaId: String,
        title: String,
        accessToken: String,
        offset: Long,
        duration: Long,
        season: String?,
        episode: String?,
        contentType: String?
    ): Promise<String> {
        // The method is set inside the scenario so each subscription, including every backoff
        // retry, posts with POST on the shared builder.
        val scenario: (CancellableManager) -> Publisher<String> = { cancellableManager ->
            request.method = HttpMethod.POST
            execute(request, cancellableManager, JasperRequestContext(
                "addBookmark",
                contentId,
                contentPackageId,
                destination,
                playbackLanguage,
                mediaId,
                title,
                accessToken,
                offset,
                duration,
                season,
                episode,
                contentType
            ))
        }
        val publisher = ColdPublisher(scenario)
        val policy = getBackoffPolicy(brandPlayerHttpBackoffPolicyConfiguration)
        val enabled = bookmarkBackoffEnabled
        // Retries run only when the brand config turns backoff on for bookmarks; a null config
        // means no retries.
        return Promise.from(publisher.applyHttpRetryBackoff(
            enabled,
            policy
        )
            .onErrorResumeNext { e ->
                if (e is HttpResponseException) {
                    // The body is parsed as a RecoApiError only to get a better log message; when
                    // it is missing, unparseable or has no message, the exception's own message is
                    // logged instead.
                    val bodyString = e.httpResponse.bodyString
                    if (bodyString != null) {
                        try {
                            val apiError = json.decodeFromString(
                                RecoApiError.serializer(),
                                bodyString
                            )
                            JasperLogger.instance
                                .e("JasperHttp", "addBookmark: API error: ${apiError.message ?: e.message}")
                        } catch (ex: Exception) {
                            JasperLogger.instance
                                .e("JasperHttp", "addBookmark: API error: ${e.message}")
                        }
                    } else {
                        JasperLogger.instance
                            .e("JasperHttp", "addBookmark: API error: ${e.message}")
                    }

                    // HTTP failures are wrapped with the API id and operation name, while other
                    // errors such as network or cancellation pass through as they are.
                    com.dralanor.trikot.streams.reactive.Publishers.error(
                        HttpApiException(apiId, "addBookmark", e)
                    )
                } else {
                    com.dralanor.trikot.streams.reactive.Publishers.error(e)
                }
            })
            .onSuccess {
                // A blank response body is not logged; only a non-blank one is written to the log.
                if (it.isNotBlank()) {
                    JasperLogger.instance.e("Reco", "AddBookmark: $it")
                }
            }
    }

    private fun JsonBuilder.configureJson() {
        isLenient = true
        ignoreUnknownKeys = true
    }

    companion object
}
