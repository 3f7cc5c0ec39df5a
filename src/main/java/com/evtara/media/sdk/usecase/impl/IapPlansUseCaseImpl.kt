package com.evtara.media.sdk.usecase.impl

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.extensions.getOrNull
import com.evtara.media.sdk.model.configuration.SubscriptionPlan
import com.evtara.media.sdk.model.configuration.SubscriptionPlanCollection
import com.evtara.media.sdk.model.configuration.inapppurchase.InAppPurchaseConfiguration
import com.evtara.media.sdk.model.configuration.getTranslatedValue
import com.evtara.media.sdk.repository.IapPlanRepository
import com.evtara.media.sdk.usecase.ConfigurationUseCase
import com.evtara.media.sdk.usecase.IapPlansUseCase
import com.evtara.media.sdk.usecase.account.UMAccountLinkingStatusData
import com.evtara.media.sdk.usecase.account.UMAccountLinkingStatusUseCase
import com.evtara.media.sdk.usecase.viewdata.IapPlanViewData
import com.evtara.media.sdk.viewmodel.iap.IAPSubscriptionFilter
import com.evtara.media.um.model.IAPPlan
import com.evtara.media.um.model.InAppPurchaseProduct
import com.evtara.media.um.model.Token
import com.evtara.media.um.model.subscriptions
import com.evtara.media.um.model.isBduUser
import com.evtara.media.um.repository.InAppPurchaseRepository
import com.evtara.media.um.usecase.SubscriptionInfoUseCase
import com.evtara.media.um.usecase.UmAuthenticationUseCase
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.switchMapDataState
import com.dralanor.trikot.datasources.extensions.value
import com.dralanor.trikot.kword.streams.DynamicI18N
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.filter
import com.dralanor.trikot.streams.reactive.filterNotNull
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.switchMap
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import kotlinx.coroutines.reactive.asPublisher
import org.koin.core.annotation.Single
import org.reactivestreams.Publisher

