package com.evtara.media.ads

/**
 * Every callback defaults to empty, so implementers override only what they need.
 */
interface BMInterstitialAdListener {
    fun onAdClicked() {}
    fun onAdDismissed() {}
    fun onAdFailedToShowFullScreenContent() {}
    fun onAdImpression() {}
    fun onAdShowed() {}
}
