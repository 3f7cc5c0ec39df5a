package com.evtara.media.sdk.usecase.impl

import com.evtara.media.sdk.model.configuration.sports.Sport
import com.evtara.media.sdk.repository.mapper.sports.TeamRepositoryMapper
import com.evtara.media.sdk.usecase.SectionsUseCase
import com.evtara.media.sdk.viewmodel.SectionViewModel
import com.evtara.media.sdk.viewmodel.teamdetails.TeamDetailsListener
import com.evtara.media.sdk.viewmodel.teamdetails.TransactionsResponse
import com.evtara.media.sdk.viewmodel.teamdetails.TransactionsViewModelFactory
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.mapData
import org.koin.core.annotation.Named
import org.koin.core.annotation.Single
import org.reactivestreams.Publisher

/**
 * The Named qualifier lets injection select this among other SectionsUseCase bindings, and Single
 * keeps one shared instance.
 */
@Named("transactionsUseCase")
@Single
class TransactionsUseCaseImpl(
    private val repositoryMapper: TeamRepositoryMapper,
    private val viewModelFactory: TransactionsViewModelFactory,
) : SectionsUseCase {
    /**
     * Transactions from all players are merged before grouping, so players with the same date
     * share one section. No transactions gives an empty section list.
     */
    override fun getSectionViewModels(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        competitorId: Int,
        teamDetailsListener: TeamDetailsListener,
    ): Publisher<DataState<List<SectionViewModel>, Throwable>> = repositoryMapper
        .getTransactions(url, sportType, leagueDatacrunchId, competitorId)
        .mapData { dataModel ->
            // One section per transaction date, keeping first-seen order
            val sections = dataModel.playerTransactions.values
                .flatten()
                .groupBy { it.date }
                .map { (date, values) ->
                    createSection(
                        date,
                        values,
                        teamDetailsListener,
                        leagueDatacrunchId,
                    )
                }
            return@mapData sections
        }

    /**
     * The header receives the date string exactly as it was grouped, and the items keep their
     * order from the flattened list.
     */
    private fun createSection(
        rawDate: String,
        transactions: List<TransactionsResponse.PlayerTransaction>,
        teamDetailsListener: TeamDetailsListener,
        leagueDatacrunchId: String,
    ): SectionViewModel {
        val headerViewModel = viewModelFactory.createSectionHeaderViewModel(rawDate)
        val itemViewModels = viewModelFactory.createTransactionItemViewModels(
            transactions,
            leagueDatacrunchId,
            teamDetailsListener,
        )

        return viewModelFactory.createSectionViewModel(
            headerViewModel,
            itemViewModels,
        )
    }
}
