package com.evtara.media.sdk.bootstrap

import com.evtara.media.articles.model.analytics.BmAnalyticsContext
import com.evtara.media.sdk.factories.SportsArticleBodyWidgetViewModelFactory
import com.evtara.media.sdk.service.DefaultStartupService
import com.evtara.media.sdk.service.notifications.BrazePushNotificationService
import com.evtara.media.sdk.service.onetrust.ConsentService
import com.evtara.media.sdk.service.onetrust.OneTrustNotifierService
import com.evtara.media.sdk.storage.SettingsState
import com.evtara.media.sdk.usecase.UserPreferencesUseCase
import com.evtara.media.sdk.usecase.WidgetConfigurationUseCase
import com.evtara.media.sdk.usecase.watchhub.CapiVideoUseCase
import com.evtara.media.sdk.viewmodel.leagues.futures.BettingFuturesNavigationData
import com.evtara.media.sdk.viewmodel.leagues.futures.BettingFuturesViewModel
import com.evtara.media.sdk.viewmodel.notifications.SportEventNotificationSettingsViewModel
import com.evtara.media.sdk.viewmodel.search.SearchNavigationData
import com.evtara.media.sdk.viewmodel.search.SearchViewModel
import com.evtara.media.smartid.SmartIdCache
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Kept public even without callers on this side, since each accessor is reached from iOS Swift
 * code, which cannot call Koin's reified get directly.
 */
@Suppress("UNUSED")
class SportsIOSKoin : KoinComponent {
    /**
     * Builds the Koin parameters the BettingFuturesViewModel definition reads, so argument order
     * must match that definition.
     */
    private fun bettingFuturesParameters(
        navigationData: BettingFuturesNavigationData,
        parentAnalyticsContext: BmAnalyticsContext?
    ) = BettingFuturesViewModel.parameters(navigationData, parentAnalyticsContext)

    private fun searchParameters(
        navigationData: SearchNavigationData,
        parentAnalyticsContext: BmAnalyticsContext?
    ) = SearchViewModel.parameters(navigationData, parentAnalyticsContext)

    private fun sportEventNotificationSettingsParameters(
        parentAnalyticsContext: BmAnalyticsContext?
    ) = SportEventNotificationSettingsViewModel.parameters(parentAnalyticsContext)

    /**
     * Defaults let iOS callers omit both arguments; a fresh instance may be produced per call,
     * depending on how the definition is scoped.
     */
    fun bettingFuturesViewModel(
        navigationData: BettingFuturesNavigationData = BettingFuturesNavigationData(),
        parentAnalyticsContext: BmAnalyticsContext? = null
    ): BettingFuturesViewModel = get { bettingFuturesParameters(navigationData, parentAnalyticsContext) }

    /**
     * Resolves from the global Koin context, so startup must have loaded the modules first or this
     * throws.
     */
    fun brazePushNotificationService(): BrazePushNotificationService = get()

    fun capiVideoUseCase(): CapiVideoUseCase = get()

    fun consentService(): ConsentService = get()

    fun defaultStartupService(): DefaultStartupService = get()

    fun oneTrustNotifierService(): OneTrustNotifierService = get()

    /**
     * Same pattern as bettingFuturesViewModel: the parameters are passed lazily to the definition
     * at resolve time.
     */
    fun searchViewModel(
        navigationData: SearchNavigationData = SearchNavigationData(),
        parentAnalyticsContext: BmAnalyticsContext? = null
    ): SearchViewModel = get { searchParameters(navigationData, parentAnalyticsContext) }

    fun settingsState(): SettingsState = get()

    fun smartIdCache(): SmartIdCache = get()

    /**
     * Only the analytics context is passed, so the definition must expect a single parameter.
     */
    fun sportEventNotificationSettingsViewModel(
        parentAnalyticsContext: BmAnalyticsContext? = null
    ): SportEventNotificationSettingsViewModel = get {
        sportEventNotificationSettingsParameters(
            parentAnalyticsContext
        )
    }

    fun sportsArticleBodyWidgetViewModelFactory(): SportsArticleBodyWidgetViewModelFactory = get()

    fun userPreferenceUseCase(): UserPreferencesUseCase = get()

    fun widgetConfigurationUseCase(): WidgetConfigurationUseCase = get()
}
