package com.evtara.media.um.usecase.impl

import com.evtara.media.um.extensions.multiLet
import com.evtara.media.um.model.BduSubscription
import com.evtara.media.um.model.DTCPass
import com.evtara.media.um.model.DtcSubscription
import com.evtara.media.um.model.InAppPurchasePeriodUnit
import com.evtara.media.um.model.InAppPurchaseProduct
import com.evtara.media.um.model.ManageSubscriptionAction
import com.evtara.media.um.model.NoSubscription
import com.evtara.media.um.model.SubscriptionItem
import com.evtara.media.um.model.Token
import com.evtara.media.um.model.UmConfiguration
import com.evtara.media.um.model.UmSubscription
import com.evtara.media.um.model.UserSubscription
import com.evtara.media.um.model.isBduUser
import com.evtara.media.um.model.isDtcUser
import com.evtara.media.um.model.subscriptions
import com.evtara.media.um.repository.AccountRepository
import com.evtara.media.um.repository.ConfigurationRepository
import com.evtara.media.um.repository.InAppPurchaseRepository
import com.evtara.media.um.repository.TokenRepository
import com.evtara.media.um.usecase.SubscriptionDialogInfoUseCase
import com.evtara.media.um.usecase.SubscriptionInfoUseCase
import com.dralanor.trikot.datasources.DataSourceRequest
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.mapData
import com.dralanor.trikot.datasources.extensions.switchMapDataState
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.switchMap
import kotlinx.datetime.Instant
import org.koin.core.annotation.Single
import org.reactivestreams.Publisher
import kotlin.time.DurationUnit
import kotlin.time.toDuration

