package com.evtara.media.ads.internal

import androidx.compose.runtime.internal.StabilityInferred
import com.amazon.device.ads.AdError
import com.amazon.device.ads.DTBAdCallback
import com.amazon.device.ads.DTBAdRequest
import com.amazon.device.ads.DTBAdResponse
import com.amazon.device.ads.DTBAdSize
import com.amazon.device.ads.DTBAdUtil
import com.evtara.media.ads.BMAdConfigurator
import com.evtara.media.ads.BMAdData
import com.evtara.media.ads.BMAdLogger
import com.evtara.media.ads.BMAdSlots
import com.evtara.media.ads.configuration.BMAdSize
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

@StabilityInferred(parameters = 1)
internal class APSRequestAdapter : GAMRequestAdapter {

    // Helpers
    private suspend fun decorateAdRequest(
        adData: BMAdData,
        requestBuilder: AdManagerAdRequest.Builder,
        adSizeResolver: (size: BMAdSize?, slotUUID: String) -> DTBAdSize?
    ) {
        // APS bidding runs only when Amazon is enabled and APS consent is explicitly true; a null
        // consent value skips it, leaving the request undecorated.
        if (BMAdConfigurator.amazonConfiguration?.enabled != true || BMAdConfigurator.targetingParameters.apsConsent.value != true) return

        // Slots with no APS slot UUID are passed through unchanged, so only mapped slot names
        // trigger a bid request.
        BMAdSlots.getAPSSlotUUIDForSlotName(adData.slotName)?.let { apsSlotUUID ->
            val bannerSize: BMAdSize? = BMAdSlots.getAdSizeForSlotName(adData.slotName)

            val adRequest = DTBAdRequest()
            // A null size from the resolver skips the bid entirely; for banners this happens when
            // the slot has no configured size.
            adSizeResolver(bannerSize, apsSlotUUID)?.let { dtbAdSize ->
                adRequest.setSizes(dtbAdSize)

                /* Call the asynchronous 'loadAd' method. Waits for the completion before finishing */
                suspendCoroutine {
                    // Both callbacks resume exactly once, so the caller waits for the bid either
                    // way, and a failed bid still lets the ad request proceed without APS
                    // parameters.
                    adRequest.loadAd(object : DTBAdCallback {
                        override fun onFailure(adError: AdError) {
                            logAdError(BMAdLogger.tag, adError, adError.code.gmsErrorCode)
                            it.resume(Unit)
                        }

                        override fun onSuccess(dtbAdResponse: DTBAdResponse) {
                            BMAdLogger.i(
                                BMAdLogger.tag,
                                "APS onSuccess called with [dtbAdResponse: ${dtbAdResponse.renderingMap}]"
                            )
                            // Bid parameters are written into the caller's builder, so this must
                            // finish before the builder is built.
                            DTBAdUtil.loadDTBParams(requestBuilder, dtbAdResponse)
                            it.resume(Unit)
                        }
                    })
                }
            }
        }
    }

    private fun createSlotSize(size: BMAdSize?, slotUUID: String): DTBAdSize? =
        size?.let { DTBAdSize(it.width, it.height, slotUUID) }

    /**
     * The interstitial size ignores the configured size and is never null, so interstitials always
     * request a bid once the slot UUID resolves.
     */
    private fun createInterstitialSize(size: BMAdSize?, slotUUID: String): DTBAdSize =
        DTBAdSize.DTBInterstitialAdSize(slotUUID)

    // GAMRequestAdapter
    override suspend fun decorateBannerAdRequest(
        adData: BMAdData,
        requestBuilder: AdManagerAdRequest.Builder
    ) {
        decorateAdRequest(adData, requestBuilder, ::createSlotSize)
    }

    override suspend fun decorateInterstitialAdRequest(
        adData: BMAdData,
        requestBuilder: AdManagerAdRequest.Builder
    ) {
        decorateAdRequest(adData, requestBuilder, ::createInterstitialSize)
    }
}
