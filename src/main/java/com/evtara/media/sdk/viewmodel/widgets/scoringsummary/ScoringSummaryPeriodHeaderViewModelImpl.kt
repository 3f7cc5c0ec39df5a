package com.evtara.media.sdk.viewmodel.widgets.scoringsummary

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.model.configuration.sports.widgets.PerPeriodWidgetConfiguration
import com.evtara.media.sdk.usecase.widgets.ScoringSummaryColumnsUseCase
import com.evtara.media.sdk.viewmodel.components.MutableRawValueLabelViewModel
import com.evtara.media.sdk.viewmodel.components.MutableRawValueViewModel
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ListItemViewModel

/**
 * Header row for one period in the scoring summary, with column titles and the two teams'
 * abbreviations.
 */
class ScoringSummaryPeriodHeaderViewModelImpl(
    periodId: String,
    i18N: I18N,
    private val firstTeamCompetitorAbbreviation: String,
    private val secondTeamCompetitorAbbreviation: String,
    scoringSummaryColumnsUseCase: ScoringSummaryColumnsUseCase,
    widgetConfiguration: PerPeriodWidgetConfiguration.SportConfiguration,
) :
    MutableRawValueViewModel(),
    ScoringSummaryPeriodHeaderViewModel {

    /**
     * The "header" suffix keeps this id apart from the empty row of the same period, which shares
     * the period id.
     */
    override var comparableId: String = "${periodId}header"

    override val firstColumnTitle: LabelViewModel = MutableRawValueLabelViewModel(
        rawText = widgetConfiguration.firstColumnTitle.orEmpty(),
        rawHidden = !scoringSummaryColumnsUseCase.shouldDisplayFirstColumn(
            widgetConfiguration
        )
    )

    /**
     * A detailed period header replaces the team columns, so teams show only when it is off.
     */
    override val displayTeams =
        !widgetConfiguration.useDetailedPeriodHeader

    override val team: LabelViewModel =
        MutableRawValueLabelViewModel(i18N.get(KWordTranslation.WIDGET_SCORING_SUMMARY_COLUMN_TEAM))

    override val firstTeam: LabelViewModel = MutableRawValueLabelViewModel(firstTeamCompetitorAbbreviation)

    /**
     * Fixed separator drawn between the two team abbreviations.
     */
    override val teamSeparator: LabelViewModel = MutableRawValueLabelViewModel("-")

    override val secondTeam: LabelViewModel = MutableRawValueLabelViewModel(secondTeamCompetitorAbbreviation)

    /**
     * Compares only the team abbreviations; column titles come from configuration and are taken to
     * match.
     */
    override fun haveTheSameContent(other: ListItemViewModel): Boolean {
        if (this === other) return true
        if (other !is ScoringSummaryPeriodHeaderViewModelImpl) return false

        return other.firstTeamCompetitorAbbreviation == this.firstTeamCompetitorAbbreviation &&
            other.secondTeamCompetitorAbbreviation == this.secondTeamCompetitorAbbreviation
    }
}
