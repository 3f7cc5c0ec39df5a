package com.evtara.media.sdk.exception

import com.evtara.media.sdk.constants.AnalyticsConst

class SportsException(errorDomain: AnalyticsConst.ErrorDomain, message: String?) : Exception() {
    /**
     * A null message leaves only the domain prefix, e.g. "[X(12)] " with a trailing space.
     */
    override val message = "[${errorDomain}(${errorDomain.errorCode})] ${message ?: ""}"
}
