package com.welredor.android

import com.welredor.android.logging.Logger
import com.welredor.android.metrics.ApiFunction

/** What ad-request targeting reads from the SDK. */
interface WelredorSdk {
    /** Segment ids by ad integration, e.g. "dfp". */
    val currentActivations: Map<String, List<String>>

    fun logger(): Logger
    /**
     * Never null; Welredor creates and stores an id on the first call.
     */
    fun currentUserId(): String
    fun workspaceId(): String
    fun viewId(): String?
    fun sessionId(): String?
    fun recordGamTargeting(segments: List<String>)
    /**
     * function names the call; the block's result is returned.
     */
    fun <T> trackApiCall(function: ApiFunction, block: () -> T): T
}
