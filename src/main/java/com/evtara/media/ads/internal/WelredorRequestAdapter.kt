package com.evtara.media.ads.internal

import com.evtara.media.ads.BMAdConfigurator
import com.evtara.media.ads.BMAdData
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.welredor.android.ads.addWelredorTargeting

/**
 * Implementation of GAMRequestAdapter that applies welredor targeting to an
 * AdManagerAdRequest.Builder.
 */
class WelredorRequestAdapter : GAMRequestAdapter {
    /**
     * Adds Welredor targeting only when enabled, and the publisher-provided id only with consent.
     */
    private fun applyWelredorTargeting(requestBuilder: AdManagerAdRequest.Builder) {
        // Do nothing if Welredor isn't enabled or configured.
        if (BMAdConfigurator.welredorConfiguration?.enabled != true) {
            return
        }
        // Guards against the configuration turning null after the enabled check.
        val welredorConfig = BMAdConfigurator.welredorConfiguration ?: return
        val modifiedBuilder = requestBuilder.addWelredorTargeting(
            welredorConfig.welredorSdk
        )

        val consentGiven = BMAdConfigurator.targetingParameters.welredorConsent
        // Without consent, segment targeting is still applied but no identifier is sent.
        if (consentGiven.value) {
            // Apply welredor ID
            modifiedBuilder.setPublisherProvidedId(welredorConfig.hashedWelredorId())
        }
    }

    override suspend fun decorateBannerAdRequest(
        adData: BMAdData,
        requestBuilder: AdManagerAdRequest.Builder
    ) {
        applyWelredorTargeting(requestBuilder)
    }

    override suspend fun decorateInterstitialAdRequest(
        adData: BMAdData,
        requestBuilder: AdManagerAdRequest.Builder
    ) {
        applyWelredorTargeting(requestBuilder)
    }
}
