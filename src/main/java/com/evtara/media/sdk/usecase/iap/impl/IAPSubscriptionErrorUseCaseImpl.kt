package com.evtara.media.sdk.usecase.iap.impl

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.usecase.ZenvaZoError
import com.evtara.media.sdk.usecase.impl.ErrorUseCaseImpl
import com.dralanor.trikot.kword.streams.DynamicI18N
import com.dralanor.trikot.streams.reactive.just
import org.koin.core.annotation.Single
import org.reactivestreams.Publisher

@Single
internal class IAPSubscriptionErrorUseCaseImpl(
    private val i18N: DynamicI18N
) : ErrorUseCaseImpl(i18N) {
    override fun isRetryableError(zenvaZoError: ZenvaZoError): Publisher<Boolean> {
        return when (zenvaZoError) {
            // An UNKNOWN error here is not offered a retry, whatever the base class decides.
            ZenvaZoError.UNKNOWN -> just(false)
            else -> super.isRetryableError(zenvaZoError)
        }
    }

    override fun mapLongErrorMessage(zenvaZoError: ZenvaZoError): Publisher<String> {
        return when (zenvaZoError) {
            ZenvaZoError.UNKNOWN -> i18N.get(KWordTranslation.ERROR_SUBSCRIPTION_SERVICE_NOT_AVAILABLE_LONG)
            else -> super.mapLongErrorMessage(zenvaZoError)
        }
    }

    override fun mapTitleMessage(zenvaZoError: ZenvaZoError): Publisher<String> {
        return when (zenvaZoError) {
            ZenvaZoError.UNKNOWN -> i18N.get(KWordTranslation.ERROR_SUBSCRIPTION_SERVICE_NOT_AVAILABLE_TITLE)
            else -> super.mapTitleMessage(zenvaZoError)
        }
    }
}
