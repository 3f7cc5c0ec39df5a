package com.evtara.media.um.bdu

import com.evtara.media.um.analytics.UmAnalyticsTracker
import com.evtara.media.um.configuration.UmLocalizedText
import com.evtara.media.um.configuration.UmRemoteConfiguration
import com.evtara.media.um.configuration.getTranslatedValue
import com.evtara.media.um.i18n.Language
import com.evtara.media.um.resource.UmZenvaZoImageResources
import com.evtara.media.um.usecase.BduProvidersUseCase
import com.evtara.media.um.usecase.UmErrorUseCase
import com.evtara.media.um.viewmodel.common.MutableNavigationBarViewModel
import com.evtara.media.um.viewmodel.common.navigationBar
import com.evtara.media.um.viewmodel.imageResource
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import kotlinx.serialization.json.Json
import org.reactivestreams.Publisher

/**
 * Acts as its own listener, so provider selections from the view model reach the navigation
 * delegate through this class.
 */
class BduLoginProvidersViewModelControllerImpl(
    i18N: I18N,
    navigationData: BduLoginProvidersNavigationData,
    json: Json,
    errorUseCase: UmErrorUseCase,
    providersUseCase: BduProvidersUseCase,
    analyticsUseCase: UmAnalyticsTracker,
    remoteConfiguration: Publisher<UmRemoteConfiguration>,
    private val language: Language
) : BduLoginProvidersViewModelController(analyticsUseCase, navigationData.referringPage),
    BduLoginProvidersListener {

    override val navigationBarViewModel: MutableNavigationBarViewModel = navigationBar {
        navigationBarImage = imageResource(UmZenvaZoImageResources.BRAND_NAV_BAR_LOGO)
    }

    /**
     * navigationDelegate is read inside the back action at click time, so a delegate attached
     * after construction is still used; a missing delegate makes the click a no-op.
     */
    override val viewModel: BduLoginProvidersViewModelImpl = BduLoginProvidersViewModelImpl(
        i18N = i18N,
        json = json,
        navigationData = navigationData,
        errorUseCase = errorUseCase,
        providersUseCase = providersUseCase,
        listener = this,
        analyticsUseCase = analyticsUseCase,
        pageSection = pageSection ?: "",
        retryCancelAction = just(ViewModelAction { navigationDelegate?.navigateBack() }),
        remoteConfiguration = remoteConfiguration,
        navigationAction = ::navigationToUrl,
        language = language
    )

    /**
     * Resolves the localized url to the current language before handing a plain string to
     * navigation.
     */
    fun navigationToUrl(url: UmLocalizedText) {
        navigationDelegate?.navigateToWebUrl(url.getTranslatedValue(language))
    }

    /**
     * Passes the serialized provider data through unchanged; does nothing while no delegate is
     * attached.
     */
    override fun navigateToBduLogin(serializedData: String) {
        navigationDelegate?.navigateToBduLogin(serializedData)
    }
}
