package com.evtara.media.sdk.usecase.impl.widgets

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.extensions.filterValuesNotNull
import com.evtara.media.sdk.model.configuration.navigation.page.widget.StatsTableWidget
import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.evtara.media.sdk.model.datacrunch.response.PlayerActivityReportResponse
import com.evtara.media.sdk.viewmodel.widgets.PlayerScoutingReportWidgetUseCase
import com.evtara.media.sdk.viewmodel.widgets.WidgetsListener
import com.evtara.media.sdk.viewmodel.widgets.list.DoubleTextListItemViewModelImpl
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.viewmodels.ListItemViewModel

import org.koin.core.annotation.Single

@Single
class PlayerScoutingReportWidgetUseCaseImpl(i18N: I18N) : PlayerScoutingReportWidgetUseCase() {
    private val translations = i18N

    override fun createDataItems(
        data: PlayerActivityReportResponse?,
        leagueDatacrunchId: String,
        widget: StatsTableWidget,
        listener: WidgetsListener,
        eventId: String,
        logoType: LogoType
    ): List<ListItemViewModel> {
        // No scouting report means no rows at all.
        val playerScoutingReport = data?.playerScoutingReport ?: return emptyList()
        // Keys are translated labels, so two labels translating to the same text would collapse
        // into one row.
        val statItems =
            mapOf(
                translations.get(KWordTranslation.WIDGET_SCOUTING_ASSETS) to playerScoutingReport.assets,
                translations.get(KWordTranslation.WIDGET_SCOUTING_FLAWS) to playerScoutingReport.flaws,
                translations.get(KWordTranslation.WIDGET_SCOUTING_POTENTIAL) to playerScoutingReport.careerPotential
            ).filterValuesNotNull().filterValues { it.isNotEmpty() }

        // Rows keep the assets, flaws, potential order of the map; the index is the row's position
        // after filtering.
        return statItems.toList().mapIndexed { i, it ->
            DoubleTextListItemViewModelImpl(it.first, it.second, i)
        }
    }
}
