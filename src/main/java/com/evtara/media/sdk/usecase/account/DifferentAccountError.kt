package com.evtara.media.sdk.usecase.account

import com.evtara.media.um.model.Token

/**
 * Carries the replacement token; the "APP.101" code sits in the cause, not this message.
 */
class DifferentAccountError(val newToken: Token.Value) : Throwable(AppException("APP.101"))
