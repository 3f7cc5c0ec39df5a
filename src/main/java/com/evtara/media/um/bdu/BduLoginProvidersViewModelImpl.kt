package com.evtara.media.um.bdu

import com.evtara.media.um.analytics.UmAnalyticsTracker
import com.evtara.media.um.bdu.components.ProviderListItemViewModel
import com.evtara.media.um.bdu.components.impl.MutableProviderListItemViewModel
import com.evtara.media.um.configuration.UmLocalizedText
import com.evtara.media.um.configuration.UmRemoteConfiguration
import com.evtara.media.um.i18n.Language
import com.evtara.media.um.localization.UmKWordTranslation
import com.evtara.media.um.model.BduProvider
import com.evtara.media.um.resource.UmZenvaZoImageResources
import com.evtara.media.um.usecase.BduProvidersUseCase
import com.evtara.media.um.usecase.ProvidersViewData
import com.evtara.media.um.usecase.UmErrorUseCase
import com.evtara.media.um.viewmodel.inputText
import com.evtara.media.um.viewmodel.label
import com.evtara.media.um.viewmodel.list
import com.evtara.media.um.viewmodel.common.UmLegalFooterViewModel
import com.evtara.media.um.viewmodel.common.UmMutableLegalFooterViewModel
import com.evtara.media.um.viewmodel.common.UmMutableRetryableErrorViewModel
import com.evtara.media.um.viewmodel.common.UmRetryableErrorViewModel
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.filterIsData
import com.dralanor.trikot.foundation.ref.weakAtomicReference
import com.dralanor.trikot.http.HttpConfiguration
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.RefreshablePublisher
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.shared
import com.dralanor.trikot.streams.reactive.startWith
import com.dralanor.trikot.streams.reactive.subscribe
import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.InputTextViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ListItemViewModel
import com.dralanor.trikot.viewmodels.ListViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableImageViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableListItemViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import com.dralanor.trikot.viewmodels.properties.SimpleImageFlow
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import kotlinx.serialization.json.Json
import org.reactivestreams.Publisher

/**
 * View model for the provider picker: shows the search field and provider grid once data arrives,
 * placeholder cells while loading, and navigates to a provider's login page on selection or
 * preselection.
 */
