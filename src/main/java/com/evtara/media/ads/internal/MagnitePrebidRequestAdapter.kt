package com.evtara.media.ads.internal

import com.evtara.media.ads.BMAdConfigurator
import com.evtara.media.ads.BMAdData
import com.evtara.media.ads.BMAdSlots
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import org.prebid.mobile.BannerAdUnit
import org.prebid.mobile.BannerParameters
import org.prebid.mobile.InterstitialAdUnit
import org.prebid.mobile.Signals
import kotlin.coroutines.suspendCoroutine

/**
 * Implementation of GAMRequestAdapter that applies Magnite Prebid targeting to an
 * AdManagerAdRequest.Builder
 */
class MagnitePrebidRequestAdapter : GAMRequestAdapter {
    /**
     * Suspends until Prebid reports completion, so targeting is on the builder before the caller
     * builds the request.
     */
    override suspend fun decorateBannerAdRequest(
        adData: BMAdData,
        requestBuilder: AdManagerAdRequest.Builder
    ) {
        // Both the enabled flag and consent must be true; a null configuration counts as disabled
        // and leaves the builder untouched.
        if (BMAdConfigurator.prebidConfiguration?.enabled != true || BMAdConfigurator.prebidConfiguration?.consentGiven != true) {
            return
        }

        // A slot with no known size or no Prebid config id is skipped without error.
        val adSize = BMAdSlots.getAdSizeForSlotName(adData.slotName) ?: return
        val prebidConfigId = BMAdSlots.getPrebidConfigIdForSlotName(adData.slotName) ?: return
        val adUnit = BannerAdUnit(prebidConfigId, adSize.width, adSize.height).apply {
            val parameters = BannerParameters().apply {
                api = listOf(Signals.Api.MRAID_3, Signals.Api.OMID_1)
            }

            bannerParameters = parameters
        }

        // fetchDemand resumes through the listener exactly once; if the listener never fires, this
        // call never returns.
        suspendCoroutine { continuation ->
            adUnit.fetchDemand(
                requestBuilder,
                BannerFetchListener(
                    adData,
                    adSize,
                    continuation
                )
            )
        }
    }

    /**
     * Same gating as banners, but no ad size is needed for interstitials.
     */
    override suspend fun decorateInterstitialAdRequest(
        adData: BMAdData,
        requestBuilder: AdManagerAdRequest.Builder
    ) {
        if (BMAdConfigurator.prebidConfiguration?.enabled != true || BMAdConfigurator.prebidConfiguration?.consentGiven != true) {
            return
        }

        val prebidConfigId = BMAdSlots.getPrebidConfigIdForSlotName(adData.slotName) ?: return
        val adUnit = InterstitialAdUnit(prebidConfigId)

        suspendCoroutine { continuation ->
            adUnit.fetchDemand(
                requestBuilder,
                InterstitialFetchListener(
                    adData,
                    continuation
                )
            )
        }
    }
}
