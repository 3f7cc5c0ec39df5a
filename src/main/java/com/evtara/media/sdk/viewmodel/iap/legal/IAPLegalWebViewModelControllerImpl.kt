package com.evtara.media.sdk.viewmodel.iap.legal

import com.evtara.media.sdk.model.configuration.LegalUrlsConfiguration
import com.evtara.media.sdk.model.configuration.getTranslatedValue
import com.evtara.media.sdk.usecase.ConfigurationUseCase
import com.evtara.media.sdk.usecase.analytics.AnalyticsUseCase
import com.evtara.media.sdk.viewmodel.common.ToolbarListener
import com.evtara.media.sdk.viewmodel.components.NavigationBarViewModel
import com.evtara.media.sdk.viewmodel.components.NavigationBarViewModelFactory
import com.evtara.media.sdk.viewmodel.components.mutable.MutableWebViewModel
import com.evtara.media.sdk.viewmodel.components.mutable.webView
import com.dralanor.trikot.kword.streams.DynamicI18N
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.switchMap
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import kotlinx.coroutines.reactive.asPublisher
import org.reactivestreams.Publisher

class IAPLegalWebViewModelControllerImpl(
    navigationDataIAP: IAPLegalUrlsNavigationData,
    configurationUseCase: ConfigurationUseCase,
    analyticsUseCase: AnalyticsUseCase,
    dynamicI18N: DynamicI18N,
    navigationBarViewModelFactory: NavigationBarViewModelFactory
) : IAPLegalWebViewModelController(
    navigationDataIAP,
    analyticsUseCase
), ToolbarListener {

    /**
     * Each subscriber of the url and hidden streams reads this shared configuration stream.
     */
    internal val legalUrls = configurationUseCase.legalUrls
        .map { it }

    override val viewModel: IAPLegalWebViewModel = object : MutableViewModel(), IAPLegalWebViewModel {
        override val webView: MutableWebViewModel = webView {
            // Falls back to an empty url when the configuration is not a Value or the chosen
            // document is null.
            url = legalUrls.switchMap { legalUrls: LegalUrlsConfiguration ->
                when (navigationDataIAP) {
                    IAPLegalUrlsNavigationData.TERMS_AND_CONDITIONS -> (legalUrls as? LegalUrlsConfiguration.Value)?.termsAndConditions?.getTranslatedValue(
                        dynamicI18N
                    )
                    IAPLegalUrlsNavigationData.PRIVACY_POLICY -> (legalUrls as? LegalUrlsConfiguration.Value)?.privacyPolicy?.getTranslatedValue(
                        dynamicI18N
                    )
                } ?: just("")
            } as Publisher<String?>

            // Hides the web view while legal urls are NotSet, so the empty fallback url is never
            // shown.
            hidden = legalUrls.map { it is LegalUrlsConfiguration.NotSet }
        }

        // Passes this controller as toolbar listener so the bar's back action reaches
        // navigateBack.
        override val navigationBarViewModel: NavigationBarViewModel =
            navigationBarViewModelFactory.createIAPLegalWebViewNavigationBar(
                this@IAPLegalWebViewModelControllerImpl,
                isDark().asPublisher()
            )
    }

    /**
     * Does nothing while no navigation delegate is attached.
     */
    override fun navigateBack() {
        navigationDelegate?.navigateBack()
    }
}
