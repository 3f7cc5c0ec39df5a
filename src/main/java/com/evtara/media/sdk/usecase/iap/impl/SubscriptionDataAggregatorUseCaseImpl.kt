package com.evtara.media.sdk.usecase.iap.impl

import com.evtara.media.sdk.extensions.dataStateValue
import com.evtara.media.sdk.extensions.toFlow
import com.evtara.media.sdk.usecase.ConfigurationUseCase
import com.evtara.media.sdk.usecase.iap.AggregatedSubscriptionData
import com.evtara.media.sdk.usecase.iap.FetchIAPProductDetailsUseCase
import com.evtara.media.sdk.usecase.iap.SubscriptionDataAggregatorUseCase
import com.evtara.media.um.model.InAppPurchaseProduct
import com.evtara.media.um.usecase.SubscriptionInfoUseCase
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.flow.extensions.combineData
import com.dralanor.trikot.datasources.flow.extensions.flatMapLatestDataState
import com.dralanor.trikot.datasources.flow.extensions.withPreviousDataStateValue
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.reactive.asFlow
import org.koin.core.annotation.Single

/**
 * Joins the subscription, its store product details and the in-app purchase configuration into a
 * single data-state stream.
 */
@Single
internal class SubscriptionDataAggregatorUseCaseImpl(
    private val subscriptionInfoUseCase: SubscriptionInfoUseCase,
    private val fetchIAPProductDetailsUseCase: FetchIAPProductDetailsUseCase,
    private val configurationUseCase: ConfigurationUseCase
) : SubscriptionDataAggregatorUseCase {

    override val aggregatedSubscriptionData: Flow<DataState<AggregatedSubscriptionData, Throwable>> get() {
        // Step 1: Get subscription data
        val subscriptionFlow = subscriptionInfoUseCase.subscription
            .asFlow()
            .distinctUntilChanged()

        // Step 2: Get IAP Product Details (only when subscription data changes)
        val iapProductDetailsFlow = subscriptionFlow.flatMapLatestDataState { subscription ->
            val subscriptionIds = subscription.subscriptionIds.filter { it.isNotEmpty() }

            // Blank ids are dropped only for this check. With no usable ids an empty product list
            // is emitted rather than fetching, so the combined stream still produces a value.
            if (subscriptionIds.isNotEmpty()) {
                fetchIAPProductDetailsUseCase.fetchProductsDetails(subscription.subscriptionIds).asFlow()
            } else {
                listOf<InAppPurchaseProduct>().dataStateValue.toFlow()
            }
        }

        // Configuration values are wrapped as data states so they can be combined with the other
        // two data-state flows.
        val configurationFlow = configurationUseCase.inAppPurchase.asFlow().map { it.dataStateValue }

        // Step 3: Combine all results and create AggregatedSubscriptionData
        return combineData(
            subscriptionFlow,
            iapProductDetailsFlow,
            configurationFlow
        ) { subscription, iapProductDetails, configuration ->
            val productSKU = subscription.subscriptionIds.firstOrNull()

            // Only the first subscription id is looked up. The result is null when there are no
            // ids or no fetched product has that SKU.
            val productDetails = productSKU?.let { sku ->
                iapProductDetails.firstOrNull { it.sku == sku }
            }

            // A plan is searched for only when a product matched, so a configured plan is never
            // attached without product details.
            val planDetails = productDetails?.sku?.let { sku ->
                configuration.subscriptionPlans.firstOrNull { sku == it.productSKU }
            }

            AggregatedSubscriptionData(
                subscription,
                productDetails,
                planDetails,
                configuration
            )
        }.withPreviousDataStateValue().distinctUntilChanged()
    }
}
