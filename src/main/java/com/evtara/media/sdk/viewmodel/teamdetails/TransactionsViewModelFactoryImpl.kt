package com.evtara.media.sdk.viewmodel.teamdetails

import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.date.DateFormatterFactory
import com.evtara.media.sdk.date.DateParserFactory
import com.evtara.media.sdk.date.LocalizedDateTimeFormat
import com.evtara.media.sdk.helper.formatter.LocaleIdentifier
import com.evtara.media.sdk.model.configuration.sports.PlayerIdentifier
import com.evtara.media.sdk.usecase.ConfigurationUseCase
import com.evtara.media.sdk.usecase.gamestatus.GenericTeamGameStatusUseCase
import com.evtara.media.sdk.viewmodel.SectionViewModel
import com.evtara.media.sdk.viewmodel.SectionViewModelImpl
import com.evtara.media.sdk.viewmodel.components.LabelListItemViewModel
import com.evtara.media.sdk.viewmodel.components.mutable.MutableLabelListItemViewModel
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.viewmodels.ListItemViewModel
import org.koin.core.annotation.Single

/**
 * A single instance serves both factory interfaces.
 */
@Single(
    binds = [
        TransactionsViewModelFactory::class,
        SectionsViewModelFactory::class
    ]
)
internal class TransactionsViewModelFactoryImpl(
    private val brand: Brand,
    private val genericGameStatusUseCase: GenericTeamGameStatusUseCase,
    private val configurationUseCase: ConfigurationUseCase,
    private val dateParserFactory: DateParserFactory,
    private val dateFormatterFactory: DateFormatterFactory
) : TransactionsViewModelFactory {
    /**
     * The label starts with the raw date and is then replaced by the formatted one.
     */
    override fun createSectionHeaderViewModel(rawDate: String): LabelListItemViewModel =
        MutableLabelListItemViewModel(rawDate).apply {
            // Parsed with the FR_CA locale whatever the display language, so the incoming date
            // text has to match that format.
            val date = dateParserFactory.createDateParser(LocalizedDateTimeFormat.RegularDate)
                .tryParseDateOrNull(rawDate, LocaleIdentifier.FR_CA)
            val formattedDate = dateFormatterFactory.createDateFormatter(LocalizedDateTimeFormat.ShortDate)
                .formatNullableDate(date)
            // An unparseable date yields an empty header, not the raw text, because setText
            // overrides the initial value.
            val uppercaseDate = (formattedDate ?: "").uppercase()
            text = uppercaseDate.just()
        }

    override fun createSectionViewModel(header: ListItemViewModel, items: List<ListItemViewModel>): SectionViewModel =
        SectionViewModelImpl(header, items)

    override fun createTransactionItemViewModels(
        playerTransactions: List<TransactionsResponse.PlayerTransaction>,
        leagueDatacrunchId: String,
        teamDetailsListener: TeamDetailsListener
    ): List<TeamPlayerItemViewModel> =
        playerTransactions.map {
            // Rows without playerSeoId get neither an image nor a player identifier, so they show
            // the placeholder and are not clickable.
            TransactionItemViewModelImpl(
                id = it.id,
                playerImageUrl = it.playerSeoId?.let { playerSeoId ->
                    genericGameStatusUseCase.getPlayerImageUrl(playerSeoId)
                },
                playerName = "${it.playerName}, ${it.localizedPosition[brand].uppercase()}",
                description = it.localizedType[brand],
                playerIdentifier = it.playerSeoId?.let { playerSeoId ->
                    PlayerIdentifier(
                        playerId = it.playerId,
                        playerSeoId = playerSeoId,
                        competitorId = it.competitorId,
                        leagueAbbreviation = configurationUseCase.currentConfiguration
                            ?.getLeagueByDatacrunchId(leagueDatacrunchId)?.abbreviation
                    )
                },
                teamDetailsListener = teamDetailsListener
            )
        }
}
