package com.evtara.media.sdk.viewmodel.favourites

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.bootstrap.ThemeProvider
import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.evtara.media.sdk.usecase.FavouritesUseCase
import com.evtara.media.sdk.usecase.ImageProviderUseCase
import com.evtara.media.sdk.usecase.ManageFavouritesOnboardingUseCase
import com.evtara.media.sdk.usecase.analytics.AnalyticsUseCase
import com.evtara.media.sdk.usecase.favourites.FavouriteFloatingPanelUseCase
import com.evtara.media.sdk.usecase.favourites.FavouriteGridItem
import com.evtara.media.sdk.usecase.favourites.FavouriteLeaguesTabsUseCase
import com.evtara.media.sdk.usecase.favourites.FavouriteOptionsGridUseCase
import com.evtara.media.sdk.usecase.favourites.SelectedTab
import com.evtara.media.sdk.viewmodel.common.ToolbarListener
import com.evtara.media.sdk.viewmodel.common.createMainScope
import com.evtara.media.sdk.viewmodel.components.MutableRawValueLabelViewModel
import com.evtara.media.sdk.viewmodel.components.NavigationBarViewModel
import com.evtara.media.sdk.viewmodel.components.NavigationBarViewModelFactory
import com.evtara.media.sdk.viewmodel.components.button
import com.evtara.media.sdk.viewmodel.components.inputText
import com.evtara.media.sdk.viewmodel.components.label
import com.evtara.media.sdk.viewmodel.components.list
import com.evtara.media.sdk.viewmodel.components.tab.TextAndIconTabViewModel
import com.evtara.media.sdk.viewmodel.favourites.components.FavouriteGridItemViewModel
import com.evtara.media.sdk.viewmodel.favourites.components.FavouritesFloatingPanelViewModel
import com.evtara.media.sdk.viewmodel.favourites.components.FavouritesFloatingPanelViewModelImpl
import com.evtara.media.sdk.viewmodel.favourites.components.MutableFavouriteGridHeaderViewModel
import com.evtara.media.sdk.viewmodel.favourites.components.MutableTeamFavouriteGridItemViewModel
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.BehaviorSubject
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.dralanor.trikot.streams.reactive.reverse
import com.dralanor.trikot.streams.reactive.shared
import com.dralanor.trikot.viewmodels.ButtonViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ListViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableButtonViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableInputTextViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableLabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import com.dralanor.trikot.viewmodels.properties.InputTextType
import com.dralanor.trikot.viewmodels.properties.StateSelector
import com.dralanor.trikot.viewmodels.properties.ViewModelAction

import org.reactivestreams.Publisher

