package ca.zenvazo.jasper.api.papi.repositories.impl

import ca.zenvazo.jasper.api.JasperHttpRequestFactory
import ca.zenvazo.jasper.api.config.models.JasperBrandPlayerHttpBackoffPolicyConfiguration
import ca.zenvazo.jasper.api.papi.models.JasperPapiContentItem
import ca.zenvazo.jasper.api.papi.models.JasperPapiListResponse
import ca.zenvazo.jasper.api.papi.repositories.PapiLevel
import ca.zenvazo.jasper.api.papi.repositories.PapiRepository
import ca.zenvazo.jasper.api.repository.BaseHttpRepository
import ca.zenvazo.jasper.authentication.JasperAuthenticationUseCase
import ca.zenvazo.jasper.utils.applyHttpRetryBackoff

import com.dralanor.trikot.http.RequestBuilder
import com.dralanor.trikot.streams.reactive.ColdPublisher
import com.dralanor.trikot.streams.reactive.promise.Promise

import io.ktor.http.HttpHeaders

class PapiRepositoryImpl(
    httpRequestFactory: JasperHttpRequestFactory,
    private val baseUrl: String,
    private val authenticationUseCase: JasperAuthenticationUseCase,
    private val brandPlayerHttpBackoffPolicyConfiguration: JasperBrandPlayerHttpBackoffPolicyConfiguration?
) : BaseHttpRepository(httpRequestFactory), PapiRepository {

    /**
     * Identifies this repository as "PAPI" to the shared HTTP base class.
     */
    override val apiId: String = "PAPI"

    override fun getRelatedContentItems(
        contentId: String,
        path: String,
        level: PapiLevel,
        timeZone: String
    ): Promise<JasperPapiListResponse<JasperPapiContentItem>> {
        // The cold publisher builds its request only when subscribed, so the access token is read
        // at that moment, and each retry fetches it again.
        val publisher =
            ColdPublisher { cancellableManager ->
                execute(
                    request = buildRequest(
                        path = path,
                        contentId = contentId,
                        level = level,
                        timezone = timeZone,
                        accessToken = authenticationUseCase.accessToken
                    ),
                    deserializer = JasperPapiListResponse.serializer(JasperPapiContentItem.serializer()),
                    cancellableManager = cancellableManager
                )
            }
                .applyHttpRetryBackoff(
                    enabled = brandPlayerHttpBackoffPolicyConfiguration?.enabledForWatchNext == true,
                    backoffPolicy = getBackoffPolicy(brandPlayerHttpBackoffPolicyConfiguration)
                ).wrapApiException("getPapiRelatedContents")
        // The promise takes its result from the wrapped publisher, so errors reach callers after
        // the retries have run.
        return Promise.from(publisher)
    }

    private fun buildRequest(
        path: String,
        contentId: String,
        level: PapiLevel,
        timezone: String,
        accessToken: String?
    ) = RequestBuilder().apply {
        baseUrl = this@PapiRepositoryImpl.baseUrl
        this.path = path
        headers = mapOf("Content-Type" to "application/json")
        // The Authorization header is added only when a token exists; with no token the request
        // goes out unauthenticated.
        accessToken?.let { headers = headers + (HttpHeaders.Authorization to "Bearer $it") }
        // All three pairs are non-null, so every request carries level, tz and contentId.
        parameters =
            listOfNotNull(
                "level" to level.level,
                "tz" to timezone,
                "contentId" to contentId
            ).toMap()
    }
}