class BduLoginProvidersViewModelImpl(
    i18N: I18N,
    private val json: Json,
    private val navigationData: BduLoginProvidersNavigationData,
    errorUseCase: UmErrorUseCase,
    private val providersUseCase: BduProvidersUseCase,
    listener: BduLoginProvidersListener,
    analyticsUseCase: UmAnalyticsTracker,
    pageSection: String,
    retryCancelAction: Publisher<ViewModelAction>,
    remoteConfiguration: Publisher<UmRemoteConfiguration>,
    navigationAction: (UmLocalizedText) -> Unit,
    language: Language
) : MutableViewModel(), BduLoginProvidersViewModel {

    /**
     * Held weakly so this view model does not keep the listener alive; every call through it is
     * skipped once the listener is gone.
     */
    private var listener: BduLoginProvidersListener? by weakAtomicReference()

    init {
        this.listener = listener
    }

    /**
     * Each refresh filters by the current search text, so the input must be read at refresh time
     * rather than captured once.
     */
    private val providersPublisher = RefreshablePublisher({ _, _ ->
        providersUseCase.filterProviders(searchInput.userInput)
    })

    /**
     * Search field, icon and grid hide while there is no data, including while pending or after an
     * error.
     */
    private val noDataPublisher = providersPublisher.map { !it.hasData() }.shared()
    private val notPendingPublisher = providersPublisher.map { !it.isPending() }.shared()

    override val titleLabel: LabelViewModel = label {
        text = just(i18N.get(UmKWordTranslation.LOGIN_BDU_PROVIDERS_TITLE))
    }

    override val subtitleLabel: LabelViewModel = label {
        text = just(i18N.get(UmKWordTranslation.LOGIN_BDU_PROVIDERS_SUB_TITLE))
    }

    override val searchInput: InputTextViewModel = inputText {
        hidden = noDataPublisher
        placeholderText = just(i18N.get(UmKWordTranslation.LOGIN_BDU_PROVIDERS_SEARCH_PLACEHOLDER))
    }

    override val searchIcon: ImageViewModel = MutableImageViewModel { _, _ ->
        just(SimpleImageFlow(UmZenvaZoImageResources.MAGNIFYING_GLASS))
    }.also {
        it.hidden = noDataPublisher
    }

    override val grid: ListViewModel<ProviderListItemViewModel> = list<ProviderListItemViewModel> {
        hidden = noDataPublisher
        // Only data states reach the grid; starting with an empty list gives subscribers a value
        // before the first load finishes.
        elements = providersPublisher.filterIsData()
            .map { providersData ->
                val viewData = providersData.value as ProvidersViewData
                viewData.providers.map { provider ->
                    createProviderItem(provider, viewData.successUrl, viewData.errorUrl)
                }
            }
            .startWith(emptyList())
    }

    // Placeholder cells shown while the providers are loading
    override val loadingGrid: ListViewModel<ListItemViewModel> = list<ListItemViewModel> {
        // Placeholders disappear as soon as the request stops pending, whether it ended in data or
        // error.
        hidden = notPendingPublisher
        elements = just(List(42) { MutableListItemViewModel() })
    }

    /**
     * Shares providersPublisher so a retry refreshes the same provider list the grid shows.
     */
    override val retryableError: UmRetryableErrorViewModel = UmMutableRetryableErrorViewModel(
        just(i18N),
        errorUseCase,
        providersPublisher,
        retryCancelAction,
        analyticsUseCase,
        pageSection
    )

    override val legalFooter: UmLegalFooterViewModel = UmMutableLegalFooterViewModel(
        remoteConfiguration,
        language,
        navigationAction,
        i18N
    )

    /**
     * Placed after every property initializer: declared earlier, it would run while
     * providersPublisher and navigationData-dependent state were still unset.
     */
    init {
        autoSelectProvider()
    }

    private fun createProviderItem(
        provider: BduProvider,
        successUrl: String,
        errorUrl: String
    ): ProviderListItemViewModel = MutableProviderListItemViewModel(provider).apply {
        action = just(ViewModelAction { onProviderSelected(provider, successUrl, errorUrl) })
        accessibilityLabel = just(provider.displayName)
    }

    private fun onProviderSelected(
        provider: BduProvider,
        successUrl: String,
        errorUrl: String
    ) {
        // Manual selection always reports "select provider" as the referring page, unlike the
        // preselected path, which forwards the incoming one.
        listener?.navigateToBduLogin(
            json.encodeToString(
                BduLoginNavigationData.serializer(),
                BduLoginNavigationData(
                    url = provider.url,
                    successUrl = successUrl,
                    errorUrl = errorUrl,
                    options = navigationData.options,
                    referringPage = "select provider"
                )
            )
        )
    }

    // Opens the login page of the preselected provider once the providers are loaded
    private fun autoSelectProvider() {
        // Without a preselected id nothing is subscribed. An id absent from the list maps to null,
        // so no navigation happens.
        navigationData.bduProviderId?.let { bduProviderId ->
            providersPublisher.filterIsData()
                .map { providersData ->
                    val viewData = providersData.value as ProvidersViewData
                    // Wraps the navigation in a lambda so the map stays a pure transform and the
                    // side effect runs only in the subscriber.
                    viewData.providers.find { it.id == bduProviderId }?.let { provider ->
                        { navigateToProvider(provider, providersData) }
                    }
                }
                .subscribe(CancellableManager()) { it?.invoke() }
        }
    }

    /**
     * Encodes with HttpConfiguration.json rather than the injected json used for manual selection.
     */
    private fun navigateToProvider(provider: BduProvider, providersData: DataState.Data<*, *>) {
        listener?.let { listener ->
            val viewData = providersData.value as ProvidersViewData
            listener.navigateToBduLogin(
                HttpConfiguration.json.encodeToString(
                    BduLoginNavigationData.serializer(),
                    BduLoginNavigationData(
                        url = provider.url,
                        successUrl = viewData.successUrl,
                        errorUrl = viewData.errorUrl,
                        options = navigationData.options,
                        referringPage = navigationData.referringPage
                    )
                )
            )
        }
    }
}
