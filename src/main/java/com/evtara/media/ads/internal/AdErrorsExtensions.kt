package com.evtara.media.ads.internal

import com.amazon.device.ads.AdError
import com.evtara.media.ads.BMAdData
import com.evtara.media.ads.BMAdLogger
import com.evtara.media.ads.configuration.BMAdSize
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize

/**
 * The identifier used in log messages that ties an `adUnitId` to an `adSize`
 */
fun logIdentifier(adData: BMAdData, adSize: BMAdSize?): String =
    "[size: $adSize], [resolvedAdUnitId: ${adData.adUnitID}]"

/**
 * The default null size lets callers log just the ad unit; this overload and the BMAdSize one
 * clash on a bare null argument.
 */
fun logIdentifier(adData: BMAdData, adSize: AdSize? = null): String =
    "[size: $adSize], [resolvedAdUnitId: ${adData.adUnitID}]"

/**
 * Codes outside the four known request errors, including the -1 from gmsErrorCode, fall back to a
 * generic message.
 */
fun getFriendlyAdErrorMessage(errorCode: Int): String {
    return when (errorCode) {
        AdRequest.ERROR_CODE_INTERNAL_ERROR -> "Something happened internally; for instance, an invalid response was received from the ad server."
        AdRequest.ERROR_CODE_INVALID_REQUEST -> "The ad request was invalid; for instance, the ad unit ID was incorrect."
        AdRequest.ERROR_CODE_NETWORK_ERROR -> "The ad request was unsuccessful due to network connectivity."
        AdRequest.ERROR_CODE_NO_FILL -> "The ad request was successful, but no ad was returned due to lack of ad inventory."
        else -> "Something happened."
    }
}

/**
 * Same mapping as the messages above; -1 and unknown codes give "Unknown Error".
 */
fun getFriendlyAdErrorTitle(errorCode: Int): String {
    return when (errorCode) {
        AdRequest.ERROR_CODE_INTERNAL_ERROR -> "Internal Error"
        AdRequest.ERROR_CODE_INVALID_REQUEST -> "Invalid Request"
        AdRequest.ERROR_CODE_NETWORK_ERROR -> "Network Error"
        AdRequest.ERROR_CODE_NO_FILL -> "No Fill"
        else -> "Unknown Error"
    }
}

/**
 *  Maps Google Moble Ads ErrorCode with DTBAdError ErrorCode
 */
val AdError.ErrorCode.gmsErrorCode
    get() = when (this) {
        // APS errors are converted to Google codes so one set of friendly titles and messages
        // covers both SDKs; any other APS error becomes -1.
        AdError.ErrorCode.INTERNAL_ERROR -> AdRequest.ERROR_CODE_INTERNAL_ERROR
        AdError.ErrorCode.NETWORK_ERROR -> AdRequest.ERROR_CODE_NETWORK_ERROR
        AdError.ErrorCode.NO_FILL -> AdRequest.ERROR_CODE_NO_FILL
        AdError.ErrorCode.REQUEST_ERROR -> AdRequest.ERROR_CODE_INVALID_REQUEST
        else -> -1
    }

/**
 * adError is typed Any so errors from either SDK can be logged through their toString.
 */
fun logAdError(
    tag: String,
    adError: Any,
    errorCode: Int
) {
    val title = getFriendlyAdErrorTitle(errorCode)
    val message = getFriendlyAdErrorMessage(errorCode)
    BMAdLogger.w(
        tag,
        "onFailure called with [adError: $adError], [errorCode: $errorCode], " +
                "[friendlyAdErrorTitle: $title], [friendlyAdErrorMessage: $message]"
    )
}
