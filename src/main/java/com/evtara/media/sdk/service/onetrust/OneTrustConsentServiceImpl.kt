package com.evtara.media.sdk.service.onetrust

import kotlin.time.Duration.Companion.seconds

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce

import org.koin.core.annotation.Single

/**
 * Registered as a single instance so every caller shares one set of consent flows.
 */
@Single
class OneTrustConsentServiceImpl : ConsentService {

    private val analyticsFlow = MutableStateFlow(true)
    private val geolocationFlow = MutableStateFlow(true)
    private val personalizationFlow = MutableStateFlow(true)
    private val advertisingFlow = MutableStateFlow(true)

    /**
     * Emits only after values stay unchanged for one second, so several setters called together
     * yield a single combined value. Setting a flow to its current value emits nothing, since
     * StateFlow drops equal values.
     */
    override val consentData: Flow<OneTrustCategoryConsentData> =
        combine(
            analyticsFlow,
            geolocationFlow,
            personalizationFlow,
            advertisingFlow,
            ::OneTrustCategoryConsentData,
        )
            .debounce(1.seconds)

    /**
     * Exposed as MutableStateFlow, so callers holding this type can write the value directly,
     * bypassing the setters.
     */
    override val analyticsConsent: MutableStateFlow<Boolean>
        get() = analyticsFlow
    override val geolocationConsent: MutableStateFlow<Boolean>
        get() = geolocationFlow
    override val personalizationConsent: MutableStateFlow<Boolean>
        get() = personalizationFlow
    override val advertisementConsent: MutableStateFlow<Boolean>
        get() = advertisingFlow

    override fun setAdvertisementConsent(consentGiven: Boolean) {
        advertisingFlow.value = consentGiven
    }

    override fun setAnalyticsConsent(consentGiven: Boolean) {
        analyticsFlow.value = consentGiven
    }

    override fun setGeolocationConsent(consentGiven: Boolean) {
        geolocationFlow.value = consentGiven
    }

    override fun setPersonalizationConsent(consentGiven: Boolean) {
        personalizationFlow.value = consentGiven
    }
}
