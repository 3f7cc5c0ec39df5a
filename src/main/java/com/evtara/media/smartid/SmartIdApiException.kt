package com.evtara.media.smartid

/**
 * Represents an error when requesting a Smart ID from the Smart ID API.
 * This class extends [Throwable] to provide error details with an associated [errorCode] and [errorMessage].
 *
 * @param errorCode Unique identifier for the error.
 * @param errorMessage Description of the error that occurred.
 * @param cause The underlying cause of this throwable.
 */
class SmartIdApiException(
  val errorCode: String,
  val errorMessage: String,
  cause: Throwable? = null,
) : Throwable("Smart ID API Error. Code: $errorCode " + "Message: $errorMessage", cause)
