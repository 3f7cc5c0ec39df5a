package com.evtara.media.ads.internal

import androidx.compose.runtime.internal.StabilityInferred
import com.evtara.media.ads.BMInterstitialAdListener
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

/**
 * Each callback only forwards to the optional listener; with a null listener every event is
 * dropped.
 */
@StabilityInferred(parameters = 0)
internal class BMInterstitialFullscreenContentCallback(
    private val interstitialAdListener: BMInterstitialAdListener?
) : FullScreenContentCallback() {
    /** Called when the ad is clicked. */
    override fun onAdClicked() {
        interstitialAdListener?.onAdClicked()
    }

    /** Called when the ad is dismissed. */
    override fun onAdDismissedFullScreenContent() {
        interstitialAdListener?.onAdDismissed()
    }

    /** Called when the ad failed to show. */
    override fun onAdFailedToShowFullScreenContent(error: AdError) {
        // The Google error detail is not passed to the listener, only the fact that showing
        // failed.
        interstitialAdListener?.onAdFailedToShowFullScreenContent()
    }

    /** Called when an impression is recorded for the ad. */
    override fun onAdImpression() {
        interstitialAdListener?.onAdImpression()
    }

    /** Called when ad is shown. */
    override fun onAdShowedFullScreenContent() {
        interstitialAdListener?.onAdShowed()
    }
}
