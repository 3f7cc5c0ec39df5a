package com.evtara.media.sdk.viewmodel.widgets.comparativestats.expectedgoals

import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.evtara.media.sdk.usecase.widgets.ExpectedGoalsData
import com.evtara.media.sdk.viewmodel.components.DoubleTextViewModel
import com.evtara.media.sdk.viewmodel.components.DoubleTextViewModelImpl
import com.evtara.media.sdk.viewmodel.components.MutableRawValueImageViewModel
import com.evtara.media.sdk.viewmodel.widgets.WidgetsListener
import com.evtara.media.sdk.viewmodel.widgets.comparativestats.ComparativeStatDonutChartViewModel
import com.evtara.media.sdk.viewmodel.widgets.comparativestats.resolveColor
import com.evtara.media.sdk.viewmodel.widgets.comparativestats.statDonutChart
import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import com.dralanor.trikot.viewmodels.properties.ViewModelAction

internal class FeaturedExpectedGoalsSideViewModelImpl(
    expectedGoalsSideData: ExpectedGoalsData.ExpectedGoalsSideData,
    listener: WidgetsListener
) : MutableViewModel(), FeaturedExpectedGoalsSideViewModel {
    override val teamLogo: ImageViewModel = MutableRawValueImageViewModel(
        rawUrl = expectedGoalsSideData.teamInfo?.logoUrl,
        rawAction = expectedGoalsSideData.teamInfo?.teamEntity?.let { teamEntity ->
            ViewModelAction {
                listener.navigateToTeamDetails(teamEntity)
            }
        },
        rawPlaceholder = ZenvaZoImageResources.TEAM_PLACEHOLDER
    )

    /**
     * Both donut colours are the same team colour, so the chart is drawn in a single colour and
     * only the ratio sets how much of the ring is filled.
     */
    override val donutChart: ComparativeStatDonutChartViewModel = expectedGoalsSideData.teamInfo.resolveColor().let { teamColor ->
        statDonutChart {
            firstColor = teamColor
            secondColor = teamColor
            ratio = expectedGoalsSideData.ratio
        }
    }

    /**
     * Each label pair puts the title as the main text and the value as the sub text.
     */
    override val totalLabels: DoubleTextViewModel = DoubleTextViewModelImpl(
        label2Text = expectedGoalsSideData.totalPlayTitle,
        label1Text = expectedGoalsSideData.totalPlayText
    )

    override val openPlayLabels: DoubleTextViewModel = DoubleTextViewModelImpl(
        label2Text = expectedGoalsSideData.openPlayTitle,
        label1Text = expectedGoalsSideData.openPlayText
    )

    override val setPlayLabels: DoubleTextViewModel = DoubleTextViewModelImpl(
        label2Text = expectedGoalsSideData.setPlayTitle,
        label1Text = expectedGoalsSideData.setPlayText
    )
}
