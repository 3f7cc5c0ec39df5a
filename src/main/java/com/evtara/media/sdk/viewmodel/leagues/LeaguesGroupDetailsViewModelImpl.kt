package com.evtara.media.sdk.viewmodel.leagues

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.bootstrap.ThemeProvider
import com.evtara.media.sdk.extensions.getUrl
import com.evtara.media.sdk.extensions.orDefault
import com.evtara.media.sdk.factories.ViewModelFactory
import com.evtara.media.sdk.helper.viewmodel.dynamicImageFlowProvider
import com.evtara.media.sdk.model.configuration.sports.SportsItem.Group
import com.evtara.media.sdk.platform.Platform
import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.evtara.media.sdk.viewmodel.components.button
import com.evtara.media.sdk.viewmodel.components.label
import com.evtara.media.sdk.viewmodel.components.list
import com.dralanor.trikot.foundation.ref.weakAtomicReference
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.MutablePublisher
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.viewmodels.ListViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableButtonViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableImageViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableLabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableListViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import com.dralanor.trikot.viewmodels.properties.StateSelector
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import kotlinx.coroutines.reactive.asPublisher

/**
 * Screen showing one league group: back button, group icon, title and the list of its leagues, all
 * driven by the selected group publisher.
 */
internal class LeaguesGroupDetailsViewModelImpl(
    selectedGroup: MutablePublisher<Group>,
    listener: LeagueListener?,
    viewModelFactory: ViewModelFactory,
    i18N: I18N,
    platform: Platform,
    themeProvider: ThemeProvider,
) : MutableViewModel(), LeaguesGroupDetailsViewModel {
    override val backButton: MutableButtonViewModel = button {
        configureBackButton(i18N, platform)
    }
    /**
     * Missing image URLs fall back to the orDefault value instead of leaving the image without a
     * source.
     */
    override val icon = MutableImageViewModel(
        dynamicImageFlowProvider(
            selectedGroup.map { group ->
                group.imageUrl?.getUrl(ImageMaxSize).orDefault()
            },
        ),
    )
    override val title: MutableLabelViewModel = label {
        configureTitle(selectedGroup)
    }
    override val leagues: ListViewModel<LeagueListItemViewModel> = list {
        configureLeagueList(selectedGroup, themeProvider, viewModelFactory, listener)
    }

    /**
     * The listener is held weakly so this view model does not keep the navigation owner alive
     * after it goes away.
     */
    private val listenerRef = weakAtomicReference<LeagueListener>()

    private var listener: LeagueListener? by listenerRef

    /**
     * Runs after the property initializers above, but the back action only reads the listener when
     * tapped, so it sees the value stored here.
     */
    init {
        this.listener = listener
    }

    private fun MutableButtonViewModel.configureBackButton(i18n: I18N, platform: Platform) {
        action = just(
                ViewModelAction {
                    // Does nothing if the listener was never set or has been released.
                    listener?.navigateBackToLeagues()
                },
            )
        imageResource = just(StateSelector(ZenvaZoImageResources.BACK))
        // Exhaustive over Platform, so a new platform value fails to compile until it gets its own
        // accessibility string.
        val translatedAccessibility = when (platform) {
            Platform.ANDROID -> KWordTranslation.GO_BACK_BUTTON_ACCESSIBILITY_ANDROID
            Platform.IOS -> KWordTranslation.GO_BACK_BUTTON_ACCESSIBILITY_IOS
        }
        accessibilityLabel = just(i18n.get(translatedAccessibility))
    }

    private fun MutableListViewModel<LeagueListItemViewModel>.configureLeagueList(
        selectedGroup: MutablePublisher<Group>,
        themeProvider: ThemeProvider,
        viewModelFactory: ViewModelFactory,
        listener: LeagueListener?,
    ) {
        // Rebuilds every league item whenever the group or the dark mode flag emits; the items get
        // the raw listener, not the weak reference.
        elements = selectedGroup.safeCombine(themeProvider.isDark().asPublisher()).map { (group, isDark) ->
                group.items.map { item ->
                    viewModelFactory.createLeagueListItemViewModel(
                        item = item,
                        listener = listener,
                        selectedGroup = selectedGroup,
                        isDark = isDark,
                    )
                }
            }
    }

    private fun MutableLabelViewModel.configureTitle(selectedGroup: MutablePublisher<Group>) {
        text = selectedGroup.map { it.title }
    }

    companion object {
        /**
         * Largest size, passed to getUrl, requested for the group icon.
         */
        private const val ImageMaxSize = 256
    }
}
