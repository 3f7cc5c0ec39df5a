package com.evtara.media.sdk.factories

import com.evtara.media.sdk.bootstrap.ThemeProvider
import com.evtara.media.sdk.declarativeviewmodel.debug.DebugListener
import com.evtara.media.sdk.declarativeviewmodel.debug.DebugViewModel
import com.evtara.media.sdk.model.configuration.navigation.page.FreeAgencyTrackerPage
import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.evtara.media.sdk.model.configuration.sports.TeamEntity
import com.evtara.media.sdk.model.domain.AnalyticsContext
import com.evtara.media.sdk.platform.FormFactor
import com.evtara.media.sdk.preview.UseCaseFactoryPreview
import com.evtara.media.sdk.usecase.sportstracker.TrackerFilterViewData
import com.evtara.media.sdk.usecase.sportstracker.draft.DraftTrackerViewData
import com.evtara.media.sdk.usecase.sportstracker.freeagency.FreeAgencyTrackerViewData
import com.evtara.media.sdk.usecase.viewdata.AdInsertion
import com.evtara.media.sdk.viewmodel.accessibility.AccessibilityViewData
import com.evtara.media.sdk.viewmodel.betting.betslippage.BetRemovedWarningViewModelImpl
import com.evtara.media.sdk.viewmodel.betting.betslippage.BetSlipPageListener
import com.evtara.media.sdk.viewmodel.betting.betslippage.BetSlipRemovedWarningViewData
import com.evtara.media.sdk.viewmodel.betting.betslippage.BetSlipRemovedWarningViewModel
import com.evtara.media.sdk.viewmodel.betting.betslippage.content.BetSlipEmptyPageContentViewData
import com.evtara.media.sdk.viewmodel.betting.betslippage.content.BetSlipPageBetEntryViewData
import com.evtara.media.sdk.viewmodel.betting.betslippage.content.BetSlipPageBetEntryViewModel
import com.evtara.media.sdk.viewmodel.betting.betslippage.content.BetSlipPageBetEntryViewModelImpl
import com.evtara.media.sdk.viewmodel.betting.betslippage.content.BetSlipPageEmptyContentViewModel
import com.evtara.media.sdk.viewmodel.betting.betslippage.content.BetSlipPageEmptyContentViewModelImpl
import com.evtara.media.sdk.viewmodel.betting.betslippage.content.BetSlipPageOddLabelValueViewModel
import com.evtara.media.sdk.viewmodel.betting.betslippage.content.BetSlipPageOddLabelValueViewModelImpl
import com.evtara.media.sdk.viewmodel.betting.betslippage.content.BetSlipPageOddViewData
import com.evtara.media.sdk.viewmodel.betting.betslippage.content.BetSlipPageValueContentViewData
import com.evtara.media.sdk.viewmodel.betting.betslippage.content.BetSlipPageValueContentViewModel
import com.evtara.media.sdk.viewmodel.betting.betslippage.content.BetSlipPageValueContentViewModelImpl
import com.evtara.media.sdk.viewmodel.betting.betslippage.content.BetSlipPageValueFooterViewModel
import com.evtara.media.sdk.viewmodel.betting.betslippage.content.BetSlipPageValueFooterViewModelImpl
import com.evtara.media.sdk.viewmodel.betting.betslippage.header.BetSlipMoreLeagueItemViewModel
import com.evtara.media.sdk.viewmodel.betting.betslippage.header.BetSlipMoreLeagueItemViewModelImpl
import com.evtara.media.sdk.viewmodel.betting.betslippage.header.BetSlipPageHeaderViewModel
import com.evtara.media.sdk.viewmodel.betting.betslippage.header.BetSlipPageHeaderViewModelImpl
import com.evtara.media.sdk.viewmodel.betting.betslippage.header.BetSlipSeeMoreLeagueItemViewModelImpl
import com.evtara.media.sdk.viewmodel.common.GenericErrorViewModel
import com.evtara.media.sdk.viewmodel.common.impl.GenericErrorViewModelImpl
import com.evtara.media.sdk.viewmodel.newsfeed.NewsFeedNavigationData
import com.evtara.media.sdk.viewmodel.newsfeed.customFeed.CustomFeedAdItemViewModelImpl
import com.evtara.media.sdk.viewmodel.newsfeed.customFeed.CustomFeedItemViewModel
import com.evtara.media.sdk.viewmodel.newsfeed.customFeed.CustomFeedLoadingItemViewModel
import com.evtara.media.sdk.viewmodel.newsfeed.customFeed.CustomFeedLoadingItemViewModelImpl
import com.evtara.media.sdk.viewmodel.newsfeed.customFeed.CustomFeedViewModel
import com.evtara.media.sdk.viewmodel.newsfeed.customFeed.CustomFeedViewModelImpl
import com.evtara.media.sdk.viewmodel.newsfeed.customFeed.CustomFeedViewModelListener
import com.evtara.media.sdk.viewmodel.tracker.TrackerTableViewModel
import com.evtara.media.sdk.viewmodel.tracker.TrackerViewModel
import com.evtara.media.sdk.viewmodel.tracker.TrackerViewModelListener
import com.evtara.media.sdk.viewmodel.tracker.draft.DraftTrackerNavigationData
import com.evtara.media.sdk.viewmodel.tracker.draft.DraftTrackerTableEmptyViewModelImpl
import com.evtara.media.sdk.viewmodel.tracker.draft.DraftTrackerTableViewModelImpl
import com.evtara.media.sdk.viewmodel.tracker.draft.DraftTrackerViewModelImpl
import com.evtara.media.sdk.viewmodel.tracker.freeagency.FreeAgencyTrackerNavigationData
import com.evtara.media.sdk.viewmodel.tracker.freeagency.FreeAgencyTrackerTableEmptyViewModelImpl
import com.evtara.media.sdk.viewmodel.tracker.freeagency.FreeAgencyTrackerTableViewModelImpl
import com.evtara.media.sdk.viewmodel.tracker.freeagency.FreeAgencyTrackerViewModelImpl
import com.evtara.media.sdk.viewmodel.watchhub.videolist.WatchHubIdentifiableListItemFactory
import com.dralanor.trikot.datasources.flow.RetryableDataFlow
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.kword.KWordKey
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageResource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/*
 * Preview factory that builds view models from preview dependencies.
 */
