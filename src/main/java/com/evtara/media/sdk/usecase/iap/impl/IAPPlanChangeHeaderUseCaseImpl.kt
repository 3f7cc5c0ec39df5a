package com.evtara.media.sdk.usecase.iap.impl

import korlibs.time.fromMilliseconds
import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.date.DateFormatterFactory
import com.evtara.media.sdk.date.LocalizedDateTimeFormat
import com.evtara.media.sdk.date.TimezoneOffsetProvider
import com.evtara.media.sdk.extensions.epochToDateTimeTz
import com.evtara.media.sdk.helper.formatter.IapPlanPriceFormatter
import com.evtara.media.sdk.helper.formatter.NumberFormatter
import com.evtara.media.sdk.model.configuration.SubscriptionPlan
import com.evtara.media.sdk.model.configuration.inapppurchase.InAppPurchaseConfiguration
import com.evtara.media.sdk.usecase.iap.IAPPlanChangeHeaderUseCase
import com.evtara.media.sdk.usecase.iap.SubscriptionDataAggregatorUseCase
import com.evtara.media.sdk.viewmodel.iap.manage.viewdata.ChangePlanHeaderViewData
import com.evtara.media.um.model.InAppPurchaseProduct
import com.evtara.media.um.model.UmSubscription
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.flow.extensions.mapValue
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.viewmodels.resource.TrikotImageResource
import korlibs.time.DateFormat
import korlibs.time.DateTimeTz
import korlibs.time.TimeSpan
import kotlinx.coroutines.reactive.asPublisher
import org.koin.core.annotation.Single
import org.reactivestreams.Publisher

@Single
internal class IAPPlanChangeHeaderUseCaseImpl(
    private val i18N: I18N,
    private val timezoneOffsetProvider: TimezoneOffsetProvider,
    private val numberFormatter: NumberFormatter,
    private val subscriptionHelper: SubscriptionDataAggregatorUseCase,
    dateFormatterFactory: DateFormatterFactory,
    private val brand: Brand,
) : IAPPlanChangeHeaderUseCase {
    private val dateFormatter = dateFormatterFactory.createDateFormatter(
        LocalizedDateTimeFormat.AbbreviatedMonthAndDay
    )

    override fun getViewData(): Publisher<DataState<ChangePlanHeaderViewData, Throwable>> {
        return subscriptionHelper.aggregatedSubscriptionData
            .mapValue { (umSubscription, product, configurationPlan, configuration) ->
                buildViewData(
                    product = product,
                    umSubscription = umSubscription,
                    configurationPlan = configurationPlan,
                    configuration = configuration
                )
            }
            .asPublisher()
    }

    private fun buildViewData(
        product: InAppPurchaseProduct?,
        umSubscription: UmSubscription,
        configurationPlan: SubscriptionPlan.Value?,
        configuration: InAppPurchaseConfiguration,
    ): ChangePlanHeaderViewData {
        // Without a matching store product, price and billing cycle cannot be shown, so the header
        // is marked INVALID.
        return if (product == null) {
            ChangePlanHeaderViewData.INVALID
        } else {
            // Only the first subscription item's expiration is used; it is shifted to the device's
            // local offset so the shown day matches local time.
            val expirationDateTimeTz = umSubscription.items.firstOrNull()?.expirationDate?.let {
                DateTimeTz.epochToDateTimeTz(
                    it.toEpochMilliseconds(),
                    TimeSpan.fromMilliseconds(timezoneOffsetProvider.localOffsetMillis)
                )
            }
            // The tier is matched by SKU; when none matches, tier name and promo text fall back to
            // empty strings.
            val tierPlan = configuration.subscriptionPlans.firstOrNull {
                it.productSKU == product.sku
            }
            ChangePlanHeaderViewData(
                logo = configurationPlan?.logo ?: TrikotImageResource.none,
                subscriptionName = tierPlan?.name?.get(brand) ?: "",
                additionalText = tierPlan?.promotionalText1?.get(brand) ?: "",
                renewalInformation = dateFormatter.formatNullableDate(
                    expirationDateTimeTz
                )?.let {
                    // When there is no expiration date, the renewal line is an empty string rather
                    // than a sentence with a blank date.
                    i18N.t(KWordTranslation.IAP_PLAN_MANAGE_RENEWAL, "date" to it)
                } ?: "",
                price = numberFormatter.formatCurrency(product.price, product.priceLocaleIdentifier),
                billingCycle = IapPlanPriceFormatter.formatBillingCycle(
                    i18N,
                    product.subscriptionPeriod,
                    configuration.includeTaxLabel,
                    true,
                    false
                ),
                sku = product.sku,
                planRenewalDate = expirationDateTimeTz?.let { DateFormat("yyyy-MM-dd").format(it) } ?: ""
            )
        }
    }
}
