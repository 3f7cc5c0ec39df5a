package com.evtara.media.sdk.viewmodel.settings

import com.evtara.media.articles.usecase.AcFontSizeUseCase
import com.evtara.media.sdk.bootstrap.DeviceInfo
import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.usecase.CommentsAuthenticationUseCase
import com.evtara.media.sdk.usecase.ConfigurationUseCase
import com.evtara.media.sdk.usecase.UserPreferencesUseCase
import com.evtara.media.sdk.usecase.account.UMAccountLinkingInfoUseCase
import com.evtara.media.sdk.usecase.analytics.AnalyticsUseCase
import com.evtara.media.sdk.usecase.iap.RestorePurchaseUseCase
import com.evtara.media.um.usecase.SubscriptionInfoUseCase
import com.evtara.media.um.usecase.TokenUseCase
import com.evtara.media.um.usecase.UmAuthenticationUseCase
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.cancellable.CancellableManager

/**
 * Builds the settings view model and relays its navigation requests to the host delegate.
 */
class SettingsViewModelControllerImpl(
    i18N: I18N,
    tokenUseCase: TokenUseCase,
    subscriptionInfoUseCase: SubscriptionInfoUseCase,
    authenticationUseCase: UmAuthenticationUseCase,
    commentsAuthenticationUseCase: CommentsAuthenticationUseCase,
    restorePurchaseUseCase: RestorePurchaseUseCase,
    analyticsUseCase: AnalyticsUseCase,
    configurationUseCase: ConfigurationUseCase,
    userPreferencesUseCase: UserPreferencesUseCase,
    acFontSizeUseCase: AcFontSizeUseCase,
    deviceInfo: DeviceInfo,
    brand: Brand,
    umAccountLinkingInfoUseCase: UMAccountLinkingInfoUseCase
) : SettingsViewModelController(
    analyticsUseCase
), SettingsListener {
    companion object {
    }

    private val umAuthenticationUseCase = authenticationUseCase
    /**
     * Passes this controller as the view model's navigation delegate, so requests come back here
     * before reaching the host.
     */
    private val settingsViewModel: SettingsViewModel = SettingsViewModelImpl(
        i18N = i18N,
        tokenUseCase = tokenUseCase,
        subscriptionInfoUseCase = subscriptionInfoUseCase,
        authenticationUseCase = authenticationUseCase,
        commentsAuthenticationUseCase = commentsAuthenticationUseCase,
        restorePurchaseUseCase = restorePurchaseUseCase,
        configurationUseCase = configurationUseCase,
        analyticsUseCase = analyticsUseCase,
        userPreferencesUseCase = userPreferencesUseCase,
        acFontSizeUseCase = acFontSizeUseCase,
        deviceInfo = deviceInfo,
        settingsListener = this,
        cancellableManager = cancellableManager,
        brand = brand,
        umAccountLinkingInfoUseCase = umAccountLinkingInfoUseCase
    )

    /**
     * Always the one instance made at construction; never rebuilt.
     */
    override val viewModel
        get() = settingsViewModel

    /**
     * Each relay is a safe call, so requests made while no host delegate is set are dropped
     * silently.
     */
    override fun navigateToCommentsSocialLogin() {
        navigationDelegate?.navigateToCommentsSocialLogin()
    }

    override fun navigateToDebugSettings() {
        navigationDelegate?.navigateToDebugSettings()
    }

    override fun navigateToDtcManageSubscription() {
        navigationDelegate?.navigateToDtcManageSubscription()
    }

    override fun navigateToDtcPlanList() {
        navigationDelegate?.navigateToDtcPlanList()
    }

    override fun navigateToDtcPlanSelection() {
        navigationDelegate?.navigateToDtcPlanSelection()
    }

    override fun navigateToLogin(serializedData: String) {
        navigationDelegate?.navigateToLogin(serializedData)
    }

    override fun navigateToMobileNetworksConfigurationDialog() {
        navigationDelegate?.navigateToMobileNetworksConfigurationDialog()
    }

    override fun navigateToPrivacyNotice() {
        navigationDelegate?.navigateToPrivacyNotice()
    }

    override fun navigateToPrivacySettings() {
        navigationDelegate?.navigateToPrivacySettings()
    }

    override fun navigateToSportEventsNotifications() {
        navigationDelegate?.navigateToSportEventsNotifications()
    }

    override fun navigateToWebView(url: String) {
        navigationDelegate?.navigateToWebView(url)
    }

    /**
     * The base controller is told first, then the view model starts with the same manager.
     */
    override fun onVisible(cancellableManager: CancellableManager) {
        super.onVisible(cancellableManager)
        viewModel.onVisible(cancellableManager)
    }

    override fun showDialog(serializedData: String) {
        navigationDelegate?.showDialog(serializedData)
    }

    /**
     * Only the "Logout" action does anything; other ids, a null id and the extras are ignored.
     */
    override fun handleDialogAction(actionId: String?, extra: Map<String, Any?>) {
        if (actionId == "Logout") {
            umAuthenticationUseCase.logout()
        }
    }
}
