package com.evtara.media.sdk.viewmodel.injuries

import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.date.DateFormatterFactory
import com.evtara.media.sdk.date.DateParserFactory
import com.evtara.media.sdk.date.LocalizedDateTimeFormat
import com.evtara.media.sdk.helper.formatter.LocaleIdentifier
import com.evtara.media.sdk.model.configuration.sports.toPlayerIdentifier
import com.evtara.media.sdk.usecase.ConfigurationUseCase
import com.evtara.media.sdk.usecase.gamestatus.GenericTeamGameStatusUseCase
import com.evtara.media.sdk.viewmodel.SectionViewModel
import com.evtara.media.sdk.viewmodel.SectionViewModelImpl
import com.evtara.media.sdk.viewmodel.components.LabelListItemViewModel
import com.evtara.media.sdk.viewmodel.components.mutable.MutableLabelListItemViewModel
import com.evtara.media.sdk.viewmodel.teamdetails.TeamDetailsListener
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.viewmodels.ListItemViewModel
import org.koin.core.annotation.Single

@Single
internal class TeamInjuriesViewModelFactoryImpl(
    private val brand: Brand,
    private val genericGameStatusUseCase: GenericTeamGameStatusUseCase,
    private val configurationUseCase: ConfigurationUseCase,
    private val dateParserFactory: DateParserFactory,
    private val dateFormatterFactory: DateFormatterFactory,
) : TeamInjuriesViewModelFactory {

    override fun createInjuryItemViewModels(
        injuries: List<InjuriesResponse.Injury>,
        leagueDatacrunchId: String,
        teamDetailsListener: TeamDetailsListener,
    ): List<InjuryItemViewModel> {
        // Injuries with no player are dropped rather than shown as blank rows, so the result can
        // be shorter than the input.
        return injuries.mapIndexedNotNull { index, injury ->
            injury.player?.let {
                InjuryItemViewModelImpl(
                    id = "${injury.competitorId}-$index",
                    imageUrl = genericGameStatusUseCase.getPlayerImageUrl(it.seoIdentifier),
                    playerName = "${it.displayName}, ${it.localizedPositionShort.get(brand).uppercase()}",
                    description = injury.localizedDescription.get(brand),
                    status = injury.localizedStatus.get(brand),
                    teamDetailsListener = teamDetailsListener,
                    playerIdentifier = it.toPlayerIdentifier(
                        configurationUseCase.currentConfiguration?.getLeagueByDatacrunchId(
                            leagueDatacrunchId,
                        )?.abbreviation,
                    ),
                )
            }
        }
    }

    /**
     * Builds the date header that groups injuries under one day.
     */
    override fun createSectionHeaderViewModel(rawDate: String): LabelListItemViewModel {
        // The raw date string doubles as the header's identity, so equal dates yield equal
        // headers.
        return MutableLabelListItemViewModel(rawDate).apply {
            // The raw date is always parsed as a French Canadian regular date, whatever the brand,
            // and then reformatted as a short date.
            text = just(
                dateParserFactory.createDateParser(localizedDateTimeFormat = LocalizedDateTimeFormat.RegularDate).tryParseDateOrNull(
                    date = rawDate,
                    customLocale = LocaleIdentifier.FR_CA,
                ).let { date ->
                    dateFormatterFactory
                        .createDateFormatter(localizedDateTimeFormat = LocalizedDateTimeFormat.ShortDate)
                        .formatNullableDate(
                            date = date,
                        )
                }.orEmpty().uppercase(),
            )
        }
    }

    /**
     * Wraps a header and its rows into one section; items are passed through unchanged.
     */
    override fun createSectionViewModel(
        header: ListItemViewModel,
        items: List<ListItemViewModel>,
    ): SectionViewModel {
        return SectionViewModelImpl(
            header,
            items,
        )
    }
}
