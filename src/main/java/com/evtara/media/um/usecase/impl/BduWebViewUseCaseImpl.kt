package com.evtara.media.um.usecase.impl

import com.evtara.media.um.cookies.CookieStore
import com.evtara.media.um.model.Token
import com.evtara.media.um.repository.TokenRepository
import com.evtara.media.um.usecase.BduWebViewUseCase
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.switchMap
import org.koin.core.annotation.Single
import org.reactivestreams.Publisher

@Single
class BduWebViewUseCaseImpl(private val tokenRepository: TokenRepository) : BduWebViewUseCase {

    override fun login(successUrl: String, persistToken: Boolean): Publisher<DataState<Token.Value, Throwable>> {
        // A new cookie value cancels the previous token fetch through switchMap.
        return CookieStore.getCookie(successUrl).switchMap {
            cookie -> fetchTokenFromCookie(persistToken, cookie)
        }
    }

    private fun fetchTokenFromCookie(
        persistToken: Boolean,
        cookie: String
    ): Publisher<DataState<Token.Value, Throwable>> {
        // Split string to retrieve the value we're looking for
        var token: String? = null
        // Scans "a=1; magic_link=xyz" style pairs and stops at the first element without "=", so
        // later pairs are then ignored.
        for (cookieElement in cookie.split(";")) {
            val cookieElementAttributes = cookieElement.split("=")
            if (cookieElementAttributes.count() < 2) break
            // Treats every control character and space as whitespace, not just blanks.
            val key = cookieElementAttributes[0].trimWhitespace()
            val value = cookieElementAttributes[1].trimWhitespace()
            if (key == PORTAL_LOGIN_COOKIE) {
                token = value
                break
            }
        }

        // Both a missing cookie and a null fetch result end in the same "Cookie not set" error.
        token?.let {
            return tokenRepository.fetchToken(it, persistToken) ?: just(DataState.Error(RuntimeException("Cookie not set")))

        } ?: return just(DataState.Error(RuntimeException("Cookie not set")))
    }

    private fun String.trimWhitespace(): String = trim { it <= ' ' }

    companion object {
        private const val PORTAL_LOGIN_COOKIE = "magic_link"
    }
}
