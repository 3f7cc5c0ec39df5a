package com.evtara.media.sdk.http.exceptions

/**
 * Thrown when an operation needs user consent that has not been given.
 */
internal class ConsentNotGivenException : Throwable()