class VMDViewModelFactoryPreview(
    private val i18n: I18N,
    useCaseFactory: UseCaseFactoryPreview,
    private val identifiableListItemFactory: WatchHubIdentifiableListItemFactory,
    private val coroutineScope: CoroutineScope
) : VMDViewModelFactory {

    /**
     * Kept as a property so every create method reads its use cases from the same preview
     * instance.
     */
    private val useCaseFactory = useCaseFactory

    /**
     * Builds the empty bet slip page from fixed sample text on the factory's own scope. The
     * analytics context is a StateFlow holding null, so view models reading it see no context
     * throughout the preview.
     */
    fun createBetSlipPageViewModelPreview(): BetSlipPageEmptyContentViewModel {
        return createBetSlipPageEmptyContentViewModel(
            coroutineScope,
            BetSlipPageListenerPreview(),
            BetSlipEmptyPageContentViewData(
                "Bet Slip",
                "Your bet slip is empty",
                "empty",
                "Footnotes",
                null,
                BetSlipRemovedWarningViewData(false, AccessibilityViewData("Close")),
            ),
            MutableStateFlow(null),
        )
    }

    override fun createBetSlipRemovedWarning(
        coroutineScope: CoroutineScope,
        viewData: BetSlipRemovedWarningViewData
    ): BetSlipRemovedWarningViewModel {
        // The warning reads from the same bet slip content use case as the rest of the preview, so
        // it reflects that use case's sample state.
        return BetRemovedWarningViewModelImpl(
            i18n,
            coroutineScope,
            viewData,
            useCaseFactory.betSlipContentUseCase
        )
    }

    override fun createBetSlipMoreLeagueItemViewModel(
        league: TeamEntity.League,
        deepLink: String,
        listener: BetSlipPageListener,
        coroutineScope: CoroutineScope,
        analyticsContext: StateFlow<AnalyticsContext?>,
        logoType: LogoType
    ): BetSlipMoreLeagueItemViewModel {
        return BetSlipMoreLeagueItemViewModelImpl(
            i18n,
            useCaseFactory.analyticsUseCase,
            league,
            deepLink,
            analyticsContext,
            listener,
            coroutineScope,
            logoType
        )
    }

    override fun createBetSlipPageEmptyContentViewModel(
        coroutineScope: CoroutineScope,
        listener: BetSlipPageListener,
        viewData: BetSlipEmptyPageContentViewData,
        analyticsContext: StateFlow<AnalyticsContext?>
    ): BetSlipPageEmptyContentViewModel {
        // The factory passes itself in, so any nested view models the empty content creates also
        // come from this preview factory and share its use cases.
        return BetSlipPageEmptyContentViewModelImpl(
            viewData,
            analyticsContext,
            listener,
            i18n,
            useCaseFactory.analyticsUseCase,
            this,
            coroutineScope
        )
    }

    override fun createBetSlipPageValueContentViewModel(
        coroutineScope: CoroutineScope,
        listener: BetSlipPageListener,
        viewData: BetSlipPageValueContentViewData,
        analyticsContext: StateFlow<AnalyticsContext?>
    ): BetSlipPageValueContentViewModel {
        // Unlike the empty content, the value content gets no i18n or analytics use case here;
        // only the factory, listener and scope are shared.
        return BetSlipPageValueContentViewModelImpl(
            viewData,
            analyticsContext,
            listener,
            this,
            coroutineScope
        )
    }

    override fun createBetSlipPageHeaderViewModel(
        isExpanded: Boolean,
        coroutineScope: CoroutineScope,
        listener: BetSlipPageListener,
        analyticsContext: StateFlow<AnalyticsContext?>,
        themeProvider: ThemeProvider
    ): BetSlipPageHeaderViewModel {
        // The header is always built for a phone form factor, whatever device runs the preview, so
        // tablet layouts are not previewed through this factory.
        return BetSlipPageHeaderViewModelImpl(
            isExpanded,
            FormFactor.PHONE,
            analyticsContext,
            useCaseFactory.betSlipCountUseCase,
            i18n,
            viewModelFactory = this,
            listener,
            coroutineScope,
            themeProvider,
            useCaseFactory.configurationUseCase,
        )
    }

    override fun createBetSlipPageOddLabelValueViewModel(
        identifier: String,
        coroutineScope: CoroutineScope,
        viewData: BetSlipPageOddViewData
    ): BetSlipPageOddLabelValueViewModel {
        return BetSlipPageOddLabelValueViewModelImpl(
            identifier,
            viewData,
            i18n,
            coroutineScope,
        )
    }

    override fun createBetSlipPageValueFooterViewModel(
        coroutineScope: CoroutineScope,
        listener: BetSlipPageListener,
        viewData: BetSlipPageValueContentViewData,
        analyticsContext: StateFlow<AnalyticsContext?>
    ): BetSlipPageValueFooterViewModel {
        return BetSlipPageValueFooterViewModelImpl(
            viewData,
            analyticsContext,
            i18n,
            listener,
            useCaseFactory.analyticsUseCase,
            coroutineScope,
        )
    }

    override fun createBetSlipPageBetEntryViewModel(
        coroutineScope: CoroutineScope,
        viewData: BetSlipPageBetEntryViewData
    ): BetSlipPageBetEntryViewModel {
        // The bet entry receives user preferences from the preview use case factory, so entry
        // formatting follows whatever preferences that factory supplies.
        return BetSlipPageBetEntryViewModelImpl(
            viewData, i18n, this, useCaseFactory.userPreferencesUseCase, coroutineScope
        )
    }

    override fun createBetSlipSeeMoreLeagueItemViewModel(
        isHighlighted: Boolean,
        listener: BetSlipPageListener,
        coroutineScope: CoroutineScope
    ): BetSlipMoreLeagueItemViewModel {
        return BetSlipSeeMoreLeagueItemViewModelImpl(
            isHighlighted,
            i18n,
            listener,
            coroutineScope
        )
    }

    override fun createCustomFeedAdViewModel(
        coroutineScope: CoroutineScope,
        adInsertion: AdInsertion,
        sectionTag: String?,
        pageTag: String?,
        index: Int,
    ): CustomFeedItemViewModel.AdViewModel {
        // The index is forwarded unchanged; the ad view model uses it together with the section
        // and page tags, either of which may be null.
        return CustomFeedAdItemViewModelImpl(
            coroutineScope,
            useCaseFactory.configurationUseCase,
            adInsertion,
            sectionTag,
            pageTag,
            index,
            i18n,
        )
    }

    override fun createCustomFeedLoadingViewModel(
        coroutineScope: CoroutineScope
    ): CustomFeedLoadingItemViewModel {
        return CustomFeedLoadingItemViewModelImpl(coroutineScope)
    }

    override fun createCustomFeedViewModel(
        navigationData: NewsFeedNavigationData,
        listener: CustomFeedViewModelListener,
        viewModelScope: CoroutineScope,
        themeProvider: ThemeProvider
    ): CustomFeedViewModel {
        // The custom feed gets this factory so the ad and loading items it inserts are built by
        // the overrides above.
        return CustomFeedViewModelImpl(
            navigationData,
            listener,
            viewModelScope,
            useCaseFactory.favouritesUseCase,
            useCaseFactory.favouritesFeedUseCase,
            this,
            useCaseFactory.configurationUseCase,
            useCaseFactory.adInsertionUseCase,
            themeProvider
        )
    }

    override fun createDebugViewModel(
        coroutineScope: CoroutineScope,
        listener: DebugListener
    ): DebugViewModel {
        // Debug screens have no preview; any preview path that reaches this factory method fails
        // at once with NotImplementedError instead of building a view model.
        throw NotImplementedError("No preview for debug viewmodel")
    }

    override fun createDefaultGenericErrorViewModel(
        coroutineScope: CoroutineScope,
        retryButtonAction: () -> Unit
    ): GenericErrorViewModel {
        // The given scope and retry action are ignored: the error view model is built on the
        // factory's own scope with a no-op retry, so tapping retry in a preview does nothing.
        return createGenericRetryableErrorViewModel()
    }

    override fun createDraftTrackerTableEmptyViewModel(coroutineScope: CoroutineScope): TrackerTableViewModel.EmptyViewModel {
        return DraftTrackerTableEmptyViewModelImpl(coroutineScope, i18n)
    }

    override fun createDraftTrackerTableViewModel(
        logoType: Flow<LogoType?>,
        filters: Flow<TrackerFilterViewData>,
        retryableDataStateFlow: RetryableDataFlow<DraftTrackerViewData>,
        listener: TrackerViewModelListener?,
        coroutineScope: CoroutineScope
    ): TrackerTableViewModel {
        // The table receives the data flow directly rather than a use case; the text similarity
        // use case is passed alongside the filters flow.
        return DraftTrackerTableViewModelImpl(
            logoType,
            this,
            listener,
            coroutineScope,
            retryableDataStateFlow,
            filters,
            useCaseFactory.textSimilarityUseCase,
        )
    }

    override fun createDraftTrackerViewModel(
        logoType: Flow<LogoType?>,
        draftTrackerNavigationData: DraftTrackerNavigationData,
        isVisible: Flow<Boolean>,
        listener: TrackerViewModelListener?,
        coroutineScope: CoroutineScope
    ): TrackerViewModel {
        // Named arguments keep the wiring explicit, since several parameters share the Flow type
        // and could be swapped silently if passed by position.
        return DraftTrackerViewModelImpl(
            viewModelFactory = this,
            coroutineScope = coroutineScope,
            logoType = logoType,
            draftTrackerNavigationData = draftTrackerNavigationData,
            listener = listener,
            useCase = useCaseFactory.draftTrackerUseCase,
            isVisible = isVisible,
        )
    }

    override fun createFreeAgencyTrackerTableEmptyViewModel(
        coroutineScope: CoroutineScope
    ): TrackerTableViewModel.EmptyViewModel {
        return FreeAgencyTrackerTableEmptyViewModelImpl(coroutineScope, i18n)
    }

    override fun createFreeAgencyTrackerTableViewModel(
        logoType: Flow<LogoType?>,
        filters: Flow<TrackerFilterViewData>,
        freeAgencyTrackerPage: FreeAgencyTrackerPage,
        retryableDataStateFlow: RetryableDataFlow<FreeAgencyTrackerViewData>,
        listener: TrackerViewModelListener?,
        coroutineScope: CoroutineScope
    ): TrackerTableViewModel {
        // Same wiring as the draft table, plus the free agency page configuration placed before
        // the text similarity use case.
        return FreeAgencyTrackerTableViewModelImpl(
            logoType,
            this,
            listener,
            coroutineScope,
            retryableDataStateFlow,
            filters,
            freeAgencyTrackerPage,
            useCaseFactory.textSimilarityUseCase,
        )
    }

    override fun createFreeAgencyTrackerViewModel(
        logoType: Flow<LogoType?>,
        draftTrackerNavigationData: FreeAgencyTrackerNavigationData,
        isVisible: Flow<Boolean>,
        listener: TrackerViewModelListener?,
        coroutineScope: CoroutineScope
    ): TrackerViewModel {
        // The navigation data parameter keeps the draft name from the interface, but here it
        // carries free agency data into the free agency view model.
        return FreeAgencyTrackerViewModelImpl(
            viewModelFactory = this,
            coroutineScope = coroutineScope,
            logoType = logoType,
            freeAgencyTrackerNavigationData = draftTrackerNavigationData,
            listener = listener,
            useCase = useCaseFactory.freeAgencyTrackerUseCase,
            isVisible = isVisible,
        )
    }

    override fun createGenericErrorViewModel(
        coroutineScope: CoroutineScope,
        retryButtonAction: (() -> Unit)?,
        errorTitleKey: KWordKey,
        errorMessageKey: KWordKey,
        retryButtonKey: KWordKey,
        icon: VMDImageResource
    ): GenericErrorViewModel {
        // The retry action may be null; it is passed through unchanged to the implementation,
        // which is given the keys and icon in the order shown.
        return GenericErrorViewModelImpl(
            i18n,
            coroutineScope,
            errorTitleKey,
            errorMessageKey,
            retryButtonKey,
            icon,
            retryButtonAction,
        )
    }

    // Keys and icon come from the interface defaults
    fun createGenericRetryableErrorViewModel(): GenericErrorViewModel {
        // Only the scope and retry action are passed, so the title, message, retry keys and icon
        // fall back to the defaults declared on the factory interface. The empty lambda keeps the
        // retry button wired but inert.
        return createGenericErrorViewModel(
            coroutineScope,
            {},
        )
    }
}
