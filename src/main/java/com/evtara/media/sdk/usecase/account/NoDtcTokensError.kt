package com.evtara.media.sdk.usecase.account

/**
 * Code "APP.104" is reachable only through cause, as an AppException code.
 */
class NoDtcTokensError : Throwable(AppException("APP.104"))
