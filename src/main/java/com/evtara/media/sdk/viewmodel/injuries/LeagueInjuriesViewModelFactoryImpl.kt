package com.evtara.media.sdk.viewmodel.injuries

import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.date.DateFormatterFactory
import com.evtara.media.sdk.date.DateParserFactory
import com.evtara.media.sdk.date.LocalizedDateTimeFormat
import com.evtara.media.sdk.helper.formatter.LocaleIdentifier
import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.evtara.media.sdk.model.configuration.sports.toPlayerIdentifier
import com.evtara.media.sdk.usecase.ConfigurationUseCase
import com.evtara.media.sdk.usecase.ImageProviderUseCase
import com.evtara.media.sdk.usecase.impl.LeagueInjuriesUseCaseImpl
import com.evtara.media.sdk.viewmodel.SectionViewModel
import com.evtara.media.sdk.viewmodel.SectionViewModelImpl
import com.evtara.media.sdk.viewmodel.components.LabelListItemViewModel
import com.evtara.media.sdk.viewmodel.components.mutable.MutableLabelListItemViewModel
import com.evtara.media.sdk.viewmodel.teamdetails.TeamDetailsListener
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.viewmodels.ListItemViewModel
import org.koin.core.annotation.Single

@Single
internal class LeagueInjuriesViewModelFactoryImpl(
    private val brand: Brand,
    private val imageProviderUseCase: ImageProviderUseCase,
    private val configurationUseCase: ConfigurationUseCase,
    dateFormatterFactory: DateFormatterFactory,
    dateParserFactory: DateParserFactory
) : LeagueInjuriesViewModelFactory {
    /**
     * Dates come in as regular dates and are shown as short dates.
     */
    private val dateParser = dateParserFactory.createDateParser(LocalizedDateTimeFormat.RegularDate)
    private val dateFormatter = dateFormatterFactory.createDateFormatter(LocalizedDateTimeFormat.ShortDate)

    override fun createInjuryItemViewModels(
        competitorInjuries: List<LeagueInjuriesUseCaseImpl.CompetitorInjury>,
        teamDetailsListener: TeamDetailsListener
    ): List<InjuryItemViewModel> = competitorInjuries.mapIndexedNotNull { index, competitorInjury ->
        competitorInjury.injury.player?.let { player ->
            val logoUrl = imageProviderUseCase.getRemoteImageTeamUrl(
                competitor = competitorInjury.competitor,
                size = 150,
                logoType = LogoType.REGULAR
            )

            // The row id combines the competitor id with the injury's position in the list.
            val id = "${competitorInjury.injury.competitorId}-$index"
            val playerName = player.displayName ?: ""
            // Text is picked for the current brand from the localized map.
            val description = competitorInjury.injury.localizedDescription[brand]
            val status = competitorInjury.injury.localizedStatus[brand]
            // Null if no configuration is loaded yet or the team has no main league; the player
            // identifier then gets a null league.
            val leagueAbbreviation = configurationUseCase
                .currentConfiguration
                ?.getMainLeagueForTeamSeoId(competitorInjury.competitor.seoIdentifier)
                ?.abbreviation

            InjuryItemViewModelImpl(
                id = id,
                imageUrl = logoUrl,
                playerName = playerName,
                description = description,
                status = status,
                playerIdentifier = player.toPlayerIdentifier(leagueAbbreviation),
                teamDetailsListener = teamDetailsListener
            )
        }
    }

    override fun createSectionHeaderViewModel(rawDate: String): LabelListItemViewModel {
        val viewModel = MutableLabelListItemViewModel(rawDate)
        // Parses using the FR_CA locale. If parsing fails, the header shows an empty string rather
        // than the raw date.
        viewModel.text = (dateParser.tryParseDateOrNull(rawDate, LocaleIdentifier.FR_CA)?.let {
            dateFormatter.formatNullableDate(it)
        } ?: "").just()
        return viewModel
    }

    override fun createSectionViewModel(header: ListItemViewModel, items: List<ListItemViewModel>): SectionViewModel = SectionViewModelImpl(
        header = header,
        items = items
    )
}
