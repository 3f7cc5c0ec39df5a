package com.evtara.media.sdk.usecase

import org.reactivestreams.Publisher

/**
 * Turns throwables into ZenvaZoError values and user-facing texts. The Publisher forms emit text
 * asynchronously, and the String forms return it at once. Every throwable input is nullable.
 */
interface ErrorUseCase {
    /**
     * Handles the error and maps it to a ZenvaZoError
     */
    fun mapError(throwable: Throwable?) : ZenvaZoError

    /**
     * Returns the short error description to display to a user for a ZenvaZoError
     */
    fun mapShortErrorMessage(zenvaZoError: ZenvaZoError) : Publisher<String>

    /**
     * Returns the string of the short error description to display to a user for a ZenvaZoError
     */
    fun mapShortErrorMessageString(zenvaZoError: ZenvaZoError) : String

    /**
     * Handles the error and returns the short error description to display to a user
     */
    fun mapErrorToShortMessage(throwable: Throwable?) : Publisher<String>

    /**
     * Returns a string of the short error description to display to a user
     */
    fun mapErrorToShortMessageString(throwable: Throwable?) : String

    /**
     * Returns the long error description to display to a user for a ZenvaZoError
     */
    fun mapLongErrorMessage(zenvaZoError: ZenvaZoError) : Publisher<String>

    /**
     * Handles the error and returns the long error description to display to a user
     */
    fun mapErrorToLongMessage(throwable: Throwable?) : Publisher<String>

    /**
     * Return the short title to display to a user for a ZenvaZoError
     */
    fun mapTitleMessage(zenvaZoError: ZenvaZoError) : Publisher<String>

    /**
     * Handles the error and return the short title to display to a user
     */
    fun mapErrorToTitle(throwable: Throwable?) : Publisher<String>

    /**
     * Returns if current Datastate loading error can be retried
     */
    fun isRetryableError(throwable: Throwable?) : Publisher<Boolean>

    /**
     * Returns if current Datastate loading error can be retried
     */
    fun isRetryableError(zenvaZoError: ZenvaZoError) : Publisher<Boolean>
}
