package com.evtara.media.ads.internal

import com.evtara.media.ads.BMAdData
import com.evtara.media.ads.BMAdLogger
import com.evtara.media.ads.configuration.BMAdSize
import org.prebid.mobile.OnCompleteListener
import org.prebid.mobile.ResultCode
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Bridges the Prebid callback to the suspended banner request, resuming on every result code,
 * including failures and null.
 */
internal class BannerFetchListener(
    private val adData: BMAdData,
    private val adSize: BMAdSize,
    private val continuation: Continuation<Unit>
) : OnCompleteListener {
    override fun onComplete(resultCode: ResultCode?) {
        BMAdLogger.i(
            BMAdLogger.tag,
            "Magnite banner fetchDemand called with [resultCode: ${resultCode}] for ${logIdentifier(adData, adSize)}"
        )

        // A second resume of the same continuation would throw, so this listener must not be
        // reused.
        continuation.resume(Unit)
    }
}
