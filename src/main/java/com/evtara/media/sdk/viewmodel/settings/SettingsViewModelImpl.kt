package com.evtara.media.sdk.viewmodel.settings

import com.evtara.media.articles.usecase.AcFontSizeUseCase
import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.bootstrap.DeviceInfo
import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.extensions.orDefault
import com.evtara.media.sdk.model.configuration.Configuration
import com.evtara.media.sdk.model.configuration.navigation.menu.MenuSection
import com.evtara.media.sdk.usecase.CommentsAuthenticationUseCase
import com.evtara.media.sdk.usecase.ConfigurationUseCase
import com.evtara.media.sdk.usecase.UserPreferencesUseCase
import com.evtara.media.sdk.usecase.account.UMAccountLinkingInfoUseCase
import com.evtara.media.sdk.usecase.analytics.AnalyticsUseCase
import com.evtara.media.sdk.usecase.iap.RestorePurchaseUseCase
import com.evtara.media.sdk.viewmodel.components.label
import com.evtara.media.sdk.viewmodel.components.remoteImage
import com.evtara.media.sdk.viewmodel.components.mutable.MutableLoadingViewModel
import com.evtara.media.sdk.viewmodel.settings.sections.AccountSettingsSectionViewModel
import com.evtara.media.sdk.viewmodel.settings.sections.AccountSettingsSectionViewModelImpl
import com.evtara.media.sdk.viewmodel.settings.sections.AppSettingsSectionViewModelImpl
import com.evtara.media.sdk.viewmodel.settings.sections.CommentsAccountSettingsSectionViewModel
import com.evtara.media.sdk.viewmodel.settings.sections.CommentsAccountSettingsSectionViewModelImpl
import com.evtara.media.sdk.viewmodel.settings.sections.GeneralSettingsSectionViewModel
import com.evtara.media.sdk.viewmodel.settings.sections.GeneralSettingsSectionViewModelImpl
import com.evtara.media.sdk.viewmodel.settings.sections.NotificationSettingsSectionViewModel
import com.evtara.media.sdk.viewmodel.settings.sections.NotificationSettingsSectionViewModelImpl
import com.evtara.media.sdk.viewmodel.settings.sections.PrivacySettingsSectionViewModel
import com.evtara.media.sdk.viewmodel.settings.sections.PrivacySettingsSectionViewModelImpl
import com.evtara.media.sdk.viewmodel.settings.sections.SubscriptionsSettingsSectionViewModel
import com.evtara.media.sdk.viewmodel.settings.sections.SubscriptionsSettingsSectionViewModelImpl
import com.evtara.media.um.usecase.SubscriptionInfoUseCase
import com.evtara.media.um.usecase.TokenUseCase
import com.evtara.media.um.usecase.UmAuthenticationUseCase
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.BehaviorSubjectImpl
import com.dralanor.trikot.streams.reactive.filter
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableLabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel

/**
 * Builds the settings screen from one section view model per area, all sharing the same settings
 * listener and the same translations.
 */
