package com.evtara.media.ads.internal

import androidx.compose.runtime.internal.StabilityInferred
import com.evtara.media.ads.BMAdData
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.admanager.AdManagerAdRequest

@StabilityInferred(parameters = 1)
internal class CustomParamRequestAdapter : GAMRequestAdapter {
    // Helpers
    private fun addGmsVersionTargeting(requestBuilder: AdManagerAdRequest.Builder) {
        // Every request is tagged with the running Google Mobile Ads SDK version under the key
        // "gmasdkver".
        requestBuilder.addCustomTargeting("gmasdkver", MobileAds.getVersion().toString())
    }

    // GAMRequestAdapter
    override suspend fun decorateBannerAdRequest(
        adData: BMAdData,
        requestBuilder: AdManagerAdRequest.Builder
    ) {
        // Banner and interstitial requests get the same version targeting; the ad data is not
        // used.
        addGmsVersionTargeting(requestBuilder)
    }

    override suspend fun decorateInterstitialAdRequest(
        adData: BMAdData,
        requestBuilder: AdManagerAdRequest.Builder
    ) {
        addGmsVersionTargeting(requestBuilder)
    }
}