@Single
class IapPlansUseCaseImpl(
    private val iapPlanRepository: IapPlanRepository,
    private val inAppPurchaseRepository: InAppPurchaseRepository,
    private val subscriptionInfoUseCase: SubscriptionInfoUseCase,
    private val i18N: DynamicI18N,
    private val configurationUseCase: ConfigurationUseCase,
    umAuthenticationUseCase: UmAuthenticationUseCase,
    private val umAccountLinkingStatusUseCase: UMAccountLinkingStatusUseCase
) : IapPlansUseCase {
    private val token: Publisher<Token> = umAuthenticationUseCase.token
    /**
     * Linking status is only requested once a real token is present. Until then the combine in
     * plansFor cannot emit, because safeCombine needs a value from every source.
     */
    private val linkingStatus: Publisher<UMAccountLinkingStatusData> = token
        .filter { it is Token.Value }
        .map { it as Token.Value }
        .switchMap { token ->
            umAccountLinkingStatusUseCase.checkLinkingStatus(token).asPublisher()
        }

    override fun getLegalDescription(): Publisher<String> =
        configurationUseCase.inAppPurchase
            .safeCombine(i18N.language)
            .map { (iapConfig, language) ->
                iapConfig.legalDescription?.getTranslatedValue(language).orEmpty()
            }

    override fun getSubtitle(): Publisher<String> =
        configurationUseCase.inAppPurchase
            .safeCombine(i18N.language)
            .map { (iapConfig, language) ->
                iapConfig.subtitle?.getTranslatedValue(language).orEmpty()
            }

    /**
     * These counts come from configuration only, not from the store. The OtherPlans SKU and
     * entitlement cases assume exactly one plan is current, so with 0 configured plans they yield
     * -1.
     */
    override fun getConfigPlanCount(subscriptionFilter: IAPSubscriptionFilter): Publisher<Int> =
        when (subscriptionFilter) {
            IAPSubscriptionFilter.AllPlans -> configurationUseCase
                .inAppPurchase
                .map { it.subscriptionPlans.size }
            IAPSubscriptionFilter.CurrentPlan -> 1.just()
            is IAPSubscriptionFilter.OtherPlans ->
                when (subscriptionFilter.filterBy) {
                    IAPSubscriptionFilter.OtherPlans.FilterKey.PRODUCT_SKU,
                    IAPSubscriptionFilter.OtherPlans.FilterKey.ENTITLEMENTS ->
                        configurationUseCase
                            .inAppPurchase
                            .map { it.subscriptionPlans.size.minus(1) }

                    IAPSubscriptionFilter.OtherPlans.FilterKey.PRODUCT_SKU_AND_ENTITLEMENTS ->
                        1.just()
                }
        }

    override fun getPlans(selectedPlanCollectionName: String, subscriptionFilter: IAPSubscriptionFilter): Publisher<DataState<List<IapPlanViewData>, Throwable>> {
        // The collection is matched by its name translated into the current language. If no
        // collection matches, nothing is emitted, so getPlans stays silent instead of erroring.
        val displayedPlanCollection = configurationUseCase
            .inAppPurchase
            .map { it.subscriptionPlanCollections }
            .safeCombine(i18N.language)
            .filterNotNull { (planCollections, language) ->
                planCollections.firstOrNull { collection ->
                    collection.name.getTranslatedValue(language) == selectedPlanCollectionName
                }
            }
        // AllPlans skips the subscription, token and linking streams entirely, so it can emit
        // before the user is authenticated.
        return if (subscriptionFilter == IAPSubscriptionFilter.AllPlans) {
            plansOf(displayedPlanCollection)
        } else {
            plansFor(subscriptionFilter, displayedPlanCollection)
        }
    }

    private fun plansOf(displayedPlanCollection: Publisher<SubscriptionPlanCollection>): Publisher<DataState<List<IapPlanViewData>, Throwable>> =
        iapPlanRepository.fetchPlans()
            .switchMapDataState { iapPlans ->
                allPlans(displayedPlanCollection, iapPlans)
            }

    private fun allPlans(
        displayedPlanCollection: Publisher<SubscriptionPlanCollection>,
        iapPlans: List<IAPPlan>
    ): Publisher<DataState<List<IapPlanViewData>, Throwable>> =
        configurationUseCase
            .inAppPurchase
            .switchMap { inAppPurchase ->
                plansForConfiguration(inAppPurchase, displayedPlanCollection, iapPlans)
            }

    private fun plansFor(
        subscriptionFilter: IAPSubscriptionFilter,
        displayedPlanCollection: Publisher<SubscriptionPlanCollection>
    ): Publisher<DataState<List<IapPlanViewData>, Throwable>> =
        subscriptionInfoUseCase
            .subscription
            .filter { it.isNotPending() }
            .safeCombine(plansOf(displayedPlanCollection), token, linkingStatus)
            .distinctUntilChanged()
            .switchMap { (subData, plansListData, token, linkingStatusData) ->
                when {
                    // Errors take priority over pending, and a subscription error outranks a
                    // plan-list error.
                    subData is DataState.Error -> DataState.error<List<IapPlanViewData>, Throwable>(subData.error).just()
                    plansListData is DataState.Error -> DataState.error<List<IapPlanViewData>, Throwable>(plansListData.error).just()
                    subData.isPending() || plansListData.isPending() -> DataState.pending<List<IapPlanViewData>, Throwable>().just()
                    else -> {
                        val subscriptionId = subData.value()
                            ?.subscriptionIds?.firstOrNull()
                        // Entitlements are lowercased here, although hasCommonEntitlement also
                        // lowercases both sides.
                        val entitlements = when (token) {
                            Token.NotSet -> emptyList()
                            is Token.Value -> token.accessTokenInfo.subscriptions
                                .map { it.lowercase() }
                        }
                        val isLinked = when (token) {
                            Token.NotSet -> false
                            is Token.Value -> {
                                // BDU users count as linked without waiting for the linking-status
                                // stream, so their current entitlements are always filtered out.
                                if (token.accessTokenInfo.isBduUser()) true
                                else when (linkingStatusData) {
                                    UMAccountLinkingStatusData.Pending -> false
                                    is UMAccountLinkingStatusData.Error -> false
                                    is UMAccountLinkingStatusData.Success -> linkingStatusData.isAccountLinked
                                }
                            }
                        }
                        // isEntitlementsOfferedOnlyOnce does not depend on the current plan, so
                        // the same result is recomputed for every element.
                        val allPlansData = plansListData.value().orEmpty()
                            .map { iapPlansViewData ->
                                val isEntitlementsOfferedOnlyOnce = isOfferedOnlyOnce(
                                    planList = plansListData.value().orEmpty(),
                                    entitlements = entitlements
                                )

                                withHidden(
                                    plans = iapPlansViewData,
                                    hidden = shouldHide(
                                        isEntitlementsOfferedOnlyOnce = isEntitlementsOfferedOnlyOnce,
                                        iapPlan = iapPlansViewData,
                                        subscriptionId = subscriptionId,
                                        subscriptionFilter = subscriptionFilter,
                                        userEntitlements = entitlements,
                                        filterOutCurrentUserEntitlements = isLinked
                                    ),
                                    subscriptionFilter = subscriptionFilter
                                )
                            }
                        // When every plan is hidden, an empty list is emitted instead, so callers
                        // see "no plans" rather than a list of invisible entries.
                        if (allPlansData.all { it.hidden }) {
                            DataState.data<List<IapPlanViewData>, Throwable>(emptyList()).just()
                        } else {
                            DataState.data<List<IapPlanViewData>, Throwable>(allPlansData).just()
                        }
                    }
                }
            }

    private fun shouldHide(
        isEntitlementsOfferedOnlyOnce: Boolean,
        iapPlan: IapPlanViewData,
        subscriptionId: String?,
        subscriptionFilter: IAPSubscriptionFilter,
        userEntitlements: List<String>,
        filterOutCurrentUserEntitlements: Boolean
    ) =
        when (subscriptionFilter) {
            IAPSubscriptionFilter.AllPlans -> false
            // With no current subscription id, nothing is hidden. Otherwise every plan whose sku
            // differs from the first subscription id is hidden.
            IAPSubscriptionFilter.CurrentPlan -> subscriptionId?.let { iapPlan.sku != it } ?: false
            is IAPSubscriptionFilter.OtherPlans -> checkOtherPlanCriteria(
                subscriptionFilter,
                iapPlan,
                subscriptionId,
                userEntitlements,
                filterOutCurrentUserEntitlements,
                isEntitlementsOfferedOnlyOnce
            )
        }

    /**
     * True when exactly one plan shares at least one entitlement with the user. With zero or two
     * or more matches it is false, and with no user entitlements it is always false.
     */
    private fun isOfferedOnlyOnce(
        planList: List<IapPlanViewData>,
        entitlements: List<String>
    ) = planList.filter {
        it.entitlements.hasCommonEntitlement(entitlements)
    }
        .size == 1

    private fun checkOtherPlanCriteria(
        subscriptionFilter: IAPSubscriptionFilter.OtherPlans,
        iapPlan: IapPlanViewData,
        subscriptionId: String?,
        userEntitlements: List<String>,
        filterOutCurrentUserEntitlements: Boolean,
        isEntitlementsOfferedOnlyOnce: Boolean
    ) = when (subscriptionFilter.filterBy) {
        // For PRODUCT_SKU only the plan whose sku equals the current subscription is hidden. A
        // null subscription id hides nothing, since skus are compared as non-null values.
        IAPSubscriptionFilter.OtherPlans.FilterKey.PRODUCT_SKU -> iapPlan.sku == subscriptionId

        IAPSubscriptionFilter.OtherPlans.FilterKey.ENTITLEMENTS -> {
            when {
                (filterOutCurrentUserEntitlements.not()) -> !iapPlan.matchesOtherEntitlements(subscriptionFilter)

                else -> {
                    // Hidden unless the plan matches the filter's entitlements and either shares
                    // no entitlement with the user or is not the sole plan offering the user's
                    // entitlements. So a linked user's current entitlement stays visible only when
                    // more than one plan carries it.
                    !(iapPlan.matchesOtherEntitlements(subscriptionFilter) &&
                        (!iapPlan.entitlements.hasCommonEntitlement(userEntitlements) ||
                            !isEntitlementsOfferedOnlyOnce))
                }
            }
        }

        // For PRODUCT_SKU_AND_ENTITLEMENTS a plan is hidden if it is the current sku or matches
        // the filter's entitlements. With a null filter list every plan matches and is hidden.
        IAPSubscriptionFilter.OtherPlans.FilterKey.PRODUCT_SKU_AND_ENTITLEMENTS ->
            iapPlan.sku == subscriptionId || iapPlan.matchesOtherEntitlements(
                subscriptionFilter
            )
    }

    /**
     * A filter with no entitlement list matches every plan.
     */
    private fun IapPlanViewData.matchesOtherEntitlements(subscriptionFilter: IAPSubscriptionFilter.OtherPlans) =
        subscriptionFilter.entitlements?.let { entitlements.hasCommonEntitlement(it) } ?: true

    /**
     * Case-insensitive membership test. An empty receiver never matches, even if otherList is also
     * empty.
     */
    private fun List<String>.hasCommonEntitlement(otherList: List<String>): Boolean =
        if (isEmpty()) {
            false
        } else {
            any { otherList.map { it.lowercase() }.contains(it.lowercase()) }
        }

    private fun DataState<*, *>.isNotPending() =
        !isPending()

    private fun withHidden(
        plans: IapPlanViewData,
        hidden: Boolean,
        subscriptionFilter: IAPSubscriptionFilter,
    ): IapPlanViewData =
        when (subscriptionFilter) {
            // Only CurrentPlan replaces the subtitle, using the translated "actual plan" label.
            IAPSubscriptionFilter.CurrentPlan -> plans.copy(
                subtitle = getOrNull(i18N[KWordTranslation.IAP_ACTUAL_PLAN_SUBTITLE_LABEL]),
                hidden = hidden
            )
            else -> plans.copy(hidden = hidden)
        }

    private fun plansForConfiguration(
        inAppPurchase: InAppPurchaseConfiguration,
        displayedPlanCollection: Publisher<SubscriptionPlanCollection>,
        iapPlans: List<IAPPlan>
    ): Publisher<DataState<List<IapPlanViewData>, Throwable>> =
        plansWithProducts(
            displayedPlanCollection,
            iapPlans = iapPlans.filter { isPlanInConfiguration(it, inAppPurchase.subscriptionPlans) },
            inAppPurchaseConfiguration = inAppPurchase
        )

    private fun plansWithProducts(
        displayedPlanCollection: Publisher<SubscriptionPlanCollection>,
        iapPlans: List<IAPPlan>,
        inAppPurchaseConfiguration: InAppPurchaseConfiguration
    ): Publisher<DataState<List<IapPlanViewData>, Throwable>> =
        inAppPurchaseRepository
            .fetchProductsDetails(iapPlans.map { it.bundleStorePlanSku })
            .switchMap {
                // The inner stream is switched on each product-details emission, so language or
                // collection changes restart the mapping against the latest details.
                when (it) {
                    is DataState.Pending -> DataState.pending<List<IapPlanViewData>, Throwable>(null).just()
                    is DataState.Data -> mapPlanDetails(
                        displayedPlanCollection,
                        iapPlans,
                        it.value,
                        inAppPurchaseConfiguration
                    )
                        .map { plansViewData -> plansViewData.toPlansState() }
                    is DataState.Error -> DataState.error<List<IapPlanViewData>, Throwable>(it.error, null).just()
                }
            }

    /**
     * Output follows the order of the displayed collection's plans. Plans that lack either a store
     * plan or product details are silently dropped.
     */
    private fun mapPlanDetails(
        displayedPlanCollection: Publisher<SubscriptionPlanCollection>,
        iapPlans: List<IAPPlan>,
        productsDetails: List<InAppPurchaseProduct>,
        inAppPurchaseConfiguration: InAppPurchaseConfiguration
    ): Publisher<List<IapPlanViewData>> = i18N.language
        .safeCombine(displayedPlanCollection)
        .map { (language, planCollection) ->
            (planCollection.subscriptionPlans ?: emptyList())
                .mapNotNull { subscriptionPlan ->
                    val productDetail = productsDetails.firstOrNull { productDetail ->
                        productDetail.sku == subscriptionPlan.productSKU
                    }
                    val plan = iapPlans.firstOrNull { iapPlan -> iapPlan.bundleStorePlanSku == subscriptionPlan.productSKU }
                    if (plan != null && productDetail != null) {
                        IapPlanViewData.build(
                            plan = plan,
                            productDetails = productDetail,
                            subscriptionPlan = subscriptionPlan,
                            languageCode = language,
                            hidden = isPlanInConfiguration(plan, listOf(subscriptionPlan))
                                .not(),
                            includeTaxLabel = inAppPurchaseConfiguration.includeTaxLabel
                        )
                    } else {
                        null
                    }
                }
        }

    /**
     * Only SubscriptionPlan.Value entries take part, and other SubscriptionPlan variants never
     * match.
     */
    private fun isPlanInConfiguration(
        iapPlan: IAPPlan,
        subscriptionPlans: List<SubscriptionPlan>
    ): Boolean = subscriptionPlans.filterIsInstance<SubscriptionPlan.Value>().any {
        it.productSKU == iapPlan.bundleStorePlanSku
    }

    /**
     * An empty result becomes an error, so a collection with no matching store products reports
     * failure instead of an empty list.
     */
    private fun List<IapPlanViewData>.toPlansState(): DataState<List<IapPlanViewData>, Throwable> =
        if (isEmpty()) DataState.error(Throwable("No plan found on store"))
        else DataState.data(this)
}