class SettingsViewModelImpl(
    i18N: I18N,
    private val tokenUseCase: TokenUseCase,
    subscriptionInfoUseCase: SubscriptionInfoUseCase,
    authenticationUseCase: UmAuthenticationUseCase,
    commentsAuthenticationUseCase: CommentsAuthenticationUseCase,
    restorePurchaseUseCase: RestorePurchaseUseCase,
    configurationUseCase: ConfigurationUseCase,
    analyticsUseCase: AnalyticsUseCase,
    userPreferencesUseCase: UserPreferencesUseCase,
    acFontSizeUseCase: AcFontSizeUseCase,
    deviceInfo: DeviceInfo,
    settingsListener: SettingsListener,
    cancellableManager: CancellableManager,
    brand: Brand,
    umAccountLinkingInfoUseCase: UMAccountLinkingInfoUseCase
) : MutableViewModel(), SettingsViewModel {
    /**
     * Starts as true so the loading view is hidden until something publishes false; the account
     * section gets this same subject as its paywall state observer and can show the loading view
     * by pushing a value.
     */
    private val hiddenState = BehaviorSubjectImpl(true)
    /**
     * The title follows the configuration stream, so it changes whenever a new configuration is
     * emitted.
     */
    override val title: LabelViewModel = label { bindTitle(configurationUseCase, this) }
    override val titleIcon: ImageViewModel =
        remoteImage(configurationUseCase.configuration.map { findSettingsIconName(it) })
    /**
     * The loading text is resolved once at construction, so a later language change does not
     * update it.
     */
    override val loadingViewModel = MutableLoadingViewModel(just(i18N[KWordTranslation.LOADING_TITLE])).apply {
        hidden = hiddenState
    }
    override val accountSettings: AccountSettingsSectionViewModel = AccountSettingsSectionViewModelImpl(
        i18N = i18N,
        authenticationUseCase = authenticationUseCase,
        restorePurchaseUseCase = restorePurchaseUseCase,
        subscriptionInfoUseCase = subscriptionInfoUseCase,
        configurationUseCase = configurationUseCase,
        analyticsUseCase = analyticsUseCase,
        restorePurchaseLoadingHidden = hiddenState,
        cancellableManager = cancellableManager,
        settingsListener = settingsListener,
        umAccountLinkingInfoUseCase = umAccountLinkingInfoUseCase
    )
    override val commentsSettings: CommentsAccountSettingsSectionViewModel = CommentsAccountSettingsSectionViewModelImpl(
        i18N = i18N,
        commentAuthenticationUseCase = commentsAuthenticationUseCase,
        configurationUseCase = configurationUseCase,
        settingsListener = settingsListener
    )
    override val generalSettings: GeneralSettingsSectionViewModel = GeneralSettingsSectionViewModelImpl(
        i18N = i18N,
        deviceInfo = deviceInfo,
        settingsListener = settingsListener
    )
    override val privacySettings: PrivacySettingsSectionViewModel = PrivacySettingsSectionViewModelImpl(
        i18N = i18N,
        brand = brand,
        settingsListener = settingsListener
    )
    override val appSettings: AppSettingsSectionViewModelImpl = AppSettingsSectionViewModelImpl(
        i18N = i18N,
        cancellableManager = cancellableManager,
        listener = settingsListener,
        userPreferencesUseCase = userPreferencesUseCase,
        acFontSizeUseCase = acFontSizeUseCase
    )
    override val notificationsSettings: NotificationSettingsSectionViewModel =
        NotificationSettingsSectionViewModelImpl(
            i18N = i18N,
            userPreferencesUseCase = userPreferencesUseCase,
            configurationUseCase = configurationUseCase,
            settingsListener = settingsListener
        )
    override val subscriptionsSettings: SubscriptionsSettingsSectionViewModel =
        SubscriptionsSettingsSectionViewModelImpl(
            i18N = i18N,
            subscriptionInfoUseCase = subscriptionInfoUseCase,
            brand = brand
        )

    /**
     * Used to drop intermediate pending states so only a settled refresh result reaches the
     * promise.
     */
    private fun isNotPending(state: DataState<*, *>) = !state.isPending()

    private fun bindTitle(cuc: ConfigurationUseCase, labelViewModel: MutableLabelViewModel) {
        labelViewModel.text = cuc.configuration.map {
            findSettingsTitle(it)
        }
    }

    private fun findSettingsTitle(configuration: Configuration): String {
        // Throws NoSuchElementException if no top section has type "Settings"; inside the map this
        // error surfaces on the title stream rather than at construction.
        return configuration.navigation.menu.topSections.first { it.type == "Settings" }.title
    }

    private fun findSettingsIconName(configuration: Configuration): String {
        val topSections: List<MenuSection> = configuration.navigation.menu.topSections
        // Uses the same lookup as the title and throws the same way; a missing icon or default
        // name falls back through orDefault instead of failing.
        return topSections.first { it.type == "Settings" }.icon.orDefault()
    }

    /**
     * Each time the screen becomes visible, a token refresh starts; the promise is tied to the
     * given cancellable manager, so leaving the screen cancels it. The result itself is not used.
     */
    override fun onVisible(cancellableManager: CancellableManager) {
        Promise.from(
            tokenUseCase.refreshToken().filter { isNotPending(it) },
            cancellableManager
        )
    }
}
