package com.evtara.media.sdk.usecase.account

/**
 * Code "APP.103" is reachable only through cause, as an AppException code.
 */
class MultipleDtcTokensError : Throwable(AppException("APP.103"))
