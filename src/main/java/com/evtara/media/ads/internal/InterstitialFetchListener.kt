package com.evtara.media.ads.internal

import com.evtara.media.ads.BMAdData
import com.evtara.media.ads.BMAdLogger
import org.prebid.mobile.OnCompleteListener
import org.prebid.mobile.ResultCode
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Resumes the suspended interstitial request for any result code, so a failed or absent bid never
 * blocks the request.
 */
internal class InterstitialFetchListener(
    private val adData: BMAdData,
    private val continuation: Continuation<Unit>
) : OnCompleteListener {
    override fun onComplete(resultCode: ResultCode?) {
        BMAdLogger.i(
            BMAdLogger.tag,
            "Magnite interstitial fetchDemand called with [resultCode: ${resultCode}] for ${logIdentifier(adData)}"
        )

        // Resuming more than once on this continuation would throw.
        continuation.resume(Unit)
    }
}
