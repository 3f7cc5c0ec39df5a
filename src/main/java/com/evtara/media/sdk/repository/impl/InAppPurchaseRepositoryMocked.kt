package com.evtara.media.sdk.repository.impl

import com.evtara.media.sdk.model.configuration.getTranslatedValue
import com.evtara.media.sdk.repository.ConfigurationRepository
import com.evtara.media.um.model.InAppPurchasePeriodUnit
import com.evtara.media.um.model.InAppPurchaseProduct
import com.evtara.media.um.model.InAppPurchaseProductSubscriptionPeriod
import com.evtara.media.um.model.InAppPurchaseTransaction
import com.evtara.media.um.model.InAppRestoreTransaction
import com.evtara.media.um.repository.InAppPurchaseRepository
import com.dralanor.trikot.datasources.DataSourceRequest
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.kword.streams.MultiLanguageI18N
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import org.reactivestreams.Publisher
import kotlin.random.Random

internal class InAppPurchaseRepositoryMocked(
    private val configurationRepository: ConfigurationRepository,
    private val multiLanguageI18N: MultiLanguageI18N
) : InAppPurchaseRepository {

    override var pendingTransactionCallback: ((InAppPurchaseTransaction) -> Unit)? = null

    override fun buyProduct(
        nativeProduct: Any,
        umAccountId: String,
        subscriptionPlanTiers: Map<String, Int>
    ): Publisher<DataState<InAppPurchaseTransaction, Throwable>> = Publishers.just(
        DataState.Error(
            Throwable("Not implemented")
        )
    )

    /**
     * Emits again whenever either the configuration or the language changes; no plans configured
     * yields an empty list.
     */
    override fun fetchProductsDetails(
        productsIds: List<String>,
        dataSourceRequestType: DataSourceRequest.Type
    ): Publisher<DataState<List<InAppPurchaseProduct>, Throwable>> =
        configurationRepository
            .configuration
            .safeCombine(multiLanguageI18N.language)
            .map { (configuration, language) ->
                DataState.Companion.data(configuration.inAppPurchase?.subscriptionPlans.orEmpty().map {
                    // Only sku, title and description come from configuration; the native
                    // product is a fresh placeholder object and the locale and group fields are fixed
                    // values.
                    InAppPurchaseProduct(
                        nativeProduct = Any(),
                        sku = it.productSKU,
                        price = createRandomPrice(),
                        priceLocaleIdentifier = "fr-CA",
                        title = it.name.getTranslatedValue(language),
                        description = it.description.getTranslatedValue(language),
                        subscriptionGroupIdentifier = "g",
                        subscriptionPeriod = createRandomSubscriptionPeriod()
                    )
                })
            }

    override fun restorePurchases(): Publisher<DataState<InAppRestoreTransaction, Throwable>> =
        Publishers.just(
            DataState.Error(
                Throwable("Not implemented")
            )
        )

    override fun completeTransaction(nativeTransaction: Any) {
    }

    private fun createRandomSubscriptionPeriod(): InAppPurchaseProductSubscriptionPeriod {
        // nextInt(3) returns 0, 1 or 2, so the else branch below cannot be reached.
        val periodUnit = Random.nextInt(3)

        return when (periodUnit) {
            // The upper bound is exclusive: 1 to 9 days, 1 to 12 months, or 1 to 4 years.
            0 -> InAppPurchaseProductSubscriptionPeriod(
                numberOfUnits = Random.nextInt(1, 10), unit = InAppPurchasePeriodUnit.DAY
            )

            1 -> InAppPurchaseProductSubscriptionPeriod(
                numberOfUnits = Random.nextInt(1, 13), unit = InAppPurchasePeriodUnit.MONTH
            )

            2 -> InAppPurchaseProductSubscriptionPeriod(
                numberOfUnits = Random.nextInt(1, 5), unit = InAppPurchasePeriodUnit.YEAR
            )

            else -> throw IllegalStateException()
        }
    }

    /**
     * Any value from 0.99 up to but not including 100.0, unrounded, e.g. 42.137...
     */
    private fun createRandomPrice(): Double = Random.nextDouble(0.99, 100.0)
}
