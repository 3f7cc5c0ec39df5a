package com.evtara.media.um.http

import com.evtara.media.um.extensions.mapOfNotNull
import com.evtara.media.um.extensions.retryAfterRefreshToken
import com.evtara.media.um.model.IAPPlan
import com.evtara.media.um.model.Token
import com.evtara.media.um.model.UmConfiguration
import com.evtara.media.um.model.UmEmailVerificationStatus
import com.evtara.media.um.model.UserSubscription
import com.evtara.media.um.model.request.AppleVerifyPurchaseBody
import com.evtara.media.um.model.request.ChangePasswordBody
import com.evtara.media.um.model.request.ConfirmEmailVerificationCodeBody
import com.evtara.media.um.model.request.GoogleVerifyPurchaseBody
import com.evtara.media.um.model.request.UMRegisterRequestBody
import com.evtara.media.um.model.request.UpdateUserInfoBody
import com.evtara.media.um.model.response.FetchBduProvidersResponse
import com.evtara.media.um.model.response.UmAccountRegistrationResponse
import com.evtara.media.um.repository.ConfigurationRepository
import com.evtara.media.um.repository.TokenRepository
import com.dralanor.trikot.http.HttpMethod
import com.dralanor.trikot.http.RequestBuilder
import com.dralanor.trikot.http.header.DefaultHttpHeaderProvider
import com.dralanor.trikot.streams.reactive.ColdPublisher
import com.dralanor.trikot.streams.reactive.map
import io.ktor.http.encodeURLParameter
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import org.koin.core.annotation.Named
import org.koin.core.annotation.Single
import org.reactivestreams.Publisher

