package com.evtara.media.um.usecase.impl

import com.evtara.media.um.common.ZenvaZoError
import com.evtara.media.um.extensions.isHttpErrorCode
import com.evtara.media.um.localization.UmKWordTranslation
import com.evtara.media.um.repository.UserNotAuthenticatedException
import com.evtara.media.um.usecase.UmErrorUseCase
import com.dralanor.trikot.http.exception.HttpResponseNoInternetConnectionException
import com.dralanor.trikot.kword.streams.DynamicI18N
import com.dralanor.trikot.streams.reactive.just
import org.koin.core.annotation.Single
import org.reactivestreams.Publisher

@Single
open class UmErrorUseCaseImpl(
    private val i18N: DynamicI18N
) : UmErrorUseCase {
    /**
     * The throwable overloads first reduce the error with mapError, so two exceptions that map to
     * the same value get the same text.
     */
    override fun mapErrorToLongMessage(throwable: Throwable?): Publisher<String> {
        return mapLongErrorMessage(mapError(throwable))
    }

    override fun mapErrorToShortMessage(throwable: Throwable?): Publisher<String> {
        return mapShortErrorMessage(mapError(throwable))
    }

    override fun mapTitleMessage(zenvaZoError: ZenvaZoError): Publisher<String> {
        // Only NO_INTERNET has its own title; everything else, including NOT_LOGGED_IN, shares the
        // generic title.
        return when (zenvaZoError) {
            ZenvaZoError.NO_INTERNET -> i18N.get(UmKWordTranslation.ERROR_NO_INTERNET_TITLE)
            else -> i18N.get(UmKWordTranslation.ERROR_GENERIC_TITLE)
        }
    }

    override fun mapErrorToTitle(throwable: Throwable?): Publisher<String> {
        return mapTitleMessage(mapError(throwable))
    }

    /**
     * The short and long mappers must cover the same cases, or the two message lengths will
     * disagree.
     */
    override fun mapShortErrorMessage(zenvaZoError: ZenvaZoError): Publisher<String> {
        return when (zenvaZoError) {
            ZenvaZoError.NO_INTERNET -> i18N.get(UmKWordTranslation.ERROR_NO_INTERNET_MESSAGE_SHORT)
            ZenvaZoError.NOT_LOGGED_IN -> i18N.get(UmKWordTranslation.ERROR_NOT_LOGGED_IN_MESSAGE_SHORT)
            else -> i18N.get(UmKWordTranslation.ERROR_GENERIC_MESSAGE_SHORT)
        }
    }

    override fun mapLongErrorMessage(zenvaZoError: ZenvaZoError): Publisher<String> {
        return when (zenvaZoError) {
            ZenvaZoError.NO_INTERNET -> i18N.get(UmKWordTranslation.ERROR_NO_INTERNET_MESSAGE_LONG)
            ZenvaZoError.NOT_LOGGED_IN -> i18N.get(UmKWordTranslation.ERROR_NOT_LOGGED_IN_MESSAGE_LONG)
            else -> i18N.get(UmKWordTranslation.ERROR_GENERIC_MESSAGE_LONG)
        }
    }

    /**
     * Returns true for every error kind, including NOT_LOGGED_IN and the HTTP codes.
     */
    override fun isRetryableError(zenvaZoError: ZenvaZoError): Publisher<Boolean> {
        return just(true)
    }

    override fun isRetryableError(throwable: Throwable?): Publisher<Boolean> {
        return isRetryableError(mapError(throwable))
    }

    /**
     * Order matters: the HTTP code checks run before the type checks, and the first match wins. A
     * null throwable falls through to UNKNOWN.
     */
    override fun mapError(throwable: Throwable?): ZenvaZoError {
        return when {
            throwable.isHttpErrorCode(400) -> ZenvaZoError.HTTP_400
            throwable.isHttpErrorCode(401) -> ZenvaZoError.HTTP_401
            // Only 400, 401, 403 and 404 get their own values; any other HTTP status maps to
            // UNKNOWN.
            throwable.isHttpErrorCode(403) -> ZenvaZoError.HTTP_403
            throwable.isHttpErrorCode(404) -> ZenvaZoError.HTTP_404
            throwable is UserNotAuthenticatedException -> ZenvaZoError.NOT_LOGGED_IN
            throwable is HttpResponseNoInternetConnectionException -> ZenvaZoError.NO_INTERNET
            else -> ZenvaZoError.UNKNOWN
        }
    }
}