internal class ManageFavouritesViewModelImpl(
    private val manageFavouritesListener: ManageFavouritesListener,
    favouriteLeaguesTabsUseCase: FavouriteLeaguesTabsUseCase,
    favouriteOptionsGridUseCase: FavouriteOptionsGridUseCase,
    favouritesUseCase: FavouritesUseCase,
    favouriteFloatingPanelUseCase: FavouriteFloatingPanelUseCase,
    analyticsUseCase: AnalyticsUseCase,
    i18N: I18N,
    navigationBarViewModelFactory: NavigationBarViewModelFactory,
    private val toolbarListener: ToolbarListener,
    override val onboardingMode: Boolean,
    manageFavouritesOnboardingUseCase: ManageFavouritesOnboardingUseCase,
    imageProviderUseCase: ImageProviderUseCase,
    private val cancellableManager: CancellableManager,
    themeProvider: ThemeProvider
) : MutableViewModel(), ManageFavouritesViewModel, ManageFavouritesOnboardingListener {

    /**
     * Starts empty so the cancel button is hidden and no search is active on first display.
     */
    private val searchQuery: BehaviorSubject<String> = Publishers.behaviorSubject("")
    private val keyboardVisible: BehaviorSubject<Boolean> = Publishers.behaviorSubject(false)
    /**
     * Leagues is the tab selected when the screen opens.
     */
    private val selectedTab = Publishers.behaviorSubject<SelectedTab>(SelectedTab.Leagues)

    /**
     * Shared and de-duplicated so typing that does not cross the minimum length threshold does not
     * re-trigger the grid, tabs and panel.
     */
    private val isSearchLengthValid = searchQuery.map { query ->
        favouriteOptionsGridUseCase.isMinimumSearchLength(query)
    }.distinctUntilChanged().shared()

    /**
     * Search counts as active while the keyboard is open or once the query reaches the minimum
     * length, so clearing the text with the keyboard still up keeps the search layout.
     */
    private val searchActive = keyboardVisible.safeCombine(isSearchLengthValid)
        .map { (keyboardVisible, minimumSearchLength) ->
            keyboardVisible || minimumSearchLength
        }.distinctUntilChanged().shared()

    override val leagueTabs: ListViewModel<TextAndIconTabViewModel> = list {
        elements = favouriteLeaguesTabsUseCase.buildTabs(
                selectedTab = selectedTab,
                themeProvider = themeProvider
            )

        // League tabs give way to search results whenever search is active.
        hidden = searchActive
    }

    /**
     * Onboarding texts are fixed at construction; the mode cannot change for the life of this view
     * model.
     */
    override val onboardingTitle: LabelViewModel = MutableRawValueLabelViewModel(
        rawText = i18N.get(KWordTranslation.MANAGE_FAVOURITES_ONBOARDING_TITLE),
        rawHidden = !onboardingMode
    )

    override val onboardingDescription: LabelViewModel = MutableRawValueLabelViewModel(
        rawText = i18N.get(KWordTranslation.MANAGE_FAVOURITES_ONBOARDING_DESCRIPTION),
        rawHidden = !onboardingMode
    )

    /**
     * The panel collapses or adapts based on the same search state used by the rest of the screen.
     */
    override val favouritesFloatingPanel: FavouritesFloatingPanelViewModel = FavouritesFloatingPanelViewModelImpl(
        favouriteFloatingPanelUseCase = favouriteFloatingPanelUseCase,
        favouriteUseCase = favouritesUseCase,
        analyticsUseCase = analyticsUseCase,
        i18N = i18N,
        searchModeActivePublisher = searchActive,
        themeProvider = themeProvider,
        coroutineScope = createMainScope(cancellableManager)
    )

    override val onboardingDone: ButtonViewModel = button {
        text = just(i18N.get(KWordTranslation.MANAGE_FAVOURITES_ONBOARDING_DONE))
        // The done button needs onboarding mode, at least one favourite, a collapsed panel and no
        // active search; any one of these failing hides it.
        hidden = favouritesUseCase.hasFavouritesPublisher().safeCombine(
                    favouritesFloatingPanel.isExpandedPublisher, searchActive
                ).map { (hasFavourites, isFloatingPanelExpanded, searchIsActive) ->
                    !onboardingMode || !hasFavourites || isFloatingPanelExpanded || searchIsActive
                }
        // Onboarding is marked complete before leaving, so the onboarding screen is not shown
        // again after the user confirms.
        action = just(ViewModelAction {
            manageFavouritesOnboardingUseCase.setManageFavouritesOnboardingCompleted()
            toolbarListener.navigateBack()
        })
    }

    override val searchInput: MutableInputTextViewModel = inputText {
        inputType = just(InputTextType.TEXT)
        setUserInput(searchQuery)
        placeholderText = just(i18N
            .get(KWordTranslation.MANAGE_FAVOURITES_SEARCH_PLACEHOLDER)
            .uppercase()
        )

        accessibilityLabel = just(i18N.get(KWordTranslation.MANAGE_FAVOURITES_SEARCH_ACCESSIBILITY))
    }

    override val searchCancel: MutableButtonViewModel = button {
        imageResource = just(StateSelector(ZenvaZoImageResources.SEARCH_CANCEL))
        // Unlike cancelSearch, this clears the text but leaves the keyboard open, so search stays
        // active.
        action = just(ViewModelAction {
            searchQuery.setValue("")
        })

        // Cancel appears only while there is text to clear.
        hidden = searchQuery.map(String::isEmpty).distinctUntilChanged()
        accessibilityLabel = just(i18N.get(KWordTranslation.MANAGE_FAVOURITES_SEARCH_CLEAR_ACCESSIBILITY))
    }

    override val favouriteOptionGrid: ListViewModel<FavouriteGridItemViewModel> = list {
        elements = favouriteOptionsGridUseCase.favouriteOptions(
            selectedTabFilter = selectedTab,
            searchText = searchQuery,
            keyboardVisiblePublisher = keyboardVisible
        ).safeCombine(favouritesUseCase.favourites).map { (grid, favourites) ->
            grid.map { item ->
                when (item) {
                    is FavouriteGridItem.TeamOrLeagueGridItem -> {
                        val teamOrLeague = item.teamOrLeague
                        // Favourite state is matched by id against the current favourites list;
                        // any change to that list rebuilds every grid item with a fresh value.
                        val isFavourite = favourites.any { it.id == item.teamOrLeague.id }
                        MutableTeamFavouriteGridItemViewModel(
                            favouritesUseCase = favouritesUseCase,
                            analyticsUseCase = analyticsUseCase,
                            teamOrLeague = teamOrLeague,
                            imageProviderUseCase = imageProviderUseCase,
                            i18N = i18N,
                            themeProvider = themeProvider,
                            selected = just(isFavourite),
                            coroutineScope = createMainScope(cancellableManager)
                        )
                    }
                    is FavouriteGridItem.HeaderGridItem -> {
                        MutableFavouriteGridHeaderViewModel(titleStr = item.title)
                    }
                }
            }
        }

        // The grid hides only when a valid search returns nothing; an empty list with no valid
        // query stays shown so the tab content is not replaced by the empty-results message.
        hidden = isSearchLengthValid.safeCombine(elements).map { (searchIsValid, elements) ->
                searchIsValid && elements.isEmpty()
            }.distinctUntilChanged()
    }

    override val searchEmptyView: MutableLabelViewModel = label {
        // Mirrors the grid's visibility, so exactly one of the grid and the empty-results label is
        // shown at any time.
        hidden = favouriteOptionGrid.hidden.reverse()
        text = just(
            i18N.get(KWordTranslation.MANAGE_FAVOURITES_SEARCH_EMPTY_RESULTS)
        )
    }

    /**
     * Skip is offered only during onboarding and hides while searching.
     */
    private val skipVisible: Publisher<Boolean> = searchActive.map { searchActive ->
        onboardingMode && !searchActive
    }

    private val navigationBar = navigationBarViewModelFactory.createManageFavouritesNavigationBar(
        this, backButtonHiddenPublisher = skipVisible, onboardingMode = onboardingMode
    )

    override val navigationBarViewModel: NavigationBarViewModel
        get() = navigationBar

    override fun cancelSearch() {
        // Clearing the text alone is not enough to leave search; the keyboard must also close so
        // keyboardVisible drops to false.
        searchQuery.setValue("")
        manageFavouritesListener.closeKeyboard()
    }

    override fun navigateBack() {
        // Reads the current search state once instead of subscribing, so back first leaves an
        // active search and only a second back leaves the screen.
        Promise.from(searchActive, cancellableManager).onSuccess { searchActive ->
            if (searchActive) {
                cancelSearch()
            } else {
                toolbarListener.navigateBack()
            }
        }
    }

    override fun setKeyboardVisible(isVisible: Boolean) {
        // Fed by the view whenever the keyboard shows or hides; this drives whether search is
        // active.
        keyboardVisible.setValue(isVisible)
    }

    /**
     * Skipping leaves without marking onboarding complete, unlike the done button.
     */
    override fun skipOnboarding() {
        toolbarListener.navigateBack()
    }
}