@Single
internal class SubscriptionInfoUseCaseImpl(
    private val configurationRepository: ConfigurationRepository,
    private val tokenRepository: TokenRepository,
    private val accountRepository: AccountRepository,
    private val inAppPurchaseRepository: InAppPurchaseRepository,
    private val subscriptionDialogInfoUseCase: SubscriptionDialogInfoUseCase,
) : SubscriptionInfoUseCase {

    /**
     * Store metadata wins over purchase dates when a matching product exists; only one or six
     * month periods are recognised.
     */
    private fun passFromProductPeriod(product: InAppPurchaseProduct): DTCPass {
        val period = product.subscriptionPeriod ?: return DTCPass.UNKNOWN
        return when (period.unit) {
            InAppPurchasePeriodUnit.DAY -> DTCPass.DAY
            InAppPurchasePeriodUnit.MONTH -> when (period.numberOfUnits) {
                1 -> DTCPass.MONTH_RECURRING
                6 -> DTCPass.SIX_MONTH_RECURRING
                else -> DTCPass.UNKNOWN
            }
            else -> DTCPass.UNKNOWN
        }
    }

    /**
     * A present item with either date missing is treated as INFINITE, while a null item means
     * NONE.
     */
    private fun passFromSubscriptionItem(subscriptionItem: SubscriptionItem?): DTCPass {
        return if (subscriptionItem != null) {
            multiLet(subscriptionItem.purchaseDate, subscriptionItem.expirationDate) { start, end ->
                passFromDates(start, end)
            }
                ?: DTCPass.INFINITE
        } else {
            DTCPass.NONE
        }
    }

    /**
     * Exact match for a day; month and six month use inclusive ranges to absorb calendar length,
     * e.g. 30 days is MONTH_RECURRING and 183 days is SIX_MONTH_RECURRING. 2 days or 60 days give
     * UNKNOWN.
     */
    private fun passFromDates(purchaseDate: Instant, expirationDate: Instant): DTCPass {
        val duration = expirationDate - purchaseDate
        return when {
            duration == 1.toDuration(DurationUnit.DAYS) -> DTCPass.DAY
            // Gaps between the ranges, such as 32 to 179 days, deliberately fall to UNKNOWN.
            duration >= 28.toDuration(DurationUnit.DAYS) && duration <= 31.toDuration(DurationUnit.DAYS) -> DTCPass.MONTH_RECURRING
            duration >= 180.toDuration(DurationUnit.DAYS) && duration <= 184.toDuration(DurationUnit.DAYS) -> DTCPass.SIX_MONTH_RECURRING
            else -> DTCPass.UNKNOWN
        }
    }

    /**
     * Only the first subscription holding a brand SKU is used; later matching subscriptions are
     * ignored.
     */
    private fun resolveDtcPass(itemsData: Pair<List<UserSubscription>, List<InAppPurchaseProduct>>): DTCPass {
        val subscriptionItems = itemsData.first.flatMap { it.subscriptionItems }

        // No subscription item matches any of the brand's product SKUs.
        if (subscriptionItems.hasNoBrandProducts) return DTCPass.NONE

        // SKU comparison ignores case, so "Abc" and "abc" match.
        val sku =
            itemsData.first.find { subscription ->
                subscription.subscriptionItems.any { subscriptionItem ->
                    configuration.brand.productSkus.any { productSku ->
                        subscriptionItem.productSku.equals(
                            productSku,
                            true
                        )
                    }
                }
            }

        val subscriptionItem =
            sku?.subscriptionItems?.find { subscriptionItem ->
                configuration.brand.productSkus.any { productSku ->
                    subscriptionItem.productSku.equals(
                        productSku,
                        true
                    )
                }
            }

        // Products are matched by subscriptionId, not by the item's productSku; a null
        // subscriptionId finds no product and falls back to dates.
        val product = itemsData.second.firstOrNull { it.sku == sku?.subscriptionId }
        return product?.let { passFromProductPeriod(it) } ?: passFromSubscriptionItem(
            subscriptionItem
        )
    }
    private val configuration: UmConfiguration
        get() = configurationRepository.configuration

    private fun buildSubscriptionPublisher(token: Token): Publisher<DataState<UmSubscription, Throwable>> {
        return accountRepository.subscriptionInfo()
            .switchMapDataState { fetchProductsPublisher(it) }
            .map(createStateMapper(token))
    }

    private fun publisherForToken(token: Token): Publisher<DataState<UmSubscription, Throwable>> {
        return buildSubscriptionPublisher(token)
    }

    /**
     * The Boolean in the result is true only when the running platform's store has IAP
     * subscriptions. In that case the list passed on is narrowed to those subscriptions, so later
     * steps see no other subscriptions.
     */
    private fun fetchProductsPublisher(subscriptions: List<UserSubscription>): Publisher<DataState<Triple<List<UserSubscription>, List<InAppPurchaseProduct>, Boolean>, Throwable>> {
        val inAppPurchaseSubscriptions = subscriptions.filter { it.isIAP(configuration.platform.store) }
        return if (inAppPurchaseSubscriptions.isNotEmpty()) {
            inAppPurchaseRepository
                .fetchProductsDetails(inAppPurchaseSubscriptions.mapNotNull { it.subscriptionId }, DataSourceRequest.Type.USE_CACHE)
                .mapData { inAppPurchaseProductList -> Triple(inAppPurchaseSubscriptions, inAppPurchaseProductList, true) }
        } else {
            // With no IAP subscriptions, every subscription is passed on and no product lookup is
            // made.
            just(DataState.data(Triple(subscriptions, emptyList(), false)))
        }
    }

    /**
     * True for an empty list or when the brand defines no SKUs.
     */
    private val List<SubscriptionItem>.hasNoBrandProducts: Boolean
        get() = configuration.brand.productSkus.none { productSku ->
            any { subscriptionItem -> subscriptionItem.productSku.equals(productSku, true) }
        }


    private fun createStateMapper(
        token: Token
    ): (DataState<Triple<List<UserSubscription>, List<InAppPurchaseProduct>, Boolean>, Throwable>) -> DataState<UmSubscription, Throwable> {
        return { state -> mapDataState(token, state) }
    }

    private fun mapDataState(
        token: Token,
        dataState: DataState<Triple<List<UserSubscription>, List<InAppPurchaseProduct>, Boolean>, Throwable>
    ): DataState<UmSubscription, Throwable> {
        // Pending and Error carry no value, so the token isn't consulted for them.
        return when (dataState) {
            is DataState.Data -> DataState.data(toUmSubscription(token, dataState.value))
            is DataState.Error -> DataState.error(dataState.error)
            is DataState.Pending -> DataState.pending()
        }
    }

    private fun toUmSubscription(token: Token, itemsData: Triple<List<UserSubscription>, List<InAppPurchaseProduct>, Boolean>): UmSubscription {
        return when (token) {
            Token.NotSet -> NoSubscription
            is Token.Value -> buildSubscription(token, itemsData)
        }
    }

    private fun buildSubscription(
        token: Token.Value,
        itemsData: Triple<List<UserSubscription>, List<InAppPurchaseProduct>, Boolean>
    ): UmSubscription {
        val info = token.accessTokenInfo
        val pass = resolveDtcPass(Pair(itemsData.first, itemsData.second))
        val hasInAppPurchase = itemsData.third
        // NONE is checked first so that users without a brand product never get an action, even
        // with IAP subscriptions.
        val action = hasInAppPurchase.let<Boolean, ManageSubscriptionAction> {
            when {
                pass == DTCPass.NONE -> ManageSubscriptionAction.NoAction
                // Native management only when this platform's store owns the subscriptions;
                // otherwise a dialog explains where to manage them.
                it -> ManageSubscriptionAction.NativeAction
                else -> {
                    ManageSubscriptionAction.DialogAction(
                        subscriptionDialogInfoUseCase.getDialogMessage(itemsData.first)
                    )
                }
            }
        }

        // DTC takes precedence if the token reports both DTC and BDU.
        return if (info.isDtcUser()) {
            val subscriptions = info.subscriptions
            val items = itemsData.first.flatMap { it.subscriptionItems }
            DtcSubscription(
                pass = pass,
                manageSubscriptionAction = action,
                subscriptions = subscriptions,
                subscriptionItems = items,
                subscriptionIds = itemsData.first.map { it.subscriptionId ?: it.storeProductId.orEmpty() }
            )
        } else if (info.isBduUser()) {
            BduSubscription(info.subscriptions)
        } else {
            NoSubscription
        }
    }

    override val subscription: Publisher<DataState<UmSubscription, Throwable>>
        get() = tokenRepository.token
            .switchMap {
                publisherForToken(it)
            }
}
