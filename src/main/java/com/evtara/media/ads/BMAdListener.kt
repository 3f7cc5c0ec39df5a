package com.evtara.media.ads

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd

/**
 * Every hook defaults to a no-op; onAdReady is not open, so subclasses cannot override it.
 */
abstract class BMAdListener : AdListener() {
    fun onAdReady(adManagerInterstitialAd: AdManagerInterstitialAd) {

    }

    open fun onAdViewCreated(adManagerAdView: AdManagerAdView) {

    }

    open fun onInterstitialAdViewCreated(adManagerInterstitialAd: AdManagerInterstitialAd) {

    }
}
