package com.evtara.media.sdk.viewmodel.teamdetails

import com.evtara.media.sdk.factories.ViewModelFactory
import com.evtara.media.sdk.model.nextgensports.response.NextGenTeamDetailsResponse
import com.evtara.media.sdk.streams.IRetryablePublisher
import com.evtara.media.sdk.usecase.ConfigurationUseCase
import com.evtara.media.sdk.viewmodel.components.list
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.filterValue
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.startWith
import com.dralanor.trikot.viewmodels.ListViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableListViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import org.reactivestreams.Publisher

/**
 * Builds the team's featured stats list from the team details stream and the configured league's
 * featured stat labels.
 */
class StatsViewModelImpl(
    viewModelFactory: ViewModelFactory,
    teamDetailsResponsePublisher: IRetryablePublisher<DataState<NextGenTeamDetailsResponse, Throwable>>,
    configurationUseCase: ConfigurationUseCase,
    leagueDatacrunchId: String,
) : MutableViewModel(), StatsViewModel {
    override val stats: ListViewModel<StatViewModel> =
        list { bindElements(teamDetailsResponsePublisher, configurationUseCase, leagueDatacrunchId, viewModelFactory, this) }

    /**
     * Starts hidden so nothing shows before the first list arrives; stays hidden whenever no
     * featured stat matched.
     */
    override var hidden: Publisher<Boolean> = stats.elements.map { it.isEmpty() }.startWith(true).distinctUntilChanged()

    private fun bindElements(
        publisher: IRetryablePublisher<DataState<NextGenTeamDetailsResponse, Throwable>>,
        cuc: ConfigurationUseCase,
        leagueDatacrunchId: String,
        factory: ViewModelFactory,
        model: MutableListViewModel<StatViewModel>
    ) {
        // Only loaded values reach the list; pending and error states leave the previous elements
        // in place.
        model.elements = publisher.filterValue().map { createStatViewModels(cuc, leagueDatacrunchId, factory, it) }
    }

    /**
     * Featured stats keep the configuration's order; a stat is kept only when the response has one
     * with the same name and both its ranking and value are present. Without a configuration,
     * league or featured stats the list is empty.
     */
    private fun createStatViewModels(
        cuc: ConfigurationUseCase,
        leagueDatacrunchId: String,
        factory: ViewModelFactory,
        it: NextGenTeamDetailsResponse
    ) = cuc.currentConfiguration
        ?.getLeagueByDatacrunchId(leagueDatacrunchId)
        ?.featuredStats
        ?.mapNotNull { statLabel -> it.stats?.firstOrNull { it.name == statLabel.name }?.let { statLabel.label to it } }
        ?.mapNotNull { (title, stat) ->
            val rank = stat.ranking
            val value = stat.value
            // A stat missing either ranking or value is dropped rather than shown half filled.
            rank?.let { if (value != null) factory.createStatViewModel(title, value, rank) else null }
        }
        // Only the first four featured stats are shown
        ?.take(4)
        ?: listOf()

    companion object
}
