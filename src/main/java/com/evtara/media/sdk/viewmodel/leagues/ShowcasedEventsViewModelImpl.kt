package com.evtara.media.sdk.viewmodel.leagues

import com.evtara.media.sdk.factories.ViewModelFactory
import com.evtara.media.sdk.model.configuration.Configuration
import com.evtara.media.sdk.model.configuration.sports.ShowcasedEvent
import com.evtara.media.sdk.usecase.ConfigurationUseCase
import com.evtara.media.sdk.usecase.ShowcasedEventUseCase
import com.evtara.media.sdk.viewmodel.components.list
import com.dralanor.trikot.foundation.ref.weakAtomicReference
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.viewmodels.ListViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableListViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.reactive.asPublisher
import org.reactivestreams.Publisher

class ShowcasedEventsViewModelImpl(
    private val configurationUseCase: ConfigurationUseCase,
    private val showcasedEventUseCase: ShowcasedEventUseCase,
    listener: LeagueListener?,
    viewModelFactory: ViewModelFactory,
    isDark: Flow<Boolean>
) : MutableViewModel(), ShowcasedEventsViewModel {

    override val events: ListViewModel<ShowcasedEventItemViewModel> = list {
        configureEvents(isDark, viewModelFactory)
    }

    /**
     * Follows the event list, so the row disappears whenever filtering leaves no events.
     */
    override var hidden: Publisher<Boolean> = events.hidden
    /**
     * Identity hash, so two instances never compare as the same row.
     */
    override var comparableId: String = hashCode().toString()

    /**
     * Held weakly so this view model does not keep the listener alive.
     */
    private var listener: LeagueListener? by weakAtomicReference()

    init {
        this.listener = listener
    }

    private fun MutableListViewModel<ShowcasedEventItemViewModel>.configureEvents(
        isDarkFlow: Flow<Boolean>,
        viewModelFactory: ViewModelFactory
    ) {
        // Rebuilds every item whenever the configuration or the dark flag emits; both must have
        // emitted before any list appears.
        elements = safeCombine(configurationUseCase.configuration, isDarkFlow.asPublisher())
            .map { (configuration, isDark) ->
                createEventItems(viewModelFactory, configuration, isDark)
            }
        // An empty list hides the list, including when configuration is null or has no events.
        hidden = elements.map { isEmptyList(it) }
    }

    private fun createEventItems(
        viewModelFactory: ViewModelFactory,
        configuration: Configuration?,
        isDark: Boolean
    ): List<ShowcasedEventItemViewModel> {
        // A null configuration yields an empty list, and a null event list is treated as empty
        // before filtering.
        return configuration?.let { config ->
            showcasedEventUseCase.filterEvents(config.events ?: emptyList())
                .map { event ->
                    viewModelFactory.createShowcasedEventItemViewModel(
                        event,
                        isDark,
                        ViewModelAction { onEventClicked(event, config) }.just()
                    )
                }
        } ?: emptyList()
    }

    /**
     * A deep link takes precedence; otherwise details open with the league resolved by id, or null
     * when the event has no league.
     */
    private fun onEventClicked(showcasedEvent: ShowcasedEvent, configuration: Configuration) {
        val link = showcasedEvent.link
        if (link != null) {
            listener?.navigateToEventDeepLink(link)
        } else {
            listener?.navigateToEventDetails(showcasedEvent, showcasedEvent.league?.let { id -> configuration.getLeagueById(id) })
        }
    }

    private fun isEmptyList(list: List<Any>) = list.isEmpty()
}
