package com.evtara.media.ads.internal

import com.evtara.media.ads.BMAdData
import com.google.android.gms.ads.admanager.AdManagerAdRequest

/**
 * Adapters mutate the given builder in place before the request is built; methods suspend so an
 * adapter can wait on async work such as a bid.
 */
internal interface GAMRequestAdapter {
    suspend fun decorateBannerAdRequest(
        adData: BMAdData,
        requestBuilder: AdManagerAdRequest.Builder
    )

    suspend fun decorateInterstitialAdRequest(
        adData: BMAdData,
        requestBuilder: AdManagerAdRequest.Builder
    )
}
