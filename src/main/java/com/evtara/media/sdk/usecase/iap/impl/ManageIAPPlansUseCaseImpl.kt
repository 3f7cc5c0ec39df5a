package com.evtara.media.sdk.usecase.iap.impl

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.extensions.catchErrors
import com.evtara.media.sdk.helper.formatter.IapPlanPriceFormatter
import com.evtara.media.sdk.helper.formatter.NumberFormatter
import com.evtara.media.sdk.model.configuration.SubscriptionPlan
import com.evtara.media.sdk.model.configuration.inapppurchase.InAppPurchaseConfiguration
import com.evtara.media.sdk.model.configuration.getTranslatedValue
import com.evtara.media.sdk.usecase.account.AccountType
import com.evtara.media.sdk.usecase.account.UMAccountLinkingInfoUseCase
import com.evtara.media.sdk.usecase.iap.ManageIAPPlansUseCase
import com.evtara.media.sdk.usecase.iap.SubscriptionDataAggregatorUseCase
import com.evtara.media.sdk.viewmodel.iap.IAPListNavigationData
import com.evtara.media.sdk.viewmodel.iap.IAPSubscriptionFilter
import com.evtara.media.sdk.viewmodel.iap.manage.viewdata.ManageIAPPlansViewData
import com.evtara.media.um.model.DTCPass
import com.evtara.media.um.model.DtcSubscription
import com.evtara.media.um.model.InAppPurchaseProduct
import com.evtara.media.um.model.ManageSubscriptionAction
import com.evtara.media.um.model.UmSubscription
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.flow.extensions.combineData
import com.dralanor.trikot.datasources.flow.extensions.mapValue
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageResource
import kotlinx.coroutines.flow.Flow
import org.koin.core.annotation.Single

@Single
class ManageIAPPlansUseCaseImpl(
    private val i18N: I18N,
    private val brand: Brand,
    private val numberFormatter: NumberFormatter,
    private val subscriptionDataAggregatorUseCase: SubscriptionDataAggregatorUseCase,
    private val umAccountLinkingInfoUseCase: UMAccountLinkingInfoUseCase,
) : ManageIAPPlansUseCase {
    private fun createPlanViewData(
        product: InAppPurchaseProduct?,
        umSubscription: UmSubscription,
        configurationPlan: SubscriptionPlan.Value?,
        configuration: InAppPurchaseConfiguration,
        manageSubscriptionAction: ManageSubscriptionAction?,
    ): ManageIAPPlansViewData {
        // Without a store product no price or duration can be formatted, so plan name, price,
        // duration and product name are left empty and only the badge is filled.
        if (product == null) {
            // Without a store product, use the brand SKU matching one of the subscription entitlements
            val subscriptionSku =
                brand.productSkus.find {
                    // The first brand SKU whose custom key is among the subscription entitlements
                    // supplies the logo; if none matches, no logo is shown.
                    umSubscription.allEntitlements.contains(it.customKey)
                }
            return ManageIAPPlansViewData(
                hasDTCSubscriptions = true,
                logo = subscriptionSku?.logoImage ?: VMDImageResource.none,
                subscriptionPurchaseStatus = "${i18N.get(KWordTranslation.IAP_MANAGE_DTC_PURCHASED_STATUS)} ${brand.code.uppercase()}",
                subscriptionName = "",
                price = "",
                billingCycle = "",
                productName = "",
                manageSubscriptionAction = manageSubscriptionAction ?: ManageSubscriptionAction.NoAction,
            )
        }

        // The short billing cycle label for the product's subscription period; the configuration
        // decides whether a tax label is appended.
        val durationString =
            IapPlanPriceFormatter.formatBillingCycle(
                i18N = i18N,
                subscriptionPeriod = product.subscriptionPeriod,
                includeTax = configuration.includeTaxLabel,
                useAbbreviation = true,
            )
        return ManageIAPPlansViewData(
            hasDTCSubscriptions = true,
            logo = configurationPlan?.logo ?: VMDImageResource.none,
            subscriptionPurchaseStatus = "${i18N.get(KWordTranslation.IAP_MANAGE_DTC_PURCHASED_STATUS)} ${brand.code.uppercase()}",
            subscriptionName = configurationPlan?.name?.getTranslatedValue(brand)?.uppercase() ?: "",
            price = numberFormatter.formatCurrency(product.price, product.priceLocaleIdentifier),
            billingCycle = durationString,
            productName = configurationPlan?.productName ?: "",
            manageSubscriptionAction = manageSubscriptionAction ?: ManageSubscriptionAction.NoAction,
        )
    }

    /**
     * BDU accounts filter other plans by their entitlements, DTC accounts with a linked BDU filter
     * by product SKU and entitlements using the BDU subscriptions, and plain DTC accounts use the
     * default filter.
     */
    private fun createNavigationData(accountType: AccountType): IAPListNavigationData? {
        return when (accountType) {
            is AccountType.BDU ->
                IAPListNavigationData(
                    IAPSubscriptionFilter.OtherPlans(
                        filterBy = IAPSubscriptionFilter.OtherPlans.FilterKey.ENTITLEMENTS,
                        entitlements = accountType.subscriptions,
                    ),
                )

            is AccountType.DTC ->
                IAPListNavigationData(IAPSubscriptionFilter.OtherPlans())

            is AccountType.DTCWithLinkedBDU ->
                IAPListNavigationData(
                    IAPSubscriptionFilter.OtherPlans(
                        filterBy = IAPSubscriptionFilter.OtherPlans.FilterKey.PRODUCT_SKU_AND_ENTITLEMENTS,
                        entitlements = accountType.bduSubscriptions,
                    ),
                )

            // With no account type set there is no change-plan navigation.
            AccountType.NotSet -> null
        }
    }

    /**
     * The plan view data is combined with the account type so the change-plan navigation follows
     * account linking changes; errors from either source are handled by catchErrors.
     */
    override val viewData: Flow<DataState<ManageIAPPlansViewData, Throwable>> get() {
        return subscriptionDataAggregatorUseCase.aggregatedSubscriptionData
            .mapValue { (subscription, product, plan, configuration) ->
                if (subscription is DtcSubscription && subscription.dtcPass != DTCPass.NONE && subscription.allEntitlements.isNotEmpty()) {
                    createPlanViewData(product, subscription, plan, configuration, subscription.manageSubscriptionAction)
                } else {
                    ManageIAPPlansViewData.NONE
                }
            }
            .combineData(umAccountLinkingInfoUseCase.accountType) { viewData, accountType ->
                viewData.copy(changePlanNavigationData = createNavigationData(accountType))
            }.catchErrors()
    }
}
