package com.evtara.media.sdk.viewmodel.widgets.seasonstatsperperiod

import com.evtara.media.sdk.extensions.toColor
import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.evtara.media.sdk.model.datacrunch.Competitor
import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.evtara.media.sdk.usecase.gamestatus.GenericTeamGameStatusUseCase
import com.evtara.media.sdk.usecase.widgets.SeasonStatsPerPeriodTeamData
import com.evtara.media.sdk.viewmodel.components.MutableRawValueImageViewModel
import com.evtara.media.sdk.viewmodel.components.MutableRawValueLabelViewModel
import com.evtara.media.sdk.viewmodel.components.MutableRawValueViewModel
import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.properties.Color
import com.dralanor.trikot.viewmodels.properties.ViewModelAction

class SeasonStatsPerPeriodTeamViewModelImpl(
    competitor: Competitor?,
    teamData: SeasonStatsPerPeriodTeamData,
    genericTeamGameStatusUseCase: GenericTeamGameStatusUseCase,
    action: ViewModelAction,
    hidden: Boolean,
    logoType: LogoType
) : MutableRawValueViewModel(action, hidden), SeasonStatsPerPeriodTeamViewModel {
    /**
     * An empty position string hides the label rather than showing a blank.
     */
    override val position: LabelViewModel = MutableRawValueLabelViewModel(rawText = teamData.position, rawHidden = teamData.position.isEmpty())
    override val ratio: Float = teamData.ratio
    /**
     * Null when the value is missing or not numeric, e.g. "12.5" gives 12.5f and "-" gives null.
     */
    override val parsedValue: Float? = teamData.value?.toFloatOrNull()
    override val parsedValueType: SeasonStatsPerPeriodTeamViewModel.ParsedValueType =
        when {
            // Order matters: "12" parses both ways and must land on INTEGER; "12.5" fails
            // toIntOrNull and falls to FLOAT; null, empty or "n/a" give UNHANDLED.
            teamData.value?.toIntOrNull() != null -> SeasonStatsPerPeriodTeamViewModel.ParsedValueType.INTEGER
            teamData.value?.toFloatOrNull() != null -> SeasonStatsPerPeriodTeamViewModel.ParsedValueType.FLOAT
            else -> SeasonStatsPerPeriodTeamViewModel.ParsedValueType.UNHANDLED
        }
    private val valueLabel: LabelViewModel = MutableRawValueLabelViewModel(rawText = teamData.value)

    override val value: LabelViewModel
        get() = valueLabel
    /**
     * A competitor without a primary color, or no competitor at all, falls back to Color.none.
     */
    override val color: Color =
        competitor?.primaryColor?.toColor() ?: Color.none
    /**
     * The placeholder image covers a missing or unresolved team logo URL.
     */
    override val icon: ImageViewModel =
        MutableRawValueImageViewModel(
            rawUrl = genericTeamGameStatusUseCase.getTeamImageUrl(competitor = competitor, logoType = logoType),
            rawPlaceholder = ZenvaZoImageResources.TEAM_PLACEHOLDER
        )
    /**
     * Null when there is no competitor or it has no id.
     */
    override val id: String? = competitor?.competitorId?.toString()
}
