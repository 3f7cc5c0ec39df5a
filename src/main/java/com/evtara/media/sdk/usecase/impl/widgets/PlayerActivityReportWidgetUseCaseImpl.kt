package com.evtara.media.sdk.usecase.impl.widgets

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.date.DateParserFactory
import com.evtara.media.sdk.model.configuration.navigation.page.widget.StatsTableWidget
import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.evtara.media.sdk.model.configuration.sports.TeamEntity
import com.evtara.media.sdk.model.datacrunch.response.PlayerActivityReportResponse
import com.evtara.media.sdk.usecase.ConfigurationUseCase
import com.evtara.media.sdk.viewmodel.statistics.StatsSortOrder
import com.evtara.media.sdk.viewmodel.widgets.PlayerActivityReportWidgetUseCase
import com.evtara.media.sdk.viewmodel.widgets.WidgetsListener
import com.evtara.media.sdk.viewmodel.widgets.list.PlayerActivityReportItemViewModelFactory
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.viewmodels.ListItemViewModel
import korlibs.time.DateTimeTz
import org.koin.core.annotation.Single

@Single
internal class PlayerActivityReportWidgetUseCaseImpl(
    private val configurationUseCase: ConfigurationUseCase,
    private val itemViewModelFactory: PlayerActivityReportItemViewModelFactory,
    private val dateParserFactory: DateParserFactory,
    private val i18n: I18N
) : PlayerActivityReportWidgetUseCase() {
    override fun createDataItems(
        data: PlayerActivityReportResponse?,
        leagueDatacrunchId: String,
        widget: StatsTableWidget,
        listener: WidgetsListener,
        eventId: String,
        logoType: LogoType
    ): List<ListItemViewModel> {
        // Without a league for this id there is no sport type to pick a configuration, so the
        // widget shows nothing at all.
        val league = findLeague(leagueDatacrunchId) ?: return emptyList()
        val playerActivityReportWidgetConfiguration = configurationUseCase.getPlayerActivityReportWidgetConfiguration(
            league.sportType
        )

        // The configured number of items is taken before sorting by date
        val sortedPlayerActivityReport = data?.playerActivityReport?.let { playerActivityReport ->
            val items = if (playerActivityReportWidgetConfiguration.numberOfItems > 0) {
                // A count of zero or below means no limit; otherwise the first N in response order
                // are kept, so sorting only reorders those N.
                playerActivityReport.take(playerActivityReportWidgetConfiguration.numberOfItems)
            } else {
                playerActivityReport
            }

            if (playerActivityReportWidgetConfiguration.order == StatsSortOrder.ASCENDING) {
                // Dates that fail to parse become null and compareBy puts nulls first, so
                // ascending lists them at the top and descending at the bottom.
                items.sortedBy { parseActivityDate(playerActivity = it) }
            } else items.sortedByDescending { parseActivityDate(playerActivity = it) }
        }

        // A null response still reaches the factory as null, while a response without activities
        // is passed with an empty list.
        return itemViewModelFactory.createTableListItems(
            data = data?.copy(playerActivityReport = sortedPlayerActivityReport ?: emptyList()),
            config = playerActivityReportWidgetConfiguration,
            widget = widget,
            listener = listener
        ) ?: emptyList()
    }

    private fun findLeague(
        leagueDatacrunchId: String
    ): TeamEntity.League? {
        val configuration = configurationUseCase.currentConfiguration
        return configuration?.getLeagueByDatacrunchId(leagueDatacrunchId)
    }

    private fun parseActivityDate(
        playerActivity: PlayerActivityReportResponse.PlayerActivity
    ): DateTimeTz? {
        // Dates are expected as "yyyy-MM-dd", e.g. "2023-10-05"; any other shape yields null
        // instead of throwing.
        return dateParserFactory.createDateParser("yyyy-MM-dd").tryParseDateOrNull(playerActivity.date)
    }
    /**
     * The call to action needs both the flag set to true and a non-empty page; a null flag counts
     * as disabled.
     */
    override fun createExtraEndItems(widget: StatsTableWidget, listener: WidgetsListener) = if (
        widget.callToActionEnabled == true && !widget.callToActionPage.isNullOrEmpty()
    ) {
        listOf(
            itemViewModelFactory.createCallToAction(
                title = i18n.get(KWordTranslation.SEE_FULL_BIO)
                    .uppercase(),
                tab = widget.callToActionPage.orEmpty(),
                listener
            )
        )
    } else {
        emptyList()
    }
}
