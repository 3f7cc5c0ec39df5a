package com.evtara.media.um.usecase

import com.evtara.media.um.common.ZenvaZoError
import org.reactivestreams.Publisher

/**
 * Each query exists for raw throwables (nullable) and for already mapped ZenvaZoError values.
 */
interface UmErrorUseCase {
    fun isRetryableError(throwable: Throwable?): Publisher<Boolean>

    fun isRetryableError(zenvaZoError: ZenvaZoError): Publisher<Boolean>

    /**
     * Messages and titles are nullable; a null emission means no text for that error.
     */
    fun mapErrorToShortMessage(throwable: Throwable?): Publisher<String>

    fun mapShortErrorMessage(zenvaZoError: ZenvaZoError): Publisher<String>

    fun mapErrorToTitle(throwable: Throwable?): Publisher<String>

    fun mapTitleMessage(zenvaZoError: ZenvaZoError): Publisher<String>

    fun mapErrorToLongMessage(throwable: Throwable?): Publisher<String>

    fun mapLongErrorMessage(zenvaZoError: ZenvaZoError): Publisher<String>

    /**
     * Converts any throwable, including null, into a ZenvaZoError synchronously.
     */
    fun mapError(throwable: Throwable?): ZenvaZoError
}
