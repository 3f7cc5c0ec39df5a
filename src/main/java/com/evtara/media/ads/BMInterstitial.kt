package com.evtara.media.ads

import android.app.Activity
import com.evtara.media.ads.internal.BMAdLoader

object BMInterstitial {
    fun createInterstitialAd(
        activity: Activity,
        adUnit: String,
        slotName: String = "interstitial",
        showWhenReady: Boolean = true,
        adViewCreatedListener: BMAdListener? = null,
        interstitialAdListener: BMInterstitialAdListener? = null
    ) {
        // The slot name defaults to "interstitial"; with showWhenReady true the ad is shown once
        // loaded.
        BMAdLoader.createInterstitialAd(
            activity = activity,
            adData = BMAdData.Interstitial(adUnitID = adUnit, slotName = slotName),
            showWhenReady = showWhenReady,
            adViewCreatedListener = adViewCreatedListener,
            interstitialAdListener = interstitialAdListener
        )
    }
}
