package com.evtara.media.sdk.usecase.impl

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.extensions.isHttpErrorCode
import com.evtara.media.sdk.extensions.isNetworkError
import com.evtara.media.sdk.usecase.ZenvaZoError
import com.evtara.media.sdk.usecase.ErrorUseCase
import com.evtara.media.um.repository.UserNotAuthenticatedException
import com.dralanor.trikot.kword.streams.DynamicI18N
import com.dralanor.trikot.streams.reactive.just
import org.koin.core.annotation.Single
import org.reactivestreams.Publisher

@Single
open class ErrorUseCaseImpl(private val i18N: DynamicI18N) : ErrorUseCase {
    override fun isRetryableError(zenvaZoError: ZenvaZoError): Publisher<Boolean> {
        // Every error counts as retryable here, whatever its kind; the class is open so a subclass
        // can narrow this.
        return just(true)
    }

    override fun isRetryableError(throwable: Throwable?): Publisher<Boolean> {
        return isRetryableError(mapError(throwable))
    }

    override fun mapError(throwable: Throwable?): ZenvaZoError {
        // Branches are tried in order, so an HTTP status wins over the authentication and network
        // checks. A null throwable, or any failure that matches nothing, ends up as UNKNOWN.
        return when {
            throwable.isHttpErrorCode(400) -> ZenvaZoError.HTTP_400
            throwable.isHttpErrorCode(401) -> ZenvaZoError.HTTP_401
            throwable.isHttpErrorCode(403) -> ZenvaZoError.HTTP_403
            throwable.isHttpErrorCode(404) -> ZenvaZoError.HTTP_404
            throwable.isHttpErrorCode(410) -> ZenvaZoError.HTTP_410
            throwable.isHttpErrorCode(425) -> ZenvaZoError.HTTP_425
            throwable.isHttpErrorCode(429) -> ZenvaZoError.HTTP_429

            // Checked before the network test so that a missing login is never reported as lost
            // connectivity.
            throwable is UserNotAuthenticatedException -> ZenvaZoError.NOT_LOGGED_IN
            throwable.isNetworkError() -> ZenvaZoError.NO_INTERNET
            else -> ZenvaZoError.UNKNOWN
        }
    }

    override fun mapErrorToLongMessage(throwable: Throwable?): Publisher<String> {
        return mapLongErrorMessage(mapError(throwable))
    }

    override fun mapErrorToShortMessage(throwable: Throwable?): Publisher<String> {
        return mapShortErrorMessage(mapError(throwable))
    }

    override fun mapErrorToShortMessageString(throwable: Throwable?): String {
        return mapShortErrorMessageString(mapError(throwable))
    }

    override fun mapErrorToTitle(throwable: Throwable?): Publisher<String> {
        return mapTitleMessage(mapError(throwable))
    }

    /**
     * Only NO_INTERNET and NOT_LOGGED_IN have their own texts; every HTTP code and UNKNOWN share
     * the generic message.
     */
    override fun mapLongErrorMessage(zenvaZoError: ZenvaZoError): Publisher<String> {
        return when (zenvaZoError) {
            ZenvaZoError.NO_INTERNET -> i18N.get(KWordTranslation.ERROR_NO_INTERNET_MESSAGE_LONG)
            ZenvaZoError.NOT_LOGGED_IN -> i18N.get(KWordTranslation.ERROR_NOT_LOGGED_IN_MESSAGE_LONG)
            else -> i18N.get(KWordTranslation.ERROR_GENERIC_MESSAGE_LONG)
        }
    }

    override fun mapShortErrorMessage(zenvaZoError: ZenvaZoError): Publisher<String> {
        return when (zenvaZoError) {
            ZenvaZoError.NO_INTERNET -> i18N.get(KWordTranslation.ERROR_NO_INTERNET_MESSAGE_SHORT)
            ZenvaZoError.NOT_LOGGED_IN -> i18N.get(KWordTranslation.ERROR_NOT_LOGGED_IN_MESSAGE_SHORT)
            else -> i18N.get(KWordTranslation.ERROR_GENERIC_MESSAGE_SHORT)
        }
    }

    /**
     * Reads the language active at call time, so the result will not follow a later language
     * change the way the Publisher variants do.
     */
    override fun mapShortErrorMessageString(zenvaZoError: ZenvaZoError): String {
        return when (zenvaZoError) {
            ZenvaZoError.NO_INTERNET -> i18N.currentI18N.get(KWordTranslation.ERROR_NO_INTERNET_MESSAGE_SHORT)
            ZenvaZoError.NOT_LOGGED_IN -> i18N.currentI18N.get(KWordTranslation.ERROR_NOT_LOGGED_IN_MESSAGE_SHORT)

            // These HTTP codes return fixed untranslated labels such as "HTTP 404"; HTTP_401 has
            // no label of its own and falls through to the generic short message.
            ZenvaZoError.HTTP_400 -> HTTP_400
            ZenvaZoError.HTTP_403 -> HTTP_403
            ZenvaZoError.HTTP_404 -> HTTP_404
            ZenvaZoError.HTTP_410 -> HTTP_410
            ZenvaZoError.HTTP_425 -> HTTP_425
            ZenvaZoError.HTTP_429 -> HTTP_429

            else -> i18N.currentI18N.get(KWordTranslation.ERROR_GENERIC_MESSAGE_SHORT)
        }
    }

    override fun mapTitleMessage(zenvaZoError: ZenvaZoError): Publisher<String> {
        return when (zenvaZoError) {
            ZenvaZoError.NO_INTERNET -> i18N.get(KWordTranslation.ERROR_NO_INTERNET_TITLE)
            else -> i18N.get(KWordTranslation.ERROR_GENERIC_TITLE)
        }
    }

    /**
     * Fixed labels used only by mapShortErrorMessageString and never passed through translation.
     */
    companion object {
        const val HTTP_400 = "HTTP 400"
        const val HTTP_403 = "HTTP 403"
        const val HTTP_404 = "HTTP 404"
        const val HTTP_410 = "HTTP 410"
        const val HTTP_425 = "HTTP 425"
        const val HTTP_429 = "HTTP 429"
    }
}
