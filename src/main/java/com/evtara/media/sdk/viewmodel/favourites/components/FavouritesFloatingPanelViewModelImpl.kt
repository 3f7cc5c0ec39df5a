package com.evtara.media.sdk.viewmodel.favourites.components

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.bootstrap.ThemeProvider
import com.evtara.media.sdk.coroutines.SportsDispatchers
import com.evtara.media.sdk.model.domain.AnalyticsContext
import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.evtara.media.sdk.resource.ZenvaZoTextAppearanceResource
import com.evtara.media.sdk.usecase.FavouritesUseCase
import com.evtara.media.sdk.usecase.analytics.AnalyticsUseCase
import com.evtara.media.sdk.usecase.favourites.FavouriteFloatingPanelUseCase
import com.evtara.media.sdk.viewmodel.components.button
import com.evtara.media.sdk.viewmodel.components.label
import com.evtara.media.sdk.viewmodel.components.list
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.shared
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.viewmodels.ButtonViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ListViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableButtonViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableLabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableListViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import com.dralanor.trikot.viewmodels.properties.Alignment
import com.dralanor.trikot.viewmodels.properties.StateSelector
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import com.dralanor.trikot.viewmodels.text.RichText
import com.dralanor.trikot.viewmodels.text.RichTextRange
import com.dralanor.trikot.viewmodels.text.TextAppearanceResourceTransform
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.reactivestreams.Publisher

class FavouritesFloatingPanelViewModelImpl(
    private val favouriteFloatingPanelUseCase: FavouriteFloatingPanelUseCase,
    private val favouriteUseCase: FavouritesUseCase,
    private val analyticsUseCase: AnalyticsUseCase,
    i18N: I18N,
    searchModeActivePublisher: Publisher<Boolean>,
    themeProvider: ThemeProvider,
    private val coroutineScope: CoroutineScope
) : MutableViewModel(), FavouritesFloatingPanelViewModel {
    private var hiddenPublisher: Publisher<Boolean>
    /**
     * Shared so the title, accessibility label and empty check all reuse one favourites
     * subscription instead of each subscribing separately.
     */
    private val favouritesPublisher = favouriteUseCase.favourites.shared()
    private val isEmptyPublisher = favouritesPublisher.map { it.isEmpty() }
    private val expandedPublisher = Publishers.behaviorSubject(false)
    /**
     * Every reader of the expanded state goes through this stream, so setting the same value twice
     * does not rebuild the list or the button.
     */
    private val expandedStateSubject = this.expandedPublisher.distinctUntilChanged()

    init {
        // The panel is hidden while search mode is active or when there are no favourites;
        // distinctUntilChanged keeps repeated values from re-emitting.
        hiddenPublisher = searchModeActivePublisher
            .safeCombine(isEmptyPublisher)
            .map { (isSearching, isEmpty) -> isSearching || isEmpty }
            .distinctUntilChanged()
    }

    override val favourites: ListViewModel<DraggableFavouriteItemViewModel> =
        list<DraggableFavouriteItemViewModel> {
            configureFavourites(themeProvider, this)
        }
    /**
     * The setter replaces the combined search/empty stream outright; after a set, the panel no
     * longer follows those inputs.
     */
    override var hidden: Publisher<Boolean>
        get() = hiddenPublisher
        set(value) {
            hiddenPublisher = value
        }
    override val title: LabelViewModel =
        label {
            configureTitle(i18N, this)
        }
    override val expandCollapseButton: ButtonViewModel =
        button {
            configureExpandCollapseButton(i18N, this)
        }

    override val isExpandedPublisher: Publisher<Boolean> get() = expandedStateSubject

    override fun setIsExpanded(isExpanded: Boolean) {
        expandedPublisher.value = isExpanded
    }

    override fun setNewList(favourites: List<DraggableFavouriteItemViewModel>) {
        // Runs off the main thread on the IO dispatcher; analytics events are sent only after the
        // use case has returned the toggle results.
        coroutineScope.launch(SportsDispatchers.IO) {
            val newFavourites =
                favouriteUseCase
                    .updateFavouritesViewModel(favourites)
            // Each pair is a toggle result with the teams it applied to, and one analytics event
            // is sent per team.
            newFavourites.forEach { (toggleResult, teams) ->
                teams.forEach { team -> analyticsUseCase.onFavouriteToggled(AnalyticsContext.CommonActionContext("manage favourites"), team, toggleResult) }
            }
        }
    }

    private fun configureTitle(
        i18N: I18N,
        label: MutableLabelViewModel
    ) {
        label.richText =
            favouritesPublisher.map { favourites ->
                val title =
                    i18N.get(KWordTranslation.EMPTY_FAVOURITES_TITLE)
                // The suffix is " (N)", so with a title of length 10 and 3 favourites the text is
                // 13 characters long: the count style starts at index 10 and runs to the end.
                val suffix = " (${favourites.size})"
                RichText(
                    text = title + suffix,
                    ranges =
                        listOf(
                            RichTextRange(
                                range = (title.length..(title + suffix).length),
                                transform =
                                    TextAppearanceResourceTransform(
                                        ZenvaZoTextAppearanceResource.MANAGE_FAVOURITES_COUNT
                                    )
                            )
                        )
                )
            }
        label.accessibilityLabel =
            favouritesPublisher.map { favourites ->
                i18N.t(KWordTranslation.MANAGE_FAVOURITES_TITLE_ACCESSIBILITY, favourites.size)
            }
    }

    private fun configureExpandCollapseButton(
        i18N: I18N,
        button: MutableButtonViewModel
    ) {
        button.text =
            expandedStateSubject.map { isExpanded ->
                i18N.get(
                    if (isExpanded) {
                        // The label names the action the tap leads to, so the expanded state shows
                        // "manage" and the collapsed state shows "reorder".
                        KWordTranslation.MANAGE_FAVOURITES_MANAGE
                    } else {
                        KWordTranslation.MANAGE_FAVOURITES_REORDER
                    }
                )
            }
        button.imageResource = just(StateSelector(ZenvaZoImageResources.RED_RIGHT_ARROW))
        button.imageAlignment = just(Alignment.LEFT)
        // The action is rebuilt on every state change, so each tap flips the value that was
        // current when the action was emitted.
        button.action =
            expandedStateSubject.map { isExpanded ->
                ViewModelAction { expandedPublisher.value = !isExpanded }
            }
    }

    private fun configureFavourites(
        themProvider: ThemeProvider,
        list: MutableListViewModel<DraggableFavouriteItemViewModel>
    ) {
        list.elements =
            favouriteFloatingPanelUseCase.buildFloatingPanelFavourites(
                isExpanded = expandedStateSubject,
                themeProvider = themProvider
            )
    }
}
