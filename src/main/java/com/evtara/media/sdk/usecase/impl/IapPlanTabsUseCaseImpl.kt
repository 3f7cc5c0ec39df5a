package com.evtara.media.sdk.usecase.impl

import com.evtara.media.sdk.model.configuration.Configuration
import com.evtara.media.sdk.model.configuration.SubscriptionPlan
import com.evtara.media.sdk.model.configuration.SubscriptionPlanCollection
import com.evtara.media.sdk.model.configuration.getTranslatedValue
import com.evtara.media.sdk.usecase.ConfigurationUseCase
import com.evtara.media.sdk.usecase.IapPlanTabsUseCase
import com.evtara.media.sdk.usecase.IapPlansUseCase
import com.evtara.media.sdk.usecase.viewdata.TabViewData
import com.evtara.media.sdk.usecase.viewdata.IapPlanViewData
import com.evtara.media.sdk.viewmodel.iap.IAPSubscriptionFilter
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.value
import com.dralanor.trikot.kword.streams.DynamicI18N
import com.dralanor.trikot.streams.reactive.filterNotNull
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.processors.combine
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.streams.reactive.switchMap
import org.koin.core.annotation.Single
import org.reactivestreams.Publisher

@Single
internal class IapPlanTabsUseCaseImpl(
    private val configurationUseCase: ConfigurationUseCase,
    private val i18N: DynamicI18N,
    private val iapPlanUseCase: IapPlansUseCase,
) : IapPlanTabsUseCase {

    private fun Configuration.getSubscriptionPlanCollections(): List<SubscriptionPlanCollection>? =
        this.inAppPurchase?.subscriptionPlanCollections

    // Falls back to the first tab when no tab has any plans.
    private fun List<TabViewData>.filterTabsWithPlans(): List<TabViewData> =
        this.filter { it.plans !is DataState.Error }
            .filter { it.plans.value()?.isNotEmpty() == true }
            .ifEmpty { this.take(1) }

    private fun Pair<List<SubscriptionPlanCollection>, String>.createTabViewData():
            List<TabViewData> {
        val (subscriptionPlanCollections, language) = this
        // Collections with a null or empty plan list never become tabs, so every tab starts with
        // at least one configured plan.
        return subscriptionPlanCollections
            .filter { !it.subscriptionPlans.isNullOrEmpty() }
            .map {
                // Plans start as pending and are replaced once the per-tab request emits.
                TabViewData(
                    tabTitle = it.name.getTranslatedValue(language),
                    promotionalText = it.promotionalText?.getTranslatedValue(language),
                    plans = DataState.pending()
                )
            }
    }

    private fun List<TabViewData>.combineTabPlans(
        subscriptionFilter: IAPSubscriptionFilter,
    ): Publisher<List<TabViewData>> {
        // Plans are fetched per tab using the translated title as the key, so a language change
        // produces new requests.
        val tabsAndDataStates = this.map { tab ->
            iapPlanUseCase.getPlans(tab.tabTitle, subscriptionFilter)
                .map<DataState<List<IapPlanViewData>, Throwable>,
                        Pair<TabViewData, DataState<List<IapPlanViewData>, Throwable>>> {
                    tab to it
                }
        }

        // Emits only after every tab's publisher has emitted; the null filter covers tabs that
        // have not emitted yet.
        return tabsAndDataStates.combine().map { tabAndState ->
            tabAndState.filterNotNull().map { (tab, state) ->
                tab.copy(plans = state)
            }
        }
    }

    /**
     * A configuration without subscription plan collections emits nothing. A new configuration or
     * language switches to fresh plan requests and drops the old ones.
     */
    override fun getPlanTabList(subscriptionFilter: IAPSubscriptionFilter): Publisher<List<TabViewData>> =
        configurationUseCase
            .configuration
            .filterNotNull { it.getSubscriptionPlanCollections() }
            .safeCombine(i18N.language)
            .map { it.createTabViewData() }
            .switchMap { it.combineTabPlans(subscriptionFilter) }
            .map { it.filterTabsWithPlans() }
}
