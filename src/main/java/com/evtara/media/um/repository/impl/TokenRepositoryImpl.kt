package com.evtara.media.um.repository.impl

import com.evtara.media.um.extensions.isHttpErrorCode
import com.evtara.media.um.extensions.multiLet
import com.evtara.media.um.http.UmHttpRequestFactory
import com.evtara.media.um.jwt.JWTParser
import com.evtara.media.um.logger.UmLogger
import com.evtara.media.um.model.SubId
import com.evtara.media.um.model.Token
import com.evtara.media.um.model.request.AppleRestorePurchaseBody
import com.evtara.media.um.model.request.GoogleRestorePurchaseBody
import com.evtara.media.um.model.response.LoginResponse
import com.evtara.media.um.model.response.toTokenValue
import com.evtara.media.um.platform.UmPlatform
import com.evtara.media.um.repository.ConfigurationRepository
import com.evtara.media.um.repository.TokenRepository
import com.evtara.media.um.repository.UserNotAuthenticatedException
import com.evtara.media.um.services.SecureStorage
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.mapToDataState
import com.dralanor.trikot.http.HttpHeaderProvider
import com.dralanor.trikot.http.HttpMethod
import com.dralanor.trikot.http.RequestBuilder
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.BehaviorSubject
import com.dralanor.trikot.streams.reactive.ColdPublisher
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.SharedExecutionPublisher
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import io.ktor.http.Parameters
import io.ktor.http.formUrlEncode
import korlibs.time.DateTime
import korlibs.time.ISO8601
import korlibs.time.parse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlin.coroutines.CoroutineContext
import org.koin.core.annotation.Named
import org.koin.core.annotation.Single
import org.reactivestreams.Publisher

