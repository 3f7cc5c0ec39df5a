package com.evtara.media.sdk.viewmodel.widgets.shotschart

import com.evtara.media.sdk.model.configuration.sports.TeamEntity
import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.evtara.media.sdk.usecase.widgets.ShotsChartCountByPlayTypeData
import com.evtara.media.sdk.viewmodel.components.DoubleTextViewModel
import com.evtara.media.sdk.viewmodel.components.DoubleTextViewModelImpl
import com.evtara.media.sdk.viewmodel.components.MutableRawValueImageViewModel
import com.evtara.media.sdk.viewmodel.components.MutableRawValueLabelViewModel
import com.evtara.media.sdk.viewmodel.widgets.WidgetsListener
import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import com.dralanor.trikot.viewmodels.properties.ViewModelAction

/**
 * All values are read once from data at construction.
 */
class ShotsChartCountByPlayTypeViewModelImpl(
    val data: ShotsChartCountByPlayTypeData,
    listener: WidgetsListener
) : MutableViewModel(), ShotsChartCountByPlayTypeViewModel {

    override val teamShortName: LabelViewModel =
        MutableRawValueLabelViewModel(data.competitorShortName)
    override val teamLogo: ImageViewModel = MutableRawValueImageViewModel(
        rawUrl = data.competitorImageUrl,
        rawPlaceholder = ZenvaZoImageResources.TEAM_PLACEHOLDER,
        rawAction = data.team?.let { team -> ViewModelAction { openTeamDetails(listener, team) } }
    )

    override val shots: DoubleTextViewModel =
        DoubleTextViewModelImpl(data.shots.playTypeTitle, data.shots.count.toString())
    override val shotsOnGoal: DoubleTextViewModel =
        DoubleTextViewModelImpl(data.shotsOnGoal.playTypeTitle, data.shotsOnGoal.count.toString())
    override val goals: DoubleTextViewModel =
        DoubleTextViewModelImpl(data.goals.playTypeTitle, data.goals.count.toString())

    private fun openTeamDetails(listener: WidgetsListener, team: TeamEntity.Team) {
        listener.navigateToTeamDetails(team)
    }
}
