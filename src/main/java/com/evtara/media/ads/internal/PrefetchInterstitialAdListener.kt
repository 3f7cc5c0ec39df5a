package com.evtara.media.ads.internal

import com.evtara.media.ads.BMAdData
import com.evtara.media.ads.BMAdListener
import com.evtara.media.ads.BMAdLogger
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd

/**
 * Stores a loaded interstitial in BMAdLoader.prefetchedInterstitials instead of showing it.
 */
internal class PrefetchInterstitialAdListener : BMAdListener() {
    /**
     * Must be set before the load result arrives, or reading it throws.
     */
    lateinit var adData: BMAdData.Interstitial

    override fun onInterstitialAdViewCreated(adManagerInterstitialAd: AdManagerInterstitialAd) {
        super.onInterstitialAdViewCreated(adManagerInterstitialAd)

        // keep track of pre-fetched interstitial ads
        BMAdLogger.i(
            BMAdLogger.tag,
            "Successfully pre-fetched interstitial for ${logIdentifier(adData)}"
        )
        // Overwrites any earlier prefetch for the same ad data.
        BMAdLoader.prefetchedInterstitials[adData] =
            BMAdLoader.PrefetchedInterstitial(
                adData,
                adManagerInterstitialAd,
                System.currentTimeMillis()
            )
    }

}
