package com.evtara.media.sdk.repository.impl

import com.evtara.media.sdk.datasource.ExpiringExecutableDataSourceRequest
import com.evtara.media.sdk.datasource.ViafouraDataSource
import com.evtara.media.sdk.datasource.mapToValue
import com.evtara.media.sdk.http.ViafouraApi
import com.evtara.media.sdk.model.viafoura.ViafouraBootstrap
import com.evtara.media.sdk.model.viafoura.ViafouraCommentsSummary
import com.evtara.media.sdk.repository.ViafouraRepository
import com.evtara.media.um.services.SecureStorage
import com.dralanor.trikot.datasources.DataSourceRequest
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.mapToDataState
import com.dralanor.trikot.datasources.extensions.switchMapDataState
import com.dralanor.trikot.streams.reactive.BehaviorSubject
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.onErrorReturn
import korlibs.time.TimeSpan
import korlibs.time.fromHours
import korlibs.time.millisecondsLong
import org.koin.core.annotation.Single
import org.reactivestreams.Publisher

@Single
internal class ViafouraRepositoryImpl(
    private val viafouraApi: ViafouraApi,
    private val bootstrapDatasource: ViafouraDataSource,
    private val secureStorage: SecureStorage
) : ViafouraRepository {

    /**
     * Seeded once from storage at construction; afterwards only logout and persistJWT change it,
     * so edits made to storage elsewhere are not reflected here.
     */
    private val loggedInSubject: BehaviorSubject<Boolean> = Publishers.behaviorSubject(isCurrentlyLoggedIn())

    override fun isLoggedIn(): Publisher<Boolean> = loggedInSubject
    override val accessToken: String?
        get() = secureStorage.getString(ACCESS_TOKEN_KEY)
    override val refreshToken: String?
        get() = secureStorage.getString(REFRESH_TOKEN_KEY)
    override val sessionId: String?
        get() = secureStorage.getString(SESSION_ID_KEY)

    /**
     * Logged in only when all three values are stored; a missing one counts as logged out even if
     * the others remain.
     */
    override fun isCurrentlyLoggedIn(): Boolean = accessToken != null && refreshToken != null && sessionId != null

    /**
     * The bootstrap is cached under one fixed key for one hour (3,600,000 ms), so every article
     * shares the same bootstrap and its site UUID.
     */
    private fun bootstrapData(): Publisher<DataState<ViafouraBootstrap, Throwable>> =
        bootstrapDatasource
            .read(
                ExpiringExecutableDataSourceRequest(
                    cacheableId = CACHE_KEY_BOOTSTRAP,
                    expiredInMilliseconds = TimeSpan.fromHours(1).millisecondsLong,
                    DataSourceRequest.Type.USE_CACHE,
                ) {
                    fetchBootstrap()
                }
            )
            .mapToValue()

    private fun fetchBootstrap(): Publisher<ViafouraBootstrap> = viafouraApi.fetchBootstrap()

    /**
     * Each new bootstrap value restarts the summary load for this article, dropping any request
     * still running against the previous bootstrap.
     */
    override fun getCommentsSummary(articleId: String): Publisher<DataState<ViafouraCommentsSummary, Throwable>> =
        bootstrapData().switchMapDataState {
            loadCommentsSummary(
                articleId = articleId,
                bootstrap = it
            )
        }

    override fun logout() {
        // The subject is set to false only after all three deletes, so subscribers reacting to it
        // find storage already empty.
        secureStorage.delete(REFRESH_TOKEN_KEY)
        secureStorage.delete(ACCESS_TOKEN_KEY)
        secureStorage.delete(SESSION_ID_KEY)
        loggedInSubject.value = false
    }

    override fun persistJWT(
        accessToken: String,
        refreshToken: String,
        sessionId: String
    ) {
        // The value is passed first and the key second; swapping them would store under the token
        // text as key.
        secureStorage.putString(accessToken, ACCESS_TOKEN_KEY)
        secureStorage.putString(refreshToken, REFRESH_TOKEN_KEY)
        secureStorage.putString(sessionId, SESSION_ID_KEY)
        // Set to true only after all three values are written, so isCurrentlyLoggedIn agrees with
        // the subject when subscribers react.
        loggedInSubject.value = true
    }

    private fun loadCommentsSummary(
        articleId: String,
        bootstrap: ViafouraBootstrap
    ): Publisher<DataState<ViafouraCommentsSummary, Throwable>> =
        viafouraApi.fetchCommentsSummary(bootstrap.result.settings.siteUUID, articleId)
            .onErrorReturn { defaultCommentsSummary(it) }
            .mapToDataState()

    /**
     * The throwable is ignored; every failure maps to the same default.
     */
    private fun defaultCommentsSummary(error: Throwable): ViafouraCommentsSummary {
        return ViafouraCommentsSummary(totalVisibleContent = 0, settings = ViafouraCommentsSummary.Settings(isHidden = false))
    }

    companion object {
        private const val CACHE_KEY_BOOTSTRAP = "bootstrap"
        private const val SESSION_ID_KEY = "commentsSessionId"
        private const val ACCESS_TOKEN_KEY = "commentsAccessToken"
        private const val REFRESH_TOKEN_KEY = "commentsRefreshToken"
    }
}