@Single
class UserManagementApi(
    private var configurationRepository: ConfigurationRepository,
    private val httpRequestFactory: UmHttpRequestFactory,
    private val tokenRepository: TokenRepository,
    private val userAuthHttpHeaderProvider: UserAuthHttpHeaderProvider,
    @Named("UM_JSON") private val json: Json,
) {

    companion object {
        const val GOOGLE_API_VERSION = "v3"
    }

    /**
     * This is read on every access, so each request uses whatever configuration the repository
     * holds when the request is built.
     */
    private val configuration: UmConfiguration
        get() = configurationRepository.configuration

    /**
     * When a token is given, it is fixed for this call. The outer retry then resubscribes with the
     * same TokenAuthHttpHeaderProvider, so only the user-header path picks up a refreshed token.
     */
    internal fun changePassword(
        changePasswordBody: ChangePasswordBody,
        token: Token.Value? = null,
    ): Publisher<Unit> = ColdPublisher { cm ->
        RequestBuilder()
            .apply {
                setBaseUrl(configuration.apiUrl)
                setMethod(HttpMethod.PATCH)
                setPath("account/v1.1/change-password")
                setBody(json.encodeToString(ChangePasswordBody.serializer(), changePasswordBody))
                setHeaders(
                    mapOf(
                        "Accept" to "application/json",
                        "Content-Type" to "application/json",
                    )
                )
            }
            .let {
                // Uses the explicitly given token when present, otherwise the current user's auth headers
                httpRequestFactory.createHttpRequestPublisher(
                    httpRequest = it,
                    tokenAuthHttpHeaderProvider = token?.let { t -> TokenAuthHttpHeaderProvider(t) } ?: userAuthHttpHeaderProvider
                )
            }.also { it.execute() }
    }.retryAfterRefreshToken(tokenRepository)

    /**
     * Unlike the user-header calls, this uses the caller's token directly. A refresh retry is
     * driven by tokenRepository, which supplies the refreshed token as t.
     */
    internal fun confirmEmailVerification(
        token: Token.Value,
        confirmEmailVerificationCodeBody: ConfirmEmailVerificationCodeBody
    ): Publisher<Unit> = tokenRepository.retryAfterRefreshToken(token = token) { t ->
        RequestBuilder()
            .apply {
                setBaseUrl(configuration.apiUrl)
                setMethod(HttpMethod.POST)
                setPath("account/v1.1/email-verification/confirm/code")
                setBody(
                    json.encodeToString(
                        ConfirmEmailVerificationCodeBody.serializer(),
                        confirmEmailVerificationCodeBody
                    )
                )
                setHeaders(
                    mapOf(
                        "Accept" to "application/json",
                        "Content-Type" to "application/json",
                    )
                )
            }
            .let {
                httpRequestFactory.createHttpRequestPublisher(
                    httpRequest = it,
                    tokenAuthHttpHeaderProvider = TokenAuthHttpHeaderProvider(t)
                )
            }.also { it.execute() }
    }

    /**
     * This has a POST with no body, but it still declares a JSON content type. Authentication
     * comes only from the supplied token, refreshed through tokenRepository.
     */
    internal fun createEmailVerificationCode(
        token: Token.Value
    ): Publisher<Unit> = tokenRepository.retryAfterRefreshToken(token = token) { t ->
        RequestBuilder()
            .apply {
                setBaseUrl(configuration.apiUrl)
                setMethod(HttpMethod.POST)
                setPath("account/v1.1/email-verification/create")
                setHeaders(
                    mapOf(
                        "Accept" to "application/json",
                        "Content-Type" to "application/json",
                    )
                )
            }
            .let {
                httpRequestFactory.createHttpRequestPublisher(
                    httpRequest = it,
                    tokenAuthHttpHeaderProvider = TokenAuthHttpHeaderProvider(t)
                )
            }.also { it.execute() }
    }

    /**
     * HEAD carries no response body, so the outcome is carried by success or failure of the
     * publisher alone. No auth headers are sent, so this works before sign-in.
     */
    fun emailExists(email: String): Publisher<Unit> =
        RequestBuilder()
            .apply {
                setMethod(HttpMethod.HEAD)
                setBaseUrl(configuration.apiUrl)
                // The email is URL-encoded because it is built into the path string by hand.
                // Characters like '+' or '@' would otherwise corrupt the query.
                setPath("account/v1.1/email-exists?email=${email.encodeURLParameter()}")
                setHeaders(mapOf("Accept" to "application/json"))
            }
            .let {
                httpRequestFactory.createHttpRequestPublisher(
                    httpRequest = it,
                    tokenAuthHttpHeaderProvider = DefaultHttpHeaderProvider()
                )
            }.also { it.execute() }

    internal fun fetchEmailVerificationStatus(token: Token.Value? = null): Publisher<UmEmailVerificationStatus> =
        tokenRepository.retryAfterRefreshToken(
            token = token ?: tokenRepository.currentToken as? Token.Value
        ) { t ->
            RequestBuilder()
                .apply {
                    setBaseUrl(configuration.apiUrl)
                    setPath("account/v1.1/email-verification/status")
                    setHeaders(
                        mapOf(
                            "Accept" to "application/json",
                            "Content-Type" to "application/json",
                        )
                    )
                }
                .let {
                    // The status comes back as a plain string and is mapped to
                    // UmEmailVerificationStatus below. Any parsing of unknown values is left to
                    // valueFor.
                    httpRequestFactory.createHttpRequestPublisher(
                        httpRequest = it,
                        responseSerializer = String.serializer(),
                        tokenAuthHttpHeaderProvider = TokenAuthHttpHeaderProvider(t)
                    )
                }.also { it.execute() }
                .map { status -> UmEmailVerificationStatus.valueFor(status) }
        }

    fun fetchIAPPlans(): Publisher<List<IAPPlan>> =
        RequestBuilder()
            .apply {
                setBaseUrl(configuration.apiUrl)
                // The brand and store codes are inserted without encoding, so they must already be
                // URL-safe.
                setPath("catalog/v2.1/storeplans?brandName=${configuration.brand.code}&storeName=${configuration.platform.store}")
                setHeaders(mapOf("Accept" to "application/json"))
            }
            .let {
                httpRequestFactory.createHttpRequestPublisher(
                    httpRequest = it,
                    responseSerializer = ListSerializer(IAPPlan.serializer()),
                    tokenAuthHttpHeaderProvider = DefaultHttpHeaderProvider()
                )
            }
            .also { it.execute() }

    /**
     * The brand's bduListCode is used here, not brand.code. The call is anonymous, like the plan
     * catalogue.
     */
    fun fetchProviders(): Publisher<FetchBduProvidersResponse> =
        RequestBuilder()
            .apply {
                setBaseUrl(configuration.apiUrl)
                setPath("bdu/v2.2/provider-list?brandName=${configuration.brand.bduListCode}")
                setHeaders(mapOf("Accept" to "application/json"))
            }
            .let {
                httpRequestFactory.createHttpRequestPublisher(
                    httpRequest = it,
                    responseSerializer = FetchBduProvidersResponse.serializer(),
                    tokenAuthHttpHeaderProvider = DefaultHttpHeaderProvider()
                )
            }
            .also { it.execute() }

    /**
     * ColdPublisher defers building the request until subscription. This lets
     * retryAfterRefreshToken resubscribe after a refresh and send a new request, rather than
     * replaying the one that failed.
     */
    internal fun fetchSubscriptions(): Publisher<List<UserSubscription>> =
        ColdPublisher { cm ->
            RequestBuilder()
                .apply {
                    setBaseUrl(configuration.apiUrl)
                    setPath("subscription/v2.1")
                    setHeaders(mapOf("Accept" to "application/json"))
                }
                .let {
                    httpRequestFactory.createHttpRequestPublisher(
                        httpRequest = it,
                        responseSerializer = ListSerializer(UserSubscription.serializer()),
                        tokenAuthHttpHeaderProvider = userAuthHttpHeaderProvider
                    )
                }
                .also { it.execute() }
        }.retryAfterRefreshToken(tokenRepository)

    /**
     * No auth headers are sent, since the account does not exist yet. There is also no
     * token-refresh retry.
     */
    internal fun register(
        registerRequestBody: UMRegisterRequestBody,
        recaptchaToken: String?
    ): Publisher<UmAccountRegistrationResponse> =
        RequestBuilder()
            .apply {
                setMethod(HttpMethod.POST)
                setBaseUrl(configuration.apiUrl)
                setPath("account/v1.3/register")
                // The recaptcha token goes in as a request parameter, not in the JSON body. When
                // it is null, no parameter is added at all, rather than an empty one.
                setParameters(
                    mapOfNotNull(
                        recaptchaToken?.let { "recaptcha_token" to it },
                    )
                )
                setBody(json.encodeToString(UMRegisterRequestBody.serializer(), registerRequestBody))
                setHeaders(mapOf("Content-Type" to "application/json"))
            }
            .let {
                httpRequestFactory.createHttpRequestPublisher(
                    httpRequest = it,
                    responseSerializer = UmAccountRegistrationResponse.serializer(),
                    tokenAuthHttpHeaderProvider = DefaultHttpHeaderProvider()
                )
            }
            .also { it.execute() }

    /**
     * This is anonymous and has no refresh retry, because the user is signed out when they recover
     * a password.
     */
    internal fun resetPassword(email: String): Publisher<Unit> =
        RequestBuilder()
            .apply {
                setMethod(HttpMethod.POST)
                setBaseUrl(configuration.apiUrl)
                setPath("account/v1.1/send-recovery-password-email?email=${email.encodeURLParameter()}")
                setHeaders(mapOf("Accept" to "application/json"))
            }
            .let {
                httpRequestFactory.createHttpRequestPublisher(
                    httpRequest = it,
                    tokenAuthHttpHeaderProvider = DefaultHttpHeaderProvider()
                )
            }
            .also { it.execute() }

    /**
     * The request is built inside ColdPublisher so that a retry after a refresh re-reads the user
     * auth headers.
     */
    internal fun updateUserInfo(updateUserInfoBody: UpdateUserInfoBody): Publisher<Unit> =
        ColdPublisher { cm ->
            RequestBuilder()
                .apply {
                    setBaseUrl(configuration.apiUrl)
                    setMethod(HttpMethod.PATCH)
                    setPath("account/v1.1")
                    setBody(
                        json.encodeToString(
                            UpdateUserInfoBody.serializer(),
                            updateUserInfoBody
                        )
                    )
                    setHeaders(
                        mapOf(
                            "Accept" to "application/json",
                            "Content-Type" to "application/json",
                        )
                    )
                }
                .let {
                    httpRequestFactory.createHttpRequestPublisher(
                        httpRequest = it,
                        tokenAuthHttpHeaderProvider = userAuthHttpHeaderProvider
                    )
                }.also { it.execute() }
        }.retryAfterRefreshToken(tokenRepository)

    /**
     * Verifying a purchase requires a signed-in user. The call is wrapped in ColdPublisher so that
     * every subscription, including the retry after a token refresh, builds a new request and
     * reads the current user auth headers again.
     */
    fun verifyAppleReceipt(base64Receipt: String): Publisher<Unit> =
        ColdPublisher { cm ->
            AppleVerifyPurchaseBody(base64Receipt)
                .let { body ->
                    RequestBuilder()
                        .apply {
                            setBaseUrl(configuration.apiUrl)
                            setMethod(HttpMethod.POST)
                            setPath("apple-billing/v1.1/verify-receipt")
                            setHeaders(
                                mapOf(
                                    "Accept" to "application/json",
                                    "Content-Type" to "application/json",
                                )
                            )
                            setBody(json.encodeToString(AppleVerifyPurchaseBody.serializer(), body))
                        }
                }
                .let {
                    httpRequestFactory.createHttpRequestPublisher(
                        httpRequest = it,
                        tokenAuthHttpHeaderProvider = userAuthHttpHeaderProvider
                    )
                }.also { it.execute() }
        }.retryAfterRefreshToken(tokenRepository)

    /**
     * The purchase token and signature are forwarded exactly as received. apiVersion is pinned to
     * GOOGLE_API_VERSION for every call.
     */
    fun verifyGoogleReceipt(
        packageName: String,
        subscriptionId: String,
        token: String,
        signature: String
    ): Publisher<Unit> = ColdPublisher { cm ->
        GoogleVerifyPurchaseBody(
            packageName = packageName,
            subscriptionId = subscriptionId,
            token = token,
            apiVersion = GOOGLE_API_VERSION,
            signature = signature
        ).let { body ->
            RequestBuilder()
                .apply {
                    setBaseUrl(configuration.apiUrl)
                    setMethod(HttpMethod.POST)
                    setPath("google-billing/v1.1/verify-purchase")
                    setBody(json.encodeToString(GoogleVerifyPurchaseBody.serializer(), body))
                    setHeaders(
                        mapOf(
                            "Accept" to "application/json",
                            "Content-Type" to "application/json",
                        )
                    )
                }
        }
            .let {
                // The request is passed positionally here. Because no response serializer is
                // given, the publisher yields Unit.
                httpRequestFactory.createHttpRequestPublisher(it, tokenAuthHttpHeaderProvider = userAuthHttpHeaderProvider)
            }
            .also { it.execute() }
    }.retryAfterRefreshToken(tokenRepository)
}