@Single
internal class TokenRepositoryImpl(
    private val configurationRepository: ConfigurationRepository,
    private val basicHeaderProvider: HttpHeaderProvider,
    private val httpRequestFactory: UmHttpRequestFactory,
    private val secureStorage: SecureStorage,
    @Named("UM_JSON") private val jsonParser: Json,
    private val jwtParser: JWTParser,
    coroutineContext: CoroutineContext = Dispatchers.IO
) : TokenRepository {
    override val subId: BehaviorSubject<SubId> = Publishers.behaviorSubject()
    override val token: BehaviorSubject<Token> = Publishers.behaviorSubject(Token.NotSet)
    /**
     * All callers of refreshToken(null) share one in-flight refresh, so concurrent expirations
     * trigger a single network call instead of one per caller.
     */
    private val sharedRefreshPublisher: Publisher<DataState<Token.Value, Throwable>> =
        SharedExecutionPublisher { refreshCurrentToken() }

    init {
        // Saved state is loaded off the main thread; until this finishes, token holds Token.NotSet
        // and subId has no value, so early callers see an unauthenticated user.
        MainScope().launch(coroutineContext) {
            token.value = loadSavedToken()
            subId.value = loadSavedSubId()
        }
    }

    override fun fetchTokenForApplePurchase(receiptData: String): ColdPublisher<DataState<Token.Value, Throwable>> =
        ColdPublisher { cancellableManager ->
            clearData()
            RequestBuilder().apply {
                method = HttpMethod.POST
                baseUrl = configurationRepository.configuration.apiUrl
                path = UmPlatform.IOS.restorePurchaseRelativePath
                body = jsonParser.encodeToString(AppleRestorePurchaseBody.serializer(), AppleRestorePurchaseBody(receiptData))
                headers = mapOf("Content-Type" to "application/json")
            }.let {
                executeLogin(it, cancellableManager, true)
            }
        }

    override fun fetchTokenForGooglePurchase(
        packageName: String,
        subscriptionId: String,
        token: String,
        signature: String
    ): ColdPublisher<DataState<Token.Value, Throwable>> =
        ColdPublisher { cancellableManager ->
            clearData()
            RequestBuilder().apply {
                method = HttpMethod.POST
                baseUrl = configurationRepository.configuration.apiUrl
                path = UmPlatform.ANDROID.restorePurchaseRelativePath
                body = jsonParser.encodeToString(
                    GoogleRestorePurchaseBody.serializer(),
                    GoogleRestorePurchaseBody(packageName, subscriptionId, token, apiVersion = "v3", signature = signature)
                )
                headers = mapOf("Content-Type" to "application/json")
            }.let {
                executeLogin(it, cancellableManager, true)
            }
        }

    override fun fetchToken(
        username: String,
        password: String,
        persistToken: Boolean
    ): ColdPublisher<DataState<Token.Value, Throwable>> = ColdPublisher { cancellableManager ->
        if (persistToken) clearData()
        Parameters.build {
            append("grant_type", "password")
            append("username", username)
            append("password", password)
        }.let {
            buildLoginRequest(it)
        }.let {
            executeLogin(it, cancellableManager, persistToken)
        }
    }

    override fun fetchToken(magicLinkToken: String, persistToken: Boolean): ColdPublisher<DataState<Token.Value, Throwable>> =
        ColdPublisher { cancellableManager ->
            if (persistToken) clearData()
            Parameters.build {
                append("grant_type", "magic_link_token")
                append("magic_link_token", magicLinkToken)
            }.let {
                buildLoginRequest(it)
            }.let {
                executeLogin(it, cancellableManager, persistToken)
            }
        }

    private fun resolveValidSubId(): String? {
        val currentSubId = loadSavedSubId()
        // A sub id older than the configured nsiSubIdExpiration is treated as absent and not sent
        // with refresh requests, though it stays in storage.
        return when (currentSubId) {
            is SubId.Value -> if (isSubIdExpired(currentSubId)) null else currentSubId.subId
            is SubId.NotSet -> null
        }
    }

    private fun isSubIdExpired(subId: SubId.Value): Boolean {
        val currentDateTime = DateTime.now().utc
        // Both times are UTC; saveSubId stores the date in UTC, so the difference is not skewed by
        // time zones.
        val timespan = currentDateTime - subId.subIdDate
        return timespan > configurationRepository.configuration.nsiSubIdExpiration
    }

    private fun loadSavedToken(): Token {
        // No stored token means a logged-out user; a stored value that fails to decode is also
        // treated as logged out rather than failing startup.
        val json = secureStorage.getString(TOKEN_KEY) ?: return Token.NotSet
        return try {
            jsonParser.decodeFromString(Token.Value.serializer(), json)
        } catch (ignored: RuntimeException) {
            UmLogger.e("UM", "Invalid saved profile")
            Token.NotSet
        }
    }

    private fun loadSavedSubId(): SubId {
        // Both the date and the id must be stored for a cached sub id to load; if either is
        // missing or the date is absent, the result is NotSet.
        val autoSubIdDate = secureStorage.getString(SUB_ID_DATE_KEY)?.let {
            ISO8601.DATETIME_COMPLETE.parse(it)
        }
        val autoSubId = secureStorage.getString(SUB_ID_KEY)
        return multiLet(autoSubIdDate, autoSubId) { subIdDate, cachedSubId ->
            SubId.Value(cachedSubId, subIdDate)
        } ?: SubId.NotSet("No cached ID loaded")
    }

    private fun LoginResponse.toTokenValue(): Token.Value = toTokenValue(jwtParser, jsonParser)

    private inline fun withAuthenticatedToken(
        crossinline block: (Token.Value) -> Publisher<DataState<Token.Value, Throwable>>
    ): Publisher<DataState<Token.Value, Throwable>> = (currentToken as? Token.Value)?.let { tokenValue ->
        block(tokenValue)
    } ?: just(DataState.error(UserNotAuthenticatedException()))

    private fun refreshCurrentToken(): Publisher<DataState<Token.Value, Throwable>> =
        ColdPublisher { cancellableManager ->
            withAuthenticatedToken { tokenValue ->
                buildRefreshRequest(
                    refreshToken = tokenValue.refreshToken,
                    subId = resolveValidSubId(),
                    profileId = null
                ).let {
                    executeLogin(it, cancellableManager, true)
                }
            }
        }

    private fun buildRefreshRequest(
        refreshToken: String,
        subId: String?,
        profileId: String?
    ): RequestBuilder = Parameters.build {
        append("grant_type", "refresh_token")
        // token.value is a BehaviorSubject value, never null after construction because it starts
        // as Token.NotSet, so this check always passes and refresh_token is always sent.
        if (token.value != null) append("refresh_token", refreshToken)
        if (subId != null) append("bell_mobility_subscriber_id", subId)
        if (profileId != null) append("profile_id", profileId)
    }.let {
        buildLoginRequest(it)
    }

    private fun buildLoginRequest(parameters: Parameters): RequestBuilder = RequestBuilder().apply {
        method = HttpMethod.POST
        baseUrl = configurationRepository.configuration.apiUrl
        // Password, magic link and refresh grants all post form-encoded parameters to this same
        // endpoint; only the purchase flows use JSON bodies on platform-specific paths.
        path = "login/v2.1"
        body = parameters.formUrlEncode()
        headers = mapOf("Content-Type" to "application/x-www-form-urlencoded")
    }

    @Suppress("SameParameterValue")
    private fun Publisher<DataState<Token.Value, Throwable>>.retryOnHttpError(
        code: Int,
        persistToken: Boolean,
        executeBlock: () -> Unit
    ): Publisher<DataState<Token.Value, Throwable>> = map { dataState ->
        when (dataState) {
            is DataState.Pending,
            is DataState.Data -> dataState
            is DataState.Error -> {
                // A 400 from the login endpoint wipes the stored token and sub id, but only for
                // persisting calls; a non-persisting login that fails leaves the existing session
                // untouched. The error is still passed downstream unchanged, so nothing is
                // actually retried.
                if (dataState.error.isHttpErrorCode(code) && persistToken) {
                    executeBlock()
                }
                dataState
            }
        }
    }

    private fun executeLogin(
        request: RequestBuilder,
        cancellableManager: CancellableManager,
        persistToken: Boolean
    ): Publisher<DataState<Token.Value, Throwable>> = httpRequestFactory.createHttpRequestPublisher(
        LoginResponse.serializer(),
        request,
        basicHeaderProvider
    ).apply {
        // The request is started here, eagerly, before any subscriber attaches; registering it
        // with the cancellable manager lets the enclosing ColdPublisher cancel it when its
        // subscription ends.
        execute()
    }.also(cancellableManager::add)
        .map { response ->
            response.toTokenValue().apply {
                // Persisting happens inside the map, so the token subject and storage are updated
                // before the Data state reaches subscribers.
                if (persistToken) persistToken(this)
            }
        }
        .mapToDataState()
        .retryOnHttpError(
            code = 400,
            persistToken = persistToken,
            executeBlock = ::clearData
        )

    override fun addMessageToSubId(message: String) {
        // Keeps the existing id and date and only attaches a message; with no cached id, a NotSet
        // carrying the message replaces whatever was there.
        subId.value = when (val currentSubId = subId.value) {
            is SubId.Value -> SubId.Value(
                subId = currentSubId.subId,
                subIdDate = currentSubId.subIdDate,
                message = message
            )
            else ->
                SubId.NotSet(
                    message = message
                )
        }
    }

    override fun clearData() {
        // The in-memory value is reset before storage is cleared, so observers see logout even if
        // a storage delete misbehaves.
        token.value = Token.NotSet
        secureStorage.delete(TOKEN_KEY)
        clearSubId("Cached ID is cleared")
    }

    override fun clearSubId(message: String) {
        subId.value = SubId.NotSet(message)
        secureStorage.delete(SUB_ID_KEY)
        secureStorage.delete(SUB_ID_DATE_KEY)
    }

    override fun forceRefreshToken(refreshToken: String, profileId: String?): Publisher<DataState<Token.Value, Throwable>> =
        ColdPublisher { cancellableManager ->
            buildRefreshRequest(
                refreshToken = refreshToken,
                subId = resolveValidSubId(),
                profileId = profileId
            ).let {
                executeLogin(it, cancellableManager, true)
            }
        }

    override val currentSubId: SubId? get() = subId.value

    override val currentToken: Token? get() = token.value

    override fun persistToken(token: Token.Value) {
        // The in-memory token is updated even when saving it fails, so the session works until
        // restart but is lost afterwards.
        this.token.value = token
        try {
            secureStorage.putString(jsonParser.encodeToString(Token.Value.serializer(), token), TOKEN_KEY)
        } catch (ignored: RuntimeException) {
            println("Failed to save profile")
        }
    }

    override fun refreshToken(token: Token.Value?): Publisher<DataState<Token.Value, Throwable>> {
        // A null token means "refresh the current one" through the shared publisher; an explicit
        // token bypasses sharing and is refreshed on its own.
        return if (token == null) {
            sharedRefreshPublisher
        } else ColdPublisher { cancellableManager ->
            buildRefreshRequest(
                refreshToken = token.refreshToken,
                subId = resolveValidSubId(),
                profileId = null
            ).let {
                executeLogin(it, cancellableManager, true)
            }
        }
    }

    override fun refreshTokenWithSubId(subId: String): Publisher<DataState<Token.Value, Throwable>> = ColdPublisher { cancellableManager ->
        withAuthenticatedToken { tokenValue ->
            buildRefreshRequest(
                refreshToken = tokenValue.refreshToken,
                subId = subId,
                profileId = null
            ).let {
                executeLogin(it, cancellableManager, true)
            }
        }
    }

    /**
     * Fails immediately when not logged in, without subscribing to the block's publisher.
     */
    override fun <T> requireUserToken(block: (Token.Value) -> Publisher<T>): Publisher<T> = when (val currentToken = currentToken) {
        is Token.Value -> block(currentToken)
        else -> Publishers.error(UserNotAuthenticatedException())
    }

    override fun saveSubId(subId: String) {
        val dateTime = DateTime.now().utc
        secureStorage.putString(subId, SUB_ID_KEY)
        // Stored in ISO 8601 complete format, matching the parser used by loadSavedSubId.
        secureStorage.putString(dateTime.format(ISO8601.DATETIME_COMPLETE), SUB_ID_DATE_KEY)
        this.subId.value = SubId.Value(subId, dateTime)
    }

    companion object {
        const val TOKEN_KEY = "TokenRepositoryImpl.TokenKey"
        const val SUB_ID_KEY = "TokenRepositoryImpl.SubId"
        const val SUB_ID_DATE_KEY = "TokenRepositoryImpl.SubId.Date"
    }
}
